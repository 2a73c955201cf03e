/*
 * Looks up each of the nine views of OtherCardAddBeneFormFrag in the inflated layout, stores them
 * into its public fields, and clears them again on unbind. ButterKnife.bind in the fragment
 * creates it and hands it back as the Unbinder that onDestroyView calls. The field names and ids
 * here must match the layout, because a missing id or a view of a different class makes
 * construction throw.
 */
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

import butterknife.internal.Utils;

public class OtherCardAddBeneFormFrag_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled on the first unbind; a null value marks the binding as
     * spent.
     */
    public OtherCardAddBeneFormFrag target;

    @UiThread
    public OtherCardAddBeneFormFrag_ViewBinding(OtherCardAddBeneFormFrag target, View source) {
        this.target = target;

        // Each lookup goes through findRequiredView, which throws if the id is absent, and
        // castView, which throws if the view is not of the given class. The quoted string names
        // the field in those exception messages.
        target.cardnum_ll = Utils.castView(Utils.findRequiredView(source, R.id.cardnum_ll, "field 'cardnum_ll'"),R.id.cardnum_ll, "field 'cardnum_ll'", TextInputLayout.class);

        target.confirmcardnum_ll = Utils.castView(Utils.findRequiredView(source, R.id.confirmcardnum_ll, "field 'confirmcardnum_ll'"),R.id.confirmcardnum_ll, "field 'confirmcardnum_ll'", TextInputLayout.class);

        target.editmobileNum_ll = Utils.castView(Utils.findRequiredView(source, R.id.editmobileNum_ll, "field 'editmobileNum_ll'"),R.id.editmobileNum_ll, "field 'editmobileNum_ll'", TextInputLayout.class);

        target.confirmcardnum = Utils.castView(Utils.findRequiredView(source, R.id.confirmcardnum, "field 'confirmcardnum'"),R.id.confirmcardnum, "field 'confirmcardnum'", TextInputEditText.class);

        target.editbenname = Utils.castView(Utils.findRequiredView(source, R.id.editbenname, "field 'editbenname'"),R.id.editbenname, "field 'editbenname'", EditText.class);

        target.cardnum = Utils.castView(Utils.findRequiredView(source, R.id.cardnum, "field 'cardnum'"),R.id.cardnum, "field 'cardnum'", TextInputEditText.class);

        target.editmobileNum = Utils.castView(Utils.findRequiredView(source, R.id.editmobileNum, "field 'editmobileNum'"),R.id.editmobileNum, "field 'editmobileNum'", TextInputEditText.class);

        target.txtvewsubmit = Utils.castView(Utils.findRequiredView(source, R.id.txtvewsubmit, "field 'txtvewsubmit'"),R.id.txtvewsubmit, "field 'txtvewsubmit'", TextView.class);

        target.txtvewcancel = Utils.castView(Utils.findRequiredView(source, R.id.txtvewcancel, "field 'txtvewcancel'"),R.id.txtvewcancel, "field 'txtvewcancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherCardAddBeneFormFrag target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the old view hierarchy be released after the fragment's view is
        // destroyed.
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
