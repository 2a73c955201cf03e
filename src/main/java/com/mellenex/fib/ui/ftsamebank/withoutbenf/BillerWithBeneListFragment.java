/*
 * Builds a spaced list of billers from a JSON text in the fragment arguments. After ButterKnife
 * binds miniitemlist, the arguments are parsed and their status field is compared with an expected
 * value. If they match, a nested JSON text under primaryKeys[0] gives an array of biller objects.
 * Seven string fields of each object fill a BillerItem, and the items are shown through
 * BillersWithBeneAdapter with ItemOffsetDecoration spacing. onDestroyView releases the binding.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellenex.fib.commadpter.BillersWithBeneAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BillerItem;
import unnamed.ItemOffsetDecoration;
import unnamed.IntentKeys;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;

public class BillerWithBeneListFragment extends Fragment {

    /**
     * Lives as long as the fragment and is cleared before each refill, so a rebuilt view shows
     * each biller once.
     */
    public ArrayList<BillerItem> listvalues = new ArrayList<>();
    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samebankbene, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            // All keys and the expected status value come from StringDecryptor.decrypt; null
            // arguments or bad JSON end in the logged catch below.
            JSONObject jsonObject = new JSONObject(getArguments().getString(StringDecryptor.decrypt(-61844049050555L)));
            String status = jsonObject.getString(StringDecryptor.decrypt(-61796804410299L));
            if (status.equals(StringDecryptor.decrypt(-61912768527291L))) {
                JSONObject data = new JSONObject(jsonObject.getString(IntentKeys.primaryKeys[0]));
                JSONArray billers = data.getJSONArray(StringDecryptor.decrypt(-61856933952443L));
                listvalues.clear();

                for (int i = 0; i < billers.length(); i++) {
                    // Each entry must be a JSON object carrying all seven keys; getString throws
                    // on any missing key, which stops the loop, leaves the adapter unset and logs
                    // the error.
                    JSONObject biller = billers.getJSONObject(i);
                    BillerItem billerItem = new BillerItem();
                    billerItem.id = biller.getString(StringDecryptor.decrypt(-61929948396475L));
                    billerItem.categoryCode = biller.getString(StringDecryptor.decrypt(-62045912513467L));
                    billerItem.number = biller.getString(StringDecryptor.decrypt(-62015847742395L));
                    billerItem.status = biller.getString(StringDecryptor.decrypt(-62058797415355L));
                    billerItem.mode = biller.getString(StringDecryptor.decrypt(-62179056499643L));
                    billerItem.type = biller.getString(StringDecryptor.decrypt(-62230596107195L));
                    billerItem.name = biller.getString(StringDecryptor.decrypt(-62213416238011L));
                    try {
                        listvalues.add(billerItem);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                miniitemlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The spacing comes from the item_offset dimension resource and is added to the
                // view just inflated.
                ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
                miniitemlist.addItemDecoration(itemDecoration);
                BillersWithBeneAdapter theMiniAdapter = new BillersWithBeneAdapter(getActivity(), listvalues);
                miniitemlist.setAdapter(theMiniAdapter);
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
        // Returned even when parsing failed, so the screen shows an empty list rather than
        // crashing.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears miniitemlist through the binding made in onCreateView; unbinding twice throws.
        unbinder.unbind();
    }
}
