package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's cancel button: tells the bank the application is cancelled (the form closes on its answer). */
public class CancelClickListener3 implements View.OnClickListener {

    public final OpenAccountForm2 form;

    public CancelClickListener3(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.action = "cancel";
        form.sendRequest();
    }
}
