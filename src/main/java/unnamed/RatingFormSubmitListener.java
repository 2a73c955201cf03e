package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.preloginservice.RatingForm;
import com.mellenex.fib.ui.R;

/**
 * The rating form's submit: the form's title says which rating it sends (app or service); a service rating needs a
 * service chosen, every rating a comment; then the form sends it.
 */
public class RatingFormSubmitListener implements View.OnClickListener {

    public final RatingForm form;

    public RatingFormSubmitListener(RatingForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        boolean service = form.getString(R.string.Service_Rating).equals(form.formTitle);
        form.ratingType = service ? StringDecryptor.decrypt(-163355601091515L) : StringDecryptor.decrypt(-163166622530491L);
        if (form.commentEdit.getText().toString().trim().isEmpty()
                || (service && form.serviceSpinner.getSelectedItemPosition() <= 0)) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        form.submitRating();
    }
}
