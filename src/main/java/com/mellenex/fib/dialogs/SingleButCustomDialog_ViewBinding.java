/*
 * Binds the title, message and OK button into the dialog's fields, failing if a view is missing or
 * of the wrong type. The title id comes from the androidx.media R class imported here, while the
 * other two ids use the app's R class.
 */
package com.mellenex.fib.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SingleButCustomDialog_ViewBinding implements Unbinder {
  public SingleButCustomDialog target;

  @UiThread
  public SingleButCustomDialog_ViewBinding(SingleButCustomDialog target, View source) {
    this.target = target;

    target.comDialogTitle = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'comDialogTitle'"), R.id.title, "field 'comDialogTitle'", TextView.class);
    target.comDialogMsg = Utils.castView(Utils.findRequiredView(source, com.mellenex.fib.ui.R.id.message, "field 'comDialogMsg'"), com.mellenex.fib.ui.R.id.message, "field 'comDialogMsg'", TextView.class);
    target.acceptBtn = Utils.castView(Utils.findRequiredView(source, com.mellenex.fib.ui.R.id.okBtn, "field 'acceptBtn'"), com.mellenex.fib.ui.R.id.okBtn, "field 'acceptBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButCustomDialog target = this.target;
    // target is nulled after this check, so only the first unbind clears the fields; later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comDialogTitle = null;
    target.comDialogMsg = null;
    target.acceptBtn = null;
  }
}
