/*
 * Finds tv_detail in a row by id, casts it to TextView and stores it in the holder. A lookup
 * failure throws before the null check on target runs. No holder reference is kept, so unbind
 * clears nothing and always throws.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class ForexAdapter$ViewHolder_ViewBinding implements Unbinder {

  @UiThread
  public ForexAdapter$ViewHolder_ViewBinding(ForexAdapter$ViewHolder target, View source) {
    TextView detailView = Utils.castView(Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'"), R.id.tv_detail, "field 'tv_detail'", TextView.class);
    Objects.requireNonNull(target);
    target.tv_detail = detailView;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
