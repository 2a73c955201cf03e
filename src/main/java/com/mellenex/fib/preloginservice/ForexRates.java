/*
 * Shows foreign exchange rates in a list under a styled header row. onCreate loads the layout and
 * fonts and looks up the header and cell views. It then builds the exchange rate request and, when
 * the network is available, runs an HttpRequestTask with this activity as its listener. The task's
 * result comes back through handleResponse, which dismisses the task's progress dialog and
 * branches on the response code. On success it parses the rate entries into MiniStatementItem
 * objects and hands them to a RatesAdapter on the list view. handleResponse relies on webService,
 * currencyList and the label views that onCreate assigns.
 */
package com.mellenex.fib.preloginservice;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.CancelClickListener;
import unnamed.HttpRequestTask;
import unnamed.MiniStatementItem;
import unnamed.RatesAdapter;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;

public class ForexRates extends BaseActivity implements ResponseListener {
    /**
     * Data cells of the header row; they get the blueclr background only once the first rate entry
     * has been parsed.
     */
    public TextView buyCell, sellCell, midCell, currencyCell;
    public ListView currencyList;
    /**
     * Header container; handleResponse makes it visible only when the rate array holds at least
     * one entry.
     */
    public View listHeader;
    /**
     * Loaded from FONT_FILES[1] in onCreate and applied to the title and the four header labels.
     */
    @Nullable
    public Typeface typeface;

    /**
     * Created only when the network check in onCreate passes; handleResponse reads its
     * progressDialog.
     */
    public HttpRequestTask webService;

    public TextView headerText;

    public ImageView backButton;
    public TextView buyRateLabel, sellRateLabel, midRateLabel, currencyLabel;

