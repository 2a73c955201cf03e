/*
 * Shows a products page in a WebView with a standard header and back button. onCreate sets up the
 * window and header. It then builds the page URL from HttpRequestTask.serverUrl() and one of two
 * decrypted paths, chosen by comparing AppUtils2.currentLanguage with a decrypted value. Before
 * loading, it opens a progress dialog and installs a ProductsWebViewClient given an AlertDialog.
 */
package com.mellenex.fib.preloginservice;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackListener;
import unnamed.HttpRequestTask;
import unnamed.ProductsWebViewClient;
import unnamed.StringDecryptor;

public class Products extends BaseActivity {
    public TextView headerText;
    public ImageView logoImage;
    public String url;
    public WebView webView;
    public ImageView backButton;
    @Nullable
    public Typeface typeface;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * url receives a decrypted default here, but both branches in onCreate overwrite it before the
     * page loads.
     */
    public Products() {
        String eng = StringDecryptor.decrypt(-161165167770555L);
        url = StringDecryptor.decrypt(-161276836920251L);
    }

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.products);

        typeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[1], this);
        Typeface mediumTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[5], this);
        Typeface blackTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[2], this);

        headerText = (TextView) findViewById(R.id.form_header);
        headerText.setText(getString(R.string.Products));
        headerText.setTypeface(typeface);
        logoImage = (ImageView) findViewById(R.id.image);


        ImageView logoutClick = (ImageView) findViewById(R.id.logout);
        logoutClick.setVisibility(View.GONE);


        logoImage.setImageResource(R.drawable.product);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        webView = (WebView) findViewById(R.id.web);
        // JavaScript is enabled for the page while file access is turned off.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setAllowFileAccess(false);
        // The language comparison decides which of the two decrypted paths is appended to the
        // server URL.
        if (AppUtils2.currentLanguage.equalsIgnoreCase(StringDecryptor.decrypt(-161281131887547L))) {

            url = HttpRequestTask.serverUrl() + StringDecryptor.decrypt(-161221002345403L);

        } else {

            url = HttpRequestTask.serverUrl() + StringDecryptor.decrypt(-161354146331579L);
        }


        // The progress dialog opens before loading starts and is stored in a public field, which
        // keeps it reachable from outside this method.
        progressDialog = ProgressDialog.show(Products.this, StringDecryptor.decrypt(-161504470186939L), StringDecryptor.decrypt(-161590369532859L));

        // The AlertDialog is created but not shown here; it is handed to the WebView client.
        ProductsWebViewClient client = new ProductsWebViewClient(this, alertDialog);
        webView.setWebViewClient(client);
        webView.loadUrl(url);

        LinearLayout l = (LinearLayout) findViewById(R.id.product_ll);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        // Unlike ForexRates, onBackPressed defers to super here, so both the hardware back key and
        // this image can leave the screen.
        backButton.setOnClickListener(new BackListener(this));


    }

}
