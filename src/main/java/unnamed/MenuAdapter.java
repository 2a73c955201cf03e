package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/** The wallet home's menu entries as grid cells: icon and name in the given font. */
public class MenuAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<MenuItem2> items;
    public final Typeface typeface;

    public MenuAdapter(Activity activity, ArrayList<MenuItem2> items, Typeface typeface) {
        this.activity = activity;
        this.items = items;
        this.typeface = typeface;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.menu_item, parent, false);
        MenuItem2 item = items.get(position);
        TextView title = view.findViewById(R.id.menuTitle);
        ImageView icon = view.findViewById(R.id.menuIcon);
        title.setText(item.name);
        if (typeface != null) {
            title.setTypeface(typeface);
        }
        icon.setImageResource(item.icon);
        return view;
    }
}
