package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mellenex.fib.FloatingLabelTextView;

/** Leaves a floating label raised by its top padding once its raise ends, even if the animation was cut short. */
public class LabelRaiseListener extends AnimatorListenerAdapter {
    public final FloatingLabelTextView view;

    public LabelRaiseListener(FloatingLabelTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.floated) {
            view.setTranslationY(-view.getPaddingTop());
        }
    }
}
