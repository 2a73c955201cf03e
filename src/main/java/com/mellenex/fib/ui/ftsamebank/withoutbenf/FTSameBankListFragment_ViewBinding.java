/*
 * Binds and releases the fragment's RecyclerView, following the ButterKnife generated-binding
 * pattern. The constructor assigns the view found in the inflated layout, and unbind clears the
 * target and the field, so the object can be unbound only once.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class FTSameBankListFragment_ViewBinding implements Unbinder {
    public FTSameBankListFragment target;

    @UiThread
    public FTSameBankListFragment_ViewBinding(FTSameBankListFragment fTSameBankListFragment, View view) {
        this.target = fTSameBankListFragment;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // RecyclerView, so a layout mismatch fails at bind time.
        fTSameBankListFragment.miniitemlist = Utils.castView(Utils.findRequiredView(view, R.id.miniitemlist, "field 'miniitemlist'"), R.id.miniitemlist, "field 'miniitemlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FTSameBankListFragment fTSameBankListFragment = this.target;
        if (fTSameBankListFragment != null) {
            // Nulling target first makes any later call reach the exception below.
            this.target = null;
            fTSameBankListFragment.miniitemlist = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
