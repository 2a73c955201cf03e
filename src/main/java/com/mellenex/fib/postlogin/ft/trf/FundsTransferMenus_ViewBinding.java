/*
 * Wires the views of a FundsTransferMenus screen into that object's fields and sends back and
 * logout clicks to its onViewClicked, then undoes this on unbind. The constructor looks up each
 * required view in the source view, casts it to the field's type and stores it on the target. The
 * back and logout views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind can run only once, because it nulls target and a second call throws.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FundsTransferMenus_ViewBinding implements Unbinder {
  public FundsTransferMenus target;

  public View backView;

  public View logoutView;

  @UiThread
  public FundsTransferMenus_ViewBinding(FundsTransferMenus target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.back, "field 'hdrBack' and method 'onViewClicked'");
    target.hdrBack = Utils.castView(view, R.id.back, "field 'hdrBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.form_header = Utils.castView(Utils.findRequiredView(source, R.id.form_header, "field 'form_header'"), R.id.form_header, "field 'form_header'", TextView.class);
    target.comRecyList = Utils.castView(Utils.findRequiredView(source, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList, "field 'comRecyList'", RecyclerView.class);
    target.recentTrxLay = Utils.castView(Utils.findRequiredView(source, R.id.recentTrxLay, "field 'recentTrxLay'"), R.id.recentTrxLay, "field 'recentTrxLay'", LinearLayout.class);
    // The logout view has no field on the target, so only logoutView keeps it for clearing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundsTransferMenus target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hdrBack = null;
    target.form_header = null;
    target.comRecyList = null;
    target.recentTrxLay = null;

    // Removing the listeners releases the anonymous listeners that hold the target, so the views
    // no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
