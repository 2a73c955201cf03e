/*
 * On click, marks the second picture slot as selected by setting the three static OpenAccountForm2
 * flags, with only isPic2Selected set to true. It then opens the camera, so the flags are already
 * set when openCamera runs.
 */
package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.OpenAccountForm2;

public class OpenAccountClickListener implements View.OnClickListener {
    public final OpenAccountForm2 form;

    public OpenAccountClickListener(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        OpenAccountForm2.isPic1Selected = false;
        OpenAccountForm2.isPic2Selected = true;
        OpenAccountForm2.isPic3Selected = false;
        form.openCamera();
    }
}
