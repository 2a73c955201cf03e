/*
 * Connects a PreLoginLocationDetailsActivityNew to its layout. The constructor casts the views
 * with ids hdrBack, edtLocSearch and comRecyList into the activity's fields, and sends taps on the
 * view with id back to onViewClicked through a debouncing listener. The back view is looked up
 * only for that listener and is not stored on the activity. unbind clears the three fields and the
 * listener, and can be called only once.
 */
package com.mellenex.fib.locateUs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreLoginLocationDetailsActivityNew_ViewBinding implements Unbinder {
  public PreLoginLocationDetailsActivityNew target;

  public View viewBack;

  @UiThread
  public PreLoginLocationDetailsActivityNew_ViewBinding(final PreLoginLocationDetailsActivityNew target,
      View source) {
    this.target = target;

    View view;
    target.hdrBack = Utils.castView(Utils.findRequiredView(source, R.id.hdrBack, "field 'hdrBack'"), R.id.hdrBack, "field 'hdrBack'", ImageView.class);
    target.edtLocSearch = Utils.castView(Utils.findRequiredView(source, R.id.edtLocSearch, "field 'edtLocSearch'"), R.id.edtLocSearch, "field 'edtLocSearch'", EditText.class);
    target.comRecyList = Utils.castView(Utils.findRequiredView(source, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList, "field 'comRecyList'", RecyclerView.class);
    // The message names only the method because no field is bound to this id; a missing back view
    // still makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    PreLoginLocationDetailsActivityNew target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields makes any later unbind throw rather than repeat
    // the cleanup.
    this.target = null;

    target.hdrBack = null;
    target.edtLocSearch = null;
    target.comRecyList = null;

    // The listener is removed through the kept view, since the activity holds no reference to it.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
