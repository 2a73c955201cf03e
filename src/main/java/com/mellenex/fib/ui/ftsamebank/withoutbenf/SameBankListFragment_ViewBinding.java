/*
 * Binds and releases the RecyclerView field of SameBankListFragment. The constructor looks up
 * R.id.miniitemlist in the given view and assigns it, failing if the view is absent or is not a
 * RecyclerView. unbind clears that field and the stored fragment reference, and throws if it is
 * called a second time.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class SameBankListFragment_ViewBinding implements Unbinder {
    public SameBankListFragment fragment;

    @UiThread
    public SameBankListFragment_ViewBinding(SameBankListFragment fragment, View source) {
        this.fragment = fragment;

        fragment.miniitemlist = Utils.castView(Utils.findRequiredView(source, R.id.miniitemlist, "field 'miniitemlist'"), R.id.miniitemlist, "field 'miniitemlist'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SameBankListFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.miniitemlist = null;
    }
}
