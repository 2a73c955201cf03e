package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellenex.fib.gmppui.GMPPTransferForm;

import java.util.List;

/**
 * A spinner of the wallet transfer form (banks, branches, account types): its entries in the form's
 * font; the first entry is the "Select ..." prompt, shown grey and not choosable in the list.
 */
public class BankSpinnerAdapter extends ArrayAdapter<String> {

    public final GMPPTransferForm form;

    public BankSpinnerAdapter(Context context, GMPPTransferForm form, int resource, List<String> names) {
        super(context, resource, names);
        this.form = form;
    }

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
            text.setTypeface(form.bodyFont != null ? form.bodyFont : Typeface.DEFAULT);
            text.setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
        }
        return view;
    }
}
