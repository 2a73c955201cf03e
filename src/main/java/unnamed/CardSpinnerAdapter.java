package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The card list of a PIN form's spinner: the first entry is the "select a card" hint, shown grey and
 * not to be chosen from the open list; the cards follow in black.
 */
public class CardSpinnerAdapter extends ArrayAdapter<String> {

    public final Activity activity;

    public CardSpinnerAdapter(Context context, Activity activity, int resource, List<String> items) {
        super(context, resource, items);
        this.activity = activity;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == 0 ? 0xff888888 : 0xff000000);
        }
        return view;
    }
}
