package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mellenex.fib.gmppui.GMPPHomeActivity;

/**
 * The wallet's language dialog: switches to the other language (kept as the rest of the app keeps it:
 * "ar" or "en"), saves it and opens the wallet home again in it.
 */
public class LanguageSelectListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public LanguageSelectListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean arabicNow = StringUtils2.orEmpty(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, activity))
                .equalsIgnoreCase(AppConstants.languageCodes[0]);
        String language = arabicNow ? AppConstants.languageCodes[4] : AppConstants.languageCodes[0];
        AppConstants.saveString(AppConstants.LANGUAGE_KEY, language, activity);
        AppUtils2.currentLanguage = language;
        LanguageSetter.apply(language, activity);
        dialog.dismiss();
        activity.startActivity(new Intent(activity, GMPPHomeActivity.class));
        activity.finish();
    }
}
