/*
 * Connects a Merchant instance to its layout without adding any click handling. The constructor
 * finds each required view by id under the root, checks it against the expected type, including
 * the library's QRCodeReaderView, and assigns it to the matching field on the Merchant. Lookups
 * run in order, so if a view is missing, the views before it are already assigned when the
 * exception is thrown. unbind sets every bound field and the target to null, and throws if called
 * again.
 */
package com.mellenex.fib.More;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class Merchant_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    public Merchant target;

    @UiThread
    public Merchant_ViewBinding(Merchant target, View source) {
        this.target = target;

        // The description string is used in the exception message if this id is absent.
        target.rvAppDropDown = Utils.castView(
                Utils.findRequiredView(source, R.id.rv_app_drop_down, "field 'rvAppDropDown'"), R.id.rv_app_drop_down, "field 'rvAppDropDown'", RecyclerView.class
        );

        target.scannerLayout = Utils.castView(
                Utils.findRequiredView(source, R.id.scannerLayout, "field 'scannerLayout'"), R.id.scannerLayout, "field 'scannerLayout'", LinearLayout.class
        );

        target.scannerBar = Utils.castView(
                Utils.findRequiredView(source, R.id.scannerBar, "field 'scannerBar'"), R.id.scannerBar, "field 'scannerBar'", LinearLayout.class
        );

        target.accountnum = Utils.castView(
                Utils.findRequiredView(source, R.id.accountnum, "field 'accountnum'"), R.id.accountnum, "field 'accountnum'", EditText.class
        );

        target.or = Utils.castView(
                Utils.findRequiredView(source, R.id.or, "field 'or'"), R.id.or, "field 'or'", TextView.class
        );

        target.accountnumlay = Utils.castView(
                Utils.findRequiredView(source, R.id.accountnumlay, "field 'accountnumlay'"), R.id.accountnumlay, "field 'accountnumlay'", LinearLayout.class
        );

        // The scanner view must be a QRCodeReaderView or the cast check throws.
        target.mScannerView = Utils.castView(
                Utils.findRequiredView(source, R.id.qrCodeReaderView, "field 'mScannerView'"), R.id.qrCodeReaderView, "field 'mScannerView'", QRCodeReaderView.class
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        Merchant tmp = target;
        // A repeated unbind reaches this check and throws IllegalStateException.
        if (tmp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Only fields are cleared, since this binding attached no listeners.
            target = null;
            tmp.rvAppDropDown = null;
            tmp.scannerLayout = null;
            tmp.scannerBar = null;
            tmp.accountnum = null;
            tmp.or = null;
            tmp.accountnumlay = null;
            tmp.mScannerView = null;
        }
    }
}
