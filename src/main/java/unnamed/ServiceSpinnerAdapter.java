package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** The rating form's services to choose from, in the app's font. */
public class ServiceSpinnerAdapter extends ArrayAdapter<String> {

    public final Typeface typeface;

    public ServiceSpinnerAdapter(Context context, Activity activity, int resource, List<String> names) {
        super(context, resource, names);
        typeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return styled(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return styled(super.getDropDownView(position, convertView, parent));
    }

    private View styled(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
        return view;
    }
}
