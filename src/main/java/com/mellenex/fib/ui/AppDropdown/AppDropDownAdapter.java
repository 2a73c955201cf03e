package com.mellenex.fib.ui.AppDropdown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.R;

import java.util.List;

import unnamed.DropDownItem;

/** A drop-down list of names (beneficiaries, frequencies, orders, billers): one line an entry. */
public class AppDropDownAdapter extends RecyclerView.Adapter<AppDropDownAdapter.Holder> {

    public final List<DropDownItem> items;

    public AppDropDownAdapter(List<DropDownItem> items) {
        this.items = items;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.dropDownName);
            detail = view.findViewById(R.id.dropDownDetail);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_down_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
