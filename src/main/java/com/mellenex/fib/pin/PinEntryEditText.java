package com.mellenex.fib.pin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A field for a PIN of a fixed number of digits: tells its listener the PIN once all the digits are typed. */
public class PinEntryEditText extends AppCompatEditText {

    /** Told the PIN once it is complete. */
    public interface OnPinEnteredListener {

        default void onPinEntered(CharSequence pin) {
            onTextChanged(pin);
        }

        default void onTextChanged(CharSequence pin) {
        }
    }

    /** The number of digits of a PIN (the MPIN has four). */
    public static final int PIN_LENGTH = 4;

    public OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onPinEnteredListener != null && text != null && text.length() == PIN_LENGTH) {
            onPinEnteredListener.onPinEntered(text);
        }
    }
}
