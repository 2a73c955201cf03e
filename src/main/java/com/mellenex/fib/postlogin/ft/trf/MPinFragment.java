/*
 * Collects a four-digit PIN through a single hidden EditText, with four visible boxes that only
 * show progress. When any box gains focus, focus moves to the hidden field and the keyboard opens.
 * A text watcher on the hidden field stores the text in pin, marks one box as selected per
 * character, and passes the PIN to the host's PinCallback when the length reaches four. The host
 * activity must implement PinCallback, which onAttach enforces. Views are bound in onCreateView
 * and released in onDestroyView.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import unnamed.AppConstants;
import unnamed.PinCallback;
import unnamed.StringDecryptor;
import unnamed.ViewUtils;

public class MPinFragment extends Fragment {
    @NonNull
    public String pin = StringDecryptor.decrypt(-160791505615803L);
    @BindView(R.id.edtPin)
    public EditText edtPin;
    @BindView(R.id.edtPin1)
    public EditText edtPin1;


    @BindView(R.id.edtPin2)
    public EditText edtPin2;
    @BindView(R.id.edtPin3)
    public EditText edtPin3;
    @BindView(R.id.edtPinHidden)
    public EditText edtPinHidden;

    @BindView(R.id.txv_mpin_header)
    public TextView txvMpinHeader;

    /**
     * Set from the host context in onAttach, which runs before onCreateView, so it is available by
     * the time the watcher fires.
     */
    public PinCallback callback;
    public Unbinder unbinder;

    public MPinFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mpin, container, false);
        // Binding fills the annotated view fields, so it must run before any listener below
        // touches them.
        unbinder = ButterKnife.bind(this, view);

        // Only the hidden field is watched for text. The visible boxes only receive focus
        // listeners and never hold the typed digits.
        edtPinHidden.addTextChangedListener(new PinTextWatcher(edtPinHidden));
        edtPin.setOnFocusChangeListener(new PinFocusListener());
        edtPin1.setOnFocusChangeListener(new PinFocusListener());
        edtPin2.setOnFocusChangeListener(new PinFocusListener());
        edtPin3.setOnFocusChangeListener(new PinFocusListener());
        // Focus starts on the hidden field, so typing goes straight into it.
        edtPinHidden.requestFocus();

        Typeface myTypeface = ViewUtils.getTypeface(AppConstants.fontNames[0], getActivity());
        txvMpinHeader.setTypeface(myTypeface);
        return view;
    }

    /**
     * Ignores a null target. Otherwise it makes the field focusable with its cursor hidden and
     * takes focus, and any exception is swallowed.
     */
    public void focusField(EditText target) {


        if (target == null)
            return;

        try {
            target.setFocusable(true);
            target.setCursorVisible(false);
            target.setFocusableInTouchMode(true);
            target.requestFocus();
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement PinCallback fails here. The exception is rethrown
            // with the context's string followed by a decrypted message.
            callback = (PinCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context +
                    StringDecryptor.decrypt(-160744260975547L));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. Calling unbind a second time throws.
        unbinder.unbind();
    }


    public class PinFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus on a visible box sends focus back to the hidden field, so every digit
            // lands in one place.
            switch (v.getId()) {
                case R.id.edtPin:
                    if (hasFocus) {
                        focusField(edtPinHidden);
                        ViewUtils.showKeyboard(edtPinHidden, getActivity());
                    }
                    break;

                case R.id.edtPin1:
                    if (hasFocus) {
                        focusField(edtPinHidden);
                        ViewUtils.showKeyboard(edtPinHidden, getActivity());
                    }

                    break;

                case R.id.edtPin2:
                    if (hasFocus) {
                        focusField(edtPinHidden);
                        ViewUtils.showKeyboard(edtPinHidden, getActivity());
                    }

                    break;
                case R.id.edtPin3:
                    if (hasFocus) {
                        focusField(edtPinHidden);

                    }

                    ViewUtils.showKeyboard(edtPinHidden, getActivity());
                    break;
            }
        }
    }

    public class PinTextWatcher implements TextWatcher {

        public final View view;

        public PinTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {

                String text = editable.toString();
                // Only the hidden field's id is handled, and it is the only view this watcher is
                // attached to.
                switch (view.getId()) {

                    case R.id.edtPinHidden:
                        // pin is trimmed, but the length checks below use the raw text. For
                        // example, " 123" has length 4 and passes "123" to the callback.
                        pin = edtPinHidden.getText().toString().trim();

                        // The box count follows the length. For example, length 2 marks edtPin and
                        // edtPin1 as selected and the other two as unselected. A length above 4
                        // matches no branch, so the boxes keep their last state.
                        if (text.length() == 0) {
                            edtPin.setBackgroundResource(R.drawable.mpin_unselected);
                            edtPin1.setBackgroundResource(R.drawable.mpin_unselected);
                            edtPin2.setBackgroundResource(R.drawable.mpin_unselected);
                            edtPin3.setBackgroundResource(R.drawable.mpin_unselected);

                        } else if (text.length() == 1) {
                            edtPin.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin1.setBackgroundResource(R.drawable.mpin_unselected);
                            edtPin2.setBackgroundResource(R.drawable.mpin_unselected);
                            edtPin3.setBackgroundResource(R.drawable.mpin_unselected);

                        } else if (text.length() == 2) {
                            edtPin.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin1.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin2.setBackgroundResource(R.drawable.mpin_unselected);
                            edtPin3.setBackgroundResource(R.drawable.mpin_unselected);

                        } else if (text.length() == 3) {
                            edtPin.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin1.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin2.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin3.setBackgroundResource(R.drawable.mpin_unselected);

                        } else if (text.length() == 4) {

                            edtPin.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin1.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin2.setBackgroundResource(R.drawable.mpin_selected);
                            edtPin3.setBackgroundResource(R.drawable.mpin_selected);
                            // The callback fires each time the length becomes exactly 4. Deleting
                            // one digit and typing another fires it again.
                            callback.onPinComplete(pin);
                        }
                        break;

                }
            } catch (Exception e) {
                // Errors, including any thrown by the callback, are logged and not rethrown, so
                // the text change itself still completes.
                ViewUtils.logError(e);
            }


        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            switch (view.getId()) {
                case R.id.edtPin1:
                    if (edtPin.getText().toString().length() > 0) {
                        edtPin1.requestFocus();
                    } else {
                        edtPin.requestFocus();
                    }

                    break;
            }

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }
}
