/*
 * Binds the pin entry view of a Confirmation_MPINActivity from a source view and clears it on
 * unbind. The lookup fails if txt_pin_entry is absent or is not a PinEntryEditText. Because unbind
 * nulls the target reference, a second call throws IllegalStateException.
 */
package com.mellenex.fib.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.pin.PinEntryEditText;

import butterknife.internal.Utils;

public class Confirmation_MPINActivity_ViewBinding implements Unbinder {
	public Confirmation_MPINActivity target;

	@UiThread
	public Confirmation_MPINActivity_ViewBinding(Confirmation_MPINActivity target, View source) {
		this.target = target;

		target.pinEntry = Utils.castView(Utils.findRequiredView(source, R.id.txt_pin_entry, "field 'pinEntry'"), R.id.txt_pin_entry, "field 'pinEntry'", PinEntryEditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Confirmation_MPINActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pinEntry = null;
	}
}
