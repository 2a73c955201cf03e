/*
 * Binds six views from the PIN fragment's layout into MPinFragment's fields and clears them again
 * on unbind. Each view is looked up in the source view and cast to its field's type. A missing id
 * or a wrong view type throws during binding, so the fragment never holds a partial set of views.
 * unbind clears the target first, so a second call throws.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class MPinFragment_ViewBinding implements Unbinder {
  public MPinFragment target;

  @UiThread
  public MPinFragment_ViewBinding(MPinFragment target, View source) {
    this.target = target;

    // castView throws if the view found under this id is not an EditText, naming the field in the
    // message.
    target.edtPin = Utils.castView(Utils.findRequiredView(source, R.id.edtPin, "field 'edtPin'"), R.id.edtPin, "field 'edtPin'", EditText.class);
    target.edtPin1 = Utils.castView(Utils.findRequiredView(source, R.id.edtPin1, "field 'edtPin1'"), R.id.edtPin1, "field 'edtPin1'", EditText.class);
    target.edtPin2 = Utils.castView(Utils.findRequiredView(source, R.id.edtPin2, "field 'edtPin2'"), R.id.edtPin2, "field 'edtPin2'", EditText.class);
    target.edtPin3 = Utils.castView(Utils.findRequiredView(source, R.id.edtPin3, "field 'edtPin3'"), R.id.edtPin3, "field 'edtPin3'", EditText.class);
    target.edtPinHidden = Utils.castView(Utils.findRequiredView(source, R.id.edtPinHidden, "field 'edtPinHidden'"), R.id.edtPinHidden, "field 'edtPinHidden'", EditText.class);
    // The layout id txv_mpin_header maps to the field txvMpinHeader.
    target.txvMpinHeader = Utils.castView(Utils.findRequiredView(source, R.id.txv_mpin_header, "field 'txvMpinHeader'"), R.id.txv_mpin_header, "field 'txvMpinHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPinFragment target = this.target;
    // Prevents a second unbind from running on a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a destroyed view
    // hierarchy.
    target.edtPin = null;
    target.edtPin1 = null;
    target.edtPin2 = null;
    target.edtPin3 = null;
    target.edtPinHidden = null;
    target.txvMpinHeader = null;
  }
}
