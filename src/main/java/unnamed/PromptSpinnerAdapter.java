package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A form's spinner whose entries are in the form's font; the first entry is the "Select ..." prompt,
 * shown grey and not choosable in the list.
 */
public abstract class PromptSpinnerAdapter extends ArrayAdapter<String> {

    protected PromptSpinnerAdapter(Context context, int resource, List<String> names) {
        super(context, resource, names);
    }

    /** The form's font (null: the default one). */
    protected abstract Typeface font();

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return style(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return style(super.getDropDownView(position, convertView, parent), position);
    }

    public View style(View view, int position) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            Typeface font = font();
            text.setTypeface(font != null ? font : Typeface.DEFAULT);
            text.setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
        }
        return view;
    }
}
