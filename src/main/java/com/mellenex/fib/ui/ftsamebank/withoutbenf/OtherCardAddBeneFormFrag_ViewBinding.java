package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.R;

import unnamed.ViewFinder;

public class OtherCardAddBeneFormFrag_ViewBinding implements Unbinder {
    public OtherCardAddBeneFormFrag target;

    @UiThread
    public OtherCardAddBeneFormFrag_ViewBinding(OtherCardAddBeneFormFrag target, View source) {
        this.target = target;

        target.cardnum_ll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cardnum_ll, "field 'cardnum_ll'"),R.id.cardnum_ll, "field 'cardnum_ll'", TextInputLayout.class);

        target.confirmcardnum_ll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.confirmcardnum_ll, "field 'confirmcardnum_ll'"),R.id.confirmcardnum_ll, "field 'confirmcardnum_ll'", TextInputLayout.class);

        target.editmobileNum_ll = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.editmobileNum_ll, "field 'editmobileNum_ll'"),R.id.editmobileNum_ll, "field 'editmobileNum_ll'", TextInputLayout.class);

        target.confirmcardnum = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.confirmcardnum, "field 'confirmcardnum'"),R.id.confirmcardnum, "field 'confirmcardnum'", TextInputEditText.class);

        target.editbenname = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.editbenname, "field 'editbenname'"),R.id.editbenname, "field 'editbenname'", EditText.class);

        target.cardnum = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.cardnum, "field 'cardnum'"),R.id.cardnum, "field 'cardnum'", TextInputEditText.class);

        target.editmobileNum = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.editmobileNum, "field 'editmobileNum'"),R.id.editmobileNum, "field 'editmobileNum'", TextInputEditText.class);

        target.txtvewsubmit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txtvewsubmit, "field 'txtvewsubmit'"),R.id.txtvewsubmit, "field 'txtvewsubmit'", TextView.class);

        target.txtvewcancel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txtvewcancel, "field 'txtvewcancel'"),R.id.txtvewcancel, "field 'txtvewcancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherCardAddBeneFormFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardnum_ll = null;
        target.confirmcardnum_ll = null;
        target.editmobileNum_ll = null;
        target.confirmcardnum = null;
        target.editbenname = null;
        target.cardnum = null;
        target.editmobileNum = null;
        target.txtvewsubmit = null;
        target.txtvewcancel = null;

    }
}
