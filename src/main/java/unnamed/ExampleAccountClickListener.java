package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Example;

/** The voucher form's account field: opens the drop-down of the accounts. */
public class ExampleAccountClickListener implements View.OnClickListener {

    public final Example form;

    public ExampleAccountClickListener(Example form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.populateDropDown();
    }
}
