package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellenex.fib.ui.R;

import java.util.List;

/** The rows of the wallet's mini statement: type, payee, amount and status of each transaction. */
public class MiniStatementAdapter extends BaseAdapter {

    public final Context context;
    public final List<MiniStatementItem> items;
    public final Typeface typeface;

    public MiniStatementAdapter(Context context, List<MiniStatementItem> items, Typeface typeface) {
        this.context = context;
        this.items = items;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MiniStatementItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.gmppministmt_row, parent, false);
        }
        MiniStatementItem item = items.get(position);
        show(row, R.id.ministmtType, item.type);
        show(row, R.id.ministmtPayee, item.customerPayeeId);
        show(row, R.id.ministmtAmount, item.amount);
        show(row, R.id.ministmtStatus, item.status);
        return row;
    }

    private void show(View row, int id, String text) {
        TextView view = row.findViewById(id);
        view.setText(text);
        view.setTypeface(typeface);
    }
}
