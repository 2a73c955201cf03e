/*
 * Binds the tv_detail, currency, tv_accountNum and imv_group fields of a
 * BillersWithBeneTransferAdapter.ViewHolder to child views by id, and clears them on unbind. The
 * three text fields are cast to TextView and imv_group to ImageView. A missing or mistyped view
 * throws and stops the remaining lookups.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class BillersWithBeneTransferAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BillersWithBeneTransferAdapter.ViewHolder target;

  @UiThread
  public BillersWithBeneTransferAdapter$ViewHolder_ViewBinding(
      BillersWithBeneTransferAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_detail = Utils.castView(Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'"), R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.currency = Utils.castView(Utils.findRequiredView(source, R.id.currency, "field 'currency'"), R.id.currency, "field 'currency'", TextView.class);
    target.tv_accountNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_accountNum, "field 'tv_accountNum'"), R.id.tv_accountNum, "field 'tv_accountNum'", TextView.class);
    target.imv_group = Utils.castView(Utils.findRequiredView(source, R.id.imv_group, "field 'imv_group'"), R.id.imv_group, "field 'imv_group'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersWithBeneTransferAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail = null;
    target.currency = null;
    target.tv_accountNum = null;
    target.imv_group = null;
  }
}
