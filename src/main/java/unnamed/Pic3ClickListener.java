package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's third photo: takes it with the camera. */
public class Pic3ClickListener implements View.OnClickListener {
    public final OpenAccountForm2 form;

    public Pic3ClickListener(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        OpenAccountForm2.isPic1Selected = false;
        OpenAccountForm2.isPic2Selected = false;
        OpenAccountForm2.isPic3Selected = true;
        form.openCamera();
    }
}
