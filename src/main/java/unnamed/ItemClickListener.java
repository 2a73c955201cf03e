/*
 * Click handler for one row of a HistoryState list, bound to that row's position. A click sends a
 * request carrying the row's utr, with HistoryState as the response listener. It then records the
 * row's account as selectedAccount and stores the utr and account pair through LabelLoader.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final HistoryState owner;
    public ItemClickListener(HistoryState owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    @Override
    public void onClick(View v) {

       String utr = owner.items.get(position).utr;

        try {
            new RequestParams();
            RequestBuilder obj = new RequestBuilder();
            HashMap<String,String> hpa =obj.build(StringDecryptor.decrypt(-212923818654651L), owner.context);
            // The preference lookup defaults to null when the key is absent, so null is what
            // DialogUtils.encodeValue receives in that case.
            hpa.put(StringDecryptor.decrypt(-213069847542715L),
                    DialogUtils.encodeValue(owner.context.getSharedPreferences(StringDecryptor.decrypt(-365887175611L), Context.MODE_PRIVATE).getString(StringDecryptor.decrypt(-468966390715L), null)));
            hpa.put(StringDecryptor.decrypt(-213134272052155L), utr);

            if (DialogUtils.isNetworkAvailable(owner.context)) {
                HttpRequestTask request = new HttpRequestTask();
                request.context = owner.context;
                request.listener = owner;
                String parameters = RequestParams.encode(hpa);
                request.send(parameters);


            } else {
                DialogUtils.showMessage(owner.context.getResources().getString(R.string.isInternetConnection), owner.context);

            }

        }catch(
        Exception ex)

        {
            AppUtils2.logException(ex);
        }
        // These steps run whether or not the request was sent, because the catch above only logs;
        // they read the same row again by position.
        owner.selectedAccount=owner.items.get(position).account;
        ArrayList<String> serviceParams=new ArrayList<>();
        serviceParams.add(owner.items.get(position).utr);
        serviceParams.add(owner.items.get(position).account);

        LabelLoader.saveList(serviceParams,StringDecryptor.decrypt(-212880868981691L),owner.context);





    }

}
