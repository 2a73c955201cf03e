/*
 * Binds OtherCardListFragment's miniitemlist to the RecyclerView with that id in the inflated view
 * and nulls it again on unbind. Construction throws if the view is missing or not a RecyclerView;
 * once target has been cleared, a further unbind throws IllegalStateException.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class OtherCardListFragment_ViewBinding implements Unbinder {
    public OtherCardListFragment target;


    @UiThread
    public OtherCardListFragment_ViewBinding(OtherCardListFragment target, View source) {
        this.target = target;


        target.miniitemlist = Utils.castView(Utils.findRequiredView(source, R.id.miniitemlist, "field 'miniitemlist'"), R.id.miniitemlist, "field 'miniitemlist'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OtherCardListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miniitemlist = null;

    }
}
