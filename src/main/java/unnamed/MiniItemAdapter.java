package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/** The billers that can be paid without a beneficiary, as tiles of a grid: each shows the biller's name. */
public class MiniItemAdapter extends RecyclerView.Adapter<MiniItemAdapter.Holder> {

    public final AppCompatActivity activity;
    public final ArrayList<BeneItem> items;

    public MiniItemAdapter(AppCompatActivity activity, ArrayList<BeneItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.miniItemName);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.mini_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(items.get(position).name);
        holder.itemView.setOnClickListener(new BillerTileClickListener(activity, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
