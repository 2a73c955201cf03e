/*
 * Binds the pin entry view of a Confirmation_MPINActivityMessage from a source view and clears it
 * again on unbind. findRequiredView fails if the layout has no txt_pin_entry, and castView
 * requires a PinEntryEditText. unbind nulls both the target reference and the field, so a second
 * call throws IllegalStateException.
 */
package com.mellenex.fib.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.pin.PinEntryEditText;

import butterknife.internal.Utils;

public class Confirmation_MPINActivityMessage_ViewBinding implements Unbinder {
	public Confirmation_MPINActivityMessage target;

	@UiThread
	public Confirmation_MPINActivityMessage_ViewBinding(Confirmation_MPINActivityMessage target, View source) {
		this.target = target;

		target.pinEntry = Utils.castView(Utils.findRequiredView(source, R.id.txt_pin_entry, "field 'pinEntry'"), R.id.txt_pin_entry, "field 'pinEntry'", PinEntryEditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Confirmation_MPINActivityMessage target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pinEntry = null;
	}
}
