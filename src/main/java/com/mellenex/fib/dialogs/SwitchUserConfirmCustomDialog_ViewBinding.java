/*
 * Binds only the title view into the dialog's package-private field, looking the view up before
 * target is null-checked. No target reference is kept, so unbind throws IllegalStateException on
 * every call.
 */
package com.mellenex.fib.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class SwitchUserConfirmCustomDialog_ViewBinding implements Unbinder {

  @UiThread
  public SwitchUserConfirmCustomDialog_ViewBinding(SwitchUserConfirmCustomDialog target, View source) {
    TextView titleView = Utils.castView(Utils.findRequiredView(source, R.id.comDialogTitle, "field 'comDialogTitle'"), R.id.comDialogTitle, "field 'comDialogTitle'", TextView.class);
    Objects.requireNonNull(target);
    target.comDialogTitle = titleView;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
