package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/** The menu entries as tiles; the entry last chosen (AppUtils.mode) is drawn in its colour. */
public class GridMenuAdapter extends RecyclerView.Adapter<GridMenuAdapter.Holder> {

    public final ArrayList<MenuItem3> items;
    public final boolean showIcons;
    public final boolean highlight;
    public final Context context;

    public GridMenuAdapter(ArrayList<MenuItem3> items, boolean showIcons, boolean highlight, int span, Context context) {
        this.items = items;
        this.showIcons = showIcons;
        this.highlight = highlight;
        this.context = context;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.menuTitle);
            icon = view.findViewById(R.id.menuIcon);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuItem3 item = items.get(position);
        holder.title.setText(item.title);
        if (showIcons && item.icon != 0) {
            holder.icon.setImageResource(item.icon);
        }
        boolean chosen = highlight && position == AppUtils.mode && item.color != null && !item.color.isEmpty();
        holder.itemView.setBackgroundColor(chosen ? Color.parseColor(item.color) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
