package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.R;

import java.util.List;

/** The locator's list: one row a location, its name over its address. */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {

    public final List<BankLocation> locations;
    public final String mode;
    public final Activity activity;

    public LocationAdapter(List<BankLocation> locations, String mode, Activity activity) {
        this.locations = locations;
        this.mode = mode;
        this.activity = activity;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView address;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.locName);
            address = view.findViewById(R.id.locAddress);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.location_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BankLocation location = locations.get(position);
        holder.name.setText(location.name);
        holder.address.setText(location.address);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }
}