    @Override
    public void handleResponse(String result) {
        // A case-insensitive match on this sentinel shows the timeout message and leaves the list
        // untouched.
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            webService.progressDialog.dismiss();
            DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                webService.progressDialog.dismiss();
                ServerResponse response = new ServerResponse(result);
                String code = response.getCode();
                // An empty code shows the response message and "01" shows the error message. "00"
                // goes on to parse rates. Any other code only dismisses the progress dialog and
                // shows nothing.
                if (code.equals("")) {
                    DialogUtils
                            .showErrorDialog(response.getMessage(), this);
                    webService.progressDialog.dismiss();
                } else if (code.equals("01")) {
                    DialogUtils.showErrorDialog(response.getErrorMessage(), this);
                    webService.progressDialog.dismiss();
                } else if (code.equals("00")) {
                    // The response message is itself JSON whose "Message" key holds the rate
                    // array. If the key is absent, getJSONArray throws and the outer catch shows
                    // the generic server error.
                    JSONObject res = new JSONObject(response.getMessage());
                    JSONArray resArray = res.getJSONArray("Message");

                    List<MiniStatementItem> statmntList = new ArrayList<>();
                    // If an entry lacks one of the four keys, the loop stops but the items added
                    // before it are kept. For example, if the third entry has no MidRate, the
                    // first two rates are still shown.
                    try {

                        for (int i = 0; i < resArray.length(); i++) {

                            JSONObject statementObj = resArray.getJSONObject(i);

                            MiniStatementItem item = new MiniStatementItem();
                            // Rates are kept as the server's strings; nothing here parses them as
                            // numbers.
                            item.buyRate = statementObj.getString("BuyRate");
                            item.saleRate = statementObj.getString("SaleRate");
                            item.midRate = statementObj.getString("MidRate");
                            item.currencyName = statementObj.getString("CurrencyName");
                            statmntList.add(item);

                            // The header row is styled once, when the first rate arrives
                            if (i == 0) {
                                listHeader.setVisibility(View.VISIBLE);
                                listHeader.setBackgroundResource(R.color.tabborder);
                                buyRateLabel.setBackgroundResource(R.color.tabborder);
                                sellRateLabel.setBackgroundResource(R.color.tabborder);
                                currencyLabel.setBackgroundResource(R.color.tabborder);
                                midRateLabel.setBackgroundResource(R.color.tabborder);

                                midRateLabel.setTypeface(typeface);
                                currencyLabel.setTypeface(typeface);
                                buyRateLabel.setTypeface(typeface);
                                sellRateLabel.setTypeface(typeface);

                                midRateLabel.setTextSize(14);
                                currencyLabel.setTextSize(14);
                                buyRateLabel.setTextSize(14);
                                sellRateLabel.setTextSize(14);

                                buyRateLabel.setText(getResources().getString(R.string.Buy_Rate));
                                sellRateLabel.setText(getResources().getString(R.string.Sell_Rate));
                                currencyLabel.setText(getResources().getString(R.string.Currency));
                                midRateLabel.setText(getResources().getString(R.string.Mid_Rate));

                                midRateLabel.setBackgroundResource(R.color.tabborder);
                                currencyLabel.setBackgroundResource(R.color.tabborder);
                                buyRateLabel.setBackgroundResource(R.color.tabborder);
                                sellRateLabel.setBackgroundResource(R.color.tabborder);

                                // The data cells take blueclr as background, while the labels use
                                // blueclr as text colour on the tabborder background.
                                currencyCell.setBackgroundResource(R.color.blueclr);
                                sellCell.setBackgroundResource(R.color.blueclr);
                                buyCell.setBackgroundResource(R.color.blueclr);
                                midCell.setBackgroundResource(R.color.blueclr);

                                midRateLabel.setTextColor(getResources().getColor(R.color.blueclr));
                                currencyLabel.setTextColor(getResources().getColor(R.color.blueclr));
                                buyRateLabel.setTextColor(getResources().getColor(R.color.blueclr));
                                sellRateLabel.setTextColor(getResources().getColor(R.color.blueclr));

                            }

                        }

                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                    // The adapter is set only when at least one entry parsed, so an empty array
                    // leaves the list without an adapter. Rows use the FONT_FILES[0] font, unlike
                    // the header's FONT_FILES[1].
                    if (statmntList.size() != 0) {
                        RatesAdapter custom = new RatesAdapter(ForexRates.this, statmntList, AppUtils2.loadTypeface(AppConstants.FONT_FILES[0], ForexRates.this));
                        currencyList.setAdapter(custom);
                    }

                }

            } catch (Exception e) {
                // Any parsing failure shows the generic server error. The progress dialog was
                // already dismissed before parsing began.
                e.getStackTrace();
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }

        }

    }

    /**
     * The empty body keeps the hardware back key from closing this screen, so leaving relies on
     * the back image's CancelClickListener.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this call
        // precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forexrates);
        typeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[1], this);
        final Typeface mediumTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[5], this);
        Typeface blackTypeface = AppUtils2.loadTypeface(AppConstants.FONT_FILES[2], this);

        buyRateLabel = (TextView) findViewById(R.id.txtvewbuy);
        sellRateLabel = (TextView) findViewById(R.id.txtvewsell);
        midRateLabel = (TextView) findViewById(R.id.txtvewmid);
        currencyLabel = (TextView) findViewById(R.id.txtvewcur);
        listHeader = (View) findViewById(R.id.listview_hdr);
        buyCell = (TextView) findViewById(R.id.txtb);
        sellCell = (TextView) findViewById(R.id.txts);
        midCell = (TextView) findViewById(R.id.txtm);
        currencyCell = (TextView) findViewById(R.id.txtc);

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.forex);

        RequestParams params = new RequestParams();
        RequestBuilder builder = new RequestBuilder();
        // The request is built from the EXCHANGE_RATE resource string and encoded by
        // RequestParams.encode when the task executes.
        params = builder.build(getResources().getString(R.string.EXCHANGE_RATE), this);

        // Without a network only a message is shown and webService stays null, so handleResponse
        // is never reached.
        if (DialogUtils.isNetworkAvailable(this)) {
            webService = new HttpRequestTask();
            // Context and listener are set before execute so the task can show its dialog and
            // report back to handleResponse.
            webService.context = this;
            webService.listener = this;
            webService.execute(RequestParams.encode(params));

        } else {
            DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), this);

        }

        headerText = (TextView) findViewById(R.id.form_header);
        headerText.setTypeface(typeface);
        headerText.setText(getString(R.string.Forex_Rates));
        TableLayout constrainLayout = (TableLayout) findViewById(R.id.recepit_table_layoutone);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CancelClickListener(this));
        ImageView logoutClick = (ImageView) findViewById(R.id.logout);
        logoutClick.setVisibility(View.GONE);

        // The rate list view that handleResponse attaches the adapter to.
        currencyList = (ListView) findViewById(R.id.culist);

    }

}
