package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageSetter {

    public static void apply(String language, Activity activity) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }
}
