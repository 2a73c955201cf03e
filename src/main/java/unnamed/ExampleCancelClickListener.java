package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Example;

/** The voucher form's cancel button: closes the form. */
public class ExampleCancelClickListener implements View.OnClickListener {

    public final Example screen;

    public ExampleCancelClickListener(Example screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
