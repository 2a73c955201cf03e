/*
 * ButterKnife binding for DashBoardActivity. The constructor looks up ftrLay in the source view
 * and fails if it is absent or is not a LinearLayout. unbind clears the target and the field, and
 * throws IllegalStateException if it is called a second time.
 */
package com.mellenex.fib.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class DashBoardActivity_ViewBinding implements Unbinder {
	public DashBoardActivity target;

	@UiThread
	public DashBoardActivity_ViewBinding(DashBoardActivity target, View source) {
		this.target = target;

		target.ftrLay = Utils.castView(Utils.findRequiredView(source, R.id.ftrLay, "field 'ftrLay'"), R.id.ftrLay, "field 'ftrLay'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DashBoardActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ftrLay = null;
	}
}
