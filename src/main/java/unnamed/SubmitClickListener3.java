package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.Settings.OpenAccountForm2;
import com.mellenex.fib.ui.R;

/** The account opening's submit button: once the three photos are taken, sends them to the bank. */
public class SubmitClickListener3 implements View.OnClickListener {

    public final OpenAccountForm2 form;

    public SubmitClickListener3(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        if (LabelLoader.loadPhoto1Path(form).isEmpty() || LabelLoader.loadPhoto2Path(form).isEmpty()
                || LabelLoader.loadPhoto3Path(form).isEmpty()) {
            Toast.makeText(form, form.getString(R.string.accOpenPhotos), Toast.LENGTH_SHORT).show();
        } else {
            form.action = "capture";
            form.sendRequest();
        }
    }
}
