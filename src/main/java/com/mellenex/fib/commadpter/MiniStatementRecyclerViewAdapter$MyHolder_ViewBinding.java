/*
 * Finds trxTypeIcon in a row by id, casts it to ImageView and stores it in the holder. A missing
 * or mistyped view throws from the lookup first; a null holder then throws from requireNonNull. No
 * holder reference is kept, so unbind clears nothing and always throws IllegalStateException.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class MiniStatementRecyclerViewAdapter$MyHolder_ViewBinding implements Unbinder {
  @UiThread
  public MiniStatementRecyclerViewAdapter$MyHolder_ViewBinding(MiniStatementRecyclerViewAdapter$MyHolder target, View source) {
    ImageView typeIconView = Utils.castView(Utils.findRequiredView(source, R.id.trxTypeIcon, "field 'trxTypeIcon'"), R.id.trxTypeIcon, "field 'trxTypeIcon'", ImageView.class);
    Objects.requireNonNull(target);
    target.trxTypeIcon = typeIconView;
  }

  @Override // butterknife.Unbinder
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
