/*
 * Binds the form fragment's twelve view fields to the views in its inflated layout and clears them
 * again later. The constructor finds each view by id, and Utils.findRequiredView and
 * Utils.castView throw IllegalStateException if a view is missing or has the wrong type. unbind
 * clears the target reference first and then nulls every field, so a second call is rejected.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class SameBankwithoutbeneform_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind uses it to detect a
   * repeated call.
   */
  public SameBankwithoutbeneform target;

  @UiThread
  public SameBankwithoutbeneform_ViewBinding(SameBankwithoutbeneform target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when the view is missing or has
    // the wrong type, to point at the field that failed.
    target.spinneraccount =Utils.castView(Utils.findRequiredView(source, R.id.spinneraccount, "field 'spinneraccount'"), R.id.spinneraccount, "field 'spinneraccount'", EditText.class);
    target.rvAppDropDown = Utils.castView(Utils.findRequiredView(source, R.id.rv_app_drop_down, "field 'rvAppDropDown'"), R.id.rv_app_drop_down, "field 'rvAppDropDown'", RecyclerView.class);
    target.rvAppDropDown1 = Utils.castView(Utils.findRequiredView(source, R.id.rv_app_drop_down1, "field 'rvAppDropDown1'"), R.id.rv_app_drop_down1, "field 'rvAppDropDown1'", RecyclerView.class);
    target.edtToAccOrCif_ll = Utils.castView(Utils.findRequiredView(source, R.id.edtToAccOrCif_ll, "field 'edtToAccOrCif_ll'"), R.id.edtToAccOrCif_ll, "field 'edtToAccOrCif_ll'", TextInputLayout.class);
    target.txtvewsubmit = Utils.castView(Utils.findRequiredView(source, R.id.txtvewsubmit, "field 'txtvewsubmit'"), R.id.txtvewsubmit, "field 'txtvewsubmit'", TextView.class);
    target.txtvewcancel =Utils.castView(Utils.findRequiredView(source, R.id.txtvewcancel, "field 'txtvewcancel'"), R.id.txtvewcancel, "field 'txtvewcancel'", TextView.class);
    target.edtToAccOrCif = Utils.castView(Utils.findRequiredView(source, R.id.edtToAccOrCif, "field 'edtToAccOrCif'"), R.id.edtToAccOrCif, "field 'edtToAccOrCif'", TextInputEditText.class);
    target.linearlayout =Utils.castView(Utils.findRequiredView(source, R.id.linearlayout, "field 'linearlayout'"), R.id.linearlayout, "field 'linearlayout'", RelativeLayout.class);
    target.editbenname =Utils.castView(Utils.findRequiredView(source, R.id.editbenname, "field 'editbenname'"), R.id.editbenname, "field 'editbenname'", EditText.class);
    target.edtFtAmt =Utils.castView(Utils.findRequiredView(source, R.id.edtFtAmt, "field 'edtFtAmt'"), R.id.edtFtAmt, "field 'edtFtAmt'", EditText.class);
    target.accnumdd =Utils.castView(Utils.findRequiredView(source, R.id.accnumdd, "field 'accnumdd'"), R.id.accnumdd, "field 'accnumdd'", EditText.class);
    target.edtRemarks =Utils.castView(Utils.findRequiredView(source, R.id.edtRemarks, "field 'edtRemarks'"), R.id.edtRemarks, "field 'edtRemarks'", EditText.class);
  }

  /**
   * Subclasses that override this must call it, since clearing the target and fields happens here.
   */
  @Override
  @CallSuper
  public void unbind() {
    SameBankwithoutbeneform target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second call fails at the check
    // above and never touches the fragment.
    this.target = null;

    // Nulling every field keeps the fragment from holding the destroyed view hierarchy, and any
    // later use of these fields by the fragment throws NullPointerException.
    target.spinneraccount = null;
    target.rvAppDropDown = null;
    target.rvAppDropDown1 = null;
    target.edtToAccOrCif_ll = null;
    target.txtvewsubmit = null;
    target.txtvewcancel = null;
    target.edtToAccOrCif = null;
    target.linearlayout = null;
    target.editbenname = null;
    target.edtFtAmt = null;
    target.accnumdd = null;
    target.edtRemarks = null;
  }
}
