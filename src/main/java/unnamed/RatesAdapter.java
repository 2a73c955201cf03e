package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellenex.fib.ui.R;

import java.util.List;

/** The forex rates list: one row a currency, with its buy, sell and mid rates. */
public class RatesAdapter extends BaseAdapter {

    public final Activity activity;
    public final List<MiniStatementItem> rates;
    public final Typeface typeface;

    public RatesAdapter(Activity activity, List<MiniStatementItem> rates, Typeface typeface) {
        this.activity = activity;
        this.rates = rates;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.rate_item, parent, false);
        MiniStatementItem rate = rates.get(position);
        setCell(row, R.id.rateCurrency, rate.currencyName);
        setCell(row, R.id.rateBuy, rate.buyRate);
        setCell(row, R.id.rateSell, rate.saleRate);
        setCell(row, R.id.rateMid, rate.midRate);
        return row;
    }

    private void setCell(View row, int id, String text) {
        TextView cell = row.findViewById(id);
        cell.setText(text);
        cell.setTypeface(typeface);
    }
}
