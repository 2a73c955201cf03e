package com.mellenex.fib;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.LabelLowerListener;
import unnamed.LabelRaiseListener;

public class FloatingLabelTextView extends AppCompatTextView {
    public static final int ZERO = 0;
    public boolean floated = false;

    public FloatingLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP);
        this.addTextChangedListener(new TextChangeWatcher());
        updateLabelPosition();
    }

    public FloatingLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.TOP);
        this.addTextChangedListener(new TextChangeWatcher());
        updateLabelPosition();
    }

    public class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateLabelPosition();
        }
    }

    // Raises the label by the top padding while there is text, lowers it back when empty.
    public final void updateLabelPosition() {
        if (floated && getText().length() == ZERO) {
            floated = false;
            animate().translationY(0).setDuration(200).setListener(new LabelLowerListener(this)).start();
        } else if (!floated && getText().length() > ZERO) {
            floated = true;
            animate().translationY(-getPaddingTop()).setDuration(200).setListener(new LabelRaiseListener(this)).start();
        }
    }
}
