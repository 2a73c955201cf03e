/*
 * Shows billers as a spaced list for the transfer flow. The arguments hold a JSON text whose
 * status field must equal an expected value, and a nested JSON text under primaryKeys[0] gives an
 * array of biller objects. Each object fills a BillerItem from seven string fields, and the list
 * is shown through BillersWithBeneTransferAdapter. The ButterKnife binding made in onCreateView is
 * released in onDestroyView.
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

import com.mellenex.fib.commadpter.BillersWithBeneTransferAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BillerItem;
import unnamed.ItemOffsetDecoration;
import unnamed.IntentKeys;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;

public class BillerWithBeneListTransferFragment extends Fragment {
    /**
     * Survives view rebuilds and is cleared before each refill to avoid repeated entries.
     */
    public ArrayList<BillerItem> listvalues = new ArrayList<>();
    public Unbinder unbinder;
    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samebankbene, container, false);
        unbinder = ButterKnife.bind(this, view);

        try {
            // Keys and the expected status value come from StringDecryptor.decrypt; missing
            // arguments, bad JSON or a different status leave the list empty.
            JSONObject jsonObject = new JSONObject(getArguments().getString(StringDecryptor.decrypt(-62295020616635L)));
            String status = jsonObject.getString(StringDecryptor.decrypt(-62264955845563L));
            if (status.equals(StringDecryptor.decrypt(-62363740093371L))) {
                JSONObject data = new JSONObject(jsonObject.getString(IntentKeys.primaryKeys[0]));
                JSONArray billers = data.getJSONArray(StringDecryptor.decrypt(-62393804864443L));
                listvalues.clear();

                for (int i = 0; i < billers.length(); i++) {
                    // Any entry that is not an object, or that lacks one of the seven keys, throws
                    // and stops the loop before the adapter is set; the outer catch logs the
                    // error.
                    JSONObject biller = billers.getJSONObject(i);
                    BillerItem billerItem = new BillerItem();
                    billerItem.id = biller.getString(StringDecryptor.decrypt(-62449639439291L));
                    billerItem.categoryCode = biller.getString(StringDecryptor.decrypt(-62514063948731L));
                    billerItem.number = biller.getString(StringDecryptor.decrypt(-62466819308475L));
                    billerItem.status = biller.getString(StringDecryptor.decrypt(-62544128719803L));
                    billerItem.mode = biller.getString(StringDecryptor.decrypt(-62664387804091L));
                    billerItem.type = biller.getString(StringDecryptor.decrypt(-64914950667195L));
                    // The name is read with the same decrypt argument that
                    // BillerWithBeneListFragment uses for its name field.
                    billerItem.name = biller.getString(StringDecryptor.decrypt(-62213416238011L));

                    try {
                        listvalues.add(billerItem);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
                miniitemlist.setLayoutManager(new LinearLayoutManager(getActivity()));

                ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
                // Item spacing comes from the item_offset dimension resource.
                miniitemlist.addItemDecoration(itemDecoration);

                BillersWithBeneTransferAdapter theMiniAdapter = new BillersWithBeneTransferAdapter(getActivity(), listvalues);
                miniitemlist.setAdapter(theMiniAdapter);
            }

        } catch (Exception e) {
            AppUtils2.logException(e);

        }
        // The inflated view is returned in every case, filled or not.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding from onCreateView; the binding throws if unbind is called again.
        unbinder.unbind();
    }
}
