/*
 * Connects a PosLoginMapActivity to its inflated views. The constructor looks up the back image
 * and the header text by id and stores them in the activity's fields. It also sends taps on the
 * back image to the activity's onViewClicked through a debouncing listener. unbind reverses all of
 * this, and can be called only once.
 */
package com.mellenex.fib.locateUs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosLoginMapActivity_ViewBinding implements Unbinder {
  public PosLoginMapActivity target;

  public View viewHdrBack;

  @UiThread
  public PosLoginMapActivity_ViewBinding(final PosLoginMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout mismatch fails here
    // rather than later as a null field; the message string names both the field and the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.hdrBack, "field 'hdrBack' and method 'onViewClicked'");
    target.hdrBack = Utils.castView(view, R.id.hdrBack, "field 'hdrBack'", ImageView.class);
    // Kept so unbind can remove the click listener from this same view after target's fields are
    // cleared.
    viewHdrBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hdrTitle = Utils.castView(Utils.findRequiredView(source, R.id.form_header, "field 'hdrTitle'"), R.id.form_header, "field 'hdrTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosLoginMapActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means any second unbind call hits the IllegalStateException above
    // instead of running the cleanup again.
    this.target = null;

    target.hdrBack = null;
    target.hdrTitle = null;

    viewHdrBack.setOnClickListener(null);
    viewHdrBack = null;
  }
}
