package com.mellenex.fib.ui.AppDropdown;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.DropDownItem;

/** A drop-down list of source accounts or cards: the number, and under it (where asked) its description. */
public class AppSrcDropDownAdapter extends AppDropDownAdapter {

    public final boolean showDescription;

    public AppSrcDropDownAdapter(List<DropDownItem> items, boolean showDescription) {
        super(items);
        this.showDescription = showDescription;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.detail.setText(items.get(position).description);
        holder.detail.setVisibility(showDescription ? View.VISIBLE : View.GONE);
    }
}
