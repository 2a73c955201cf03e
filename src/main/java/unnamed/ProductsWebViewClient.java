package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mellenex.fib.preloginservice.Products;
import com.mellenex.fib.ui.R;

/** The products page: opens its links in place, closes the wait dialog once a page is shown, reports a page that fails. */
public class ProductsWebViewClient extends WebViewClient {

    public final Products products;
    public final AlertDialog alertDialog;

    public ProductsWebViewClient(Products products, AlertDialog alertDialog) {
        this.products = products;
        this.alertDialog = alertDialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (products.progressDialog != null && products.progressDialog.isShowing()) {
            products.progressDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        onPageFinished(view, failingUrl);
        alertDialog.setMessage(description);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, products.getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }
}
