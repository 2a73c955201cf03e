/*
 * Binds MapFragment's annotated fields to views in the inflated layout and routes clicks on
 * locDetailsViewLay to onViewClicked. The constructor finds each required view in source, casting
 * it to the field's type, and fails fast if an id is missing or of the wrong type. unbind releases
 * these bindings once; it nulls the target's view fields and removes the click listener.
 */
package com.mellenex.fib.preloginservice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapFragment_ViewBinding implements Unbinder {
    public MapFragment target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    public View locDetailsView;

    @UiThread
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        target.edtLocSearch = Utils.castView(
                Utils.findRequiredView(source, R.id.edtLocSearch, "field 'edtLocSearch'"), R.id
                        .edtLocSearch, "field 'edtLocSearch'", EditText.class);
        target.comRecyList = Utils.castView(
                Utils.findRequiredView(
                        source, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList,
                "field 'comRecyList'",
                RecyclerView.class
        );
        View view;
        view = Utils.findRequiredView(source, R.id.locDetailsViewLay, "field " +
                "'locDetailsViewLay' and method 'onViewClicked'");
        target.locDetailsViewLay = Utils.castView(
                view, R.id.locDetailsViewLay, "field 'locDetailsViewLay'", LinearLayout.class);
        locDetailsView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.listView = Utils.castView(
                Utils.findRequiredView(source, R.id.listView, "field 'listView'"), R.id
                        .listView, "field 'listView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call throws IllegalStateException
        // instead of running again.
        this.target = null;

        target.edtLocSearch = null;
        target.comRecyList = null;
        target.locDetailsViewLay = null;
        target.listView = null;

        // Removing the listener stops the view from calling back into the fragment after
        // unbinding.
        locDetailsView.setOnClickListener(null);
        locDetailsView = null;
    }
}
