/*
 * Connects a PreLoginMapActivity to its layout. The constructor casts six views into the
 * activity's fields and puts debouncing click listeners on two of them, hdrBack and
 * locDetailsViewLay. Both listeners call onViewClicked, which tells them apart by id. Each
 * clickable view is also kept in a field of this class so unbind can remove its listener. unbind
 * nulls target first, then the six fields and both listeners, and throws if it is called again.
 */
package com.mellenex.fib.locateUs;

import android.view.View;
import android.widget.EditText;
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

public class PreLoginMapActivity_ViewBinding implements Unbinder {
  public PreLoginMapActivity target;

  public View viewHdrBack;

  public View viewLocDetailsViewLay;

  @UiThread
  public PreLoginMapActivity_ViewBinding(final PreLoginMapActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, one lookup result is cast into the field
    // and also kept, so the listener sits on exactly the view the field holds.
    view = Utils.findRequiredView(source, R.id.hdrBack, "field 'hdrBack' and method 'onViewClicked'");
    target.hdrBack = Utils.castView(view, R.id.hdrBack, "field 'hdrBack'", ImageView.class);
    viewHdrBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // form_header becomes hdrTitle. Each required lookup throws if source lacks the id, and
    // castView throws if the view is not of the given class.
    target.hdrTitle = Utils.castView(Utils.findRequiredView(source, R.id.form_header, "field 'hdrTitle'"), R.id.form_header, "field 'hdrTitle'", TextView.class);
    target.edtLocSearch = Utils.castView(Utils.findRequiredView(source, R.id.edtLocSearch, "field 'edtLocSearch'"), R.id.edtLocSearch, "field 'edtLocSearch'", EditText.class);
    target.comRecyList = Utils.castView(Utils.findRequiredView(source, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList, "field 'comRecyList'", RecyclerView.class);
    // The same single-lookup pattern used for hdrBack, applied to the layout that also closes the
    // screen.
    view = Utils.findRequiredView(source, R.id.locDetailsViewLay, "field 'locDetailsViewLay' and method 'onViewClicked'");
    target.locDetailsViewLay = Utils.castView(view, R.id.locDetailsViewLay, "field 'locDetailsViewLay'", LinearLayout.class);
    viewLocDetailsViewLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listView = Utils.castView(Utils.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLoginMapActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hdrBack = null;
    target.hdrTitle = null;
    target.edtLocSearch = null;
    target.comRecyList = null;
    target.locDetailsViewLay = null;
    target.listView = null;

    // Listeners are removed through the views kept here, since target's fields were nulled just
    // above.
    viewHdrBack.setOnClickListener(null);
    viewHdrBack = null;
    viewLocDetailsViewLay.setOnClickListener(null);
    viewLocDetailsViewLay = null;
  }
}
