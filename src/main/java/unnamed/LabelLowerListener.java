package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.mellenex.fib.FloatingLabelTextView;

/** Leaves a floating label back in its place once its lowering ends, even if the animation was cut short. */
public class LabelLowerListener extends AnimatorListenerAdapter {
    public final FloatingLabelTextView view;

    public LabelLowerListener(FloatingLabelTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!view.floated) {
            view.setTranslationY(0);
        }
    }
}
