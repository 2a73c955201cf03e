/*
 * Builds a beneficiary list from a JSON string passed in the fragment arguments and shows it in a
 * RecyclerView. onCreateView parses that JSON and checks a status field. It then reads a nested
 * object holding an array of delimited strings and turns each string into a BeneficiaryItem. Only
 * after that does it attach the layout manager, spacing and adapter. Clicks are sent to the
 * hosting activity through TransferAdapter.ItemClickListener, and the ButterKnife binding made
 * here is released in onDestroyView.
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

import com.mellenex.fib.commadpter.TransferAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BeneficiaryItem;
import unnamed.ItemOffsetDecoration;
import unnamed.IntentKeys;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;

/*
 * Displays the list of beneficiaries.
 */

public class FTSameBankListFragment extends Fragment {

    /**
     * Reused across calls, but it is cleared only when the incoming array is non-empty.
     */
    public ArrayList<BeneficiaryItem> items = new ArrayList<BeneficiaryItem>();
    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;
    public Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_samebankbene, container, false);
        // Fills miniitemlist from rootView; the returned Unbinder is kept so onDestroyView can
        // clear the field again.
        unbinder = ButterKnife.bind(this, rootView);
        try {
            // Null arguments or bad JSON throw here; the outer catch logs the exception and the
            // view is returned with no adapter.
            JSONObject cardObject = new JSONObject(getArguments().getString(StringDecryptor.decrypt(-38741419965371L)));
            // The list is filled only when the status field equals the expected constant; any
            // other status leaves the RecyclerView empty.
            if (cardObject.getString(StringDecryptor.decrypt(-38711355194299L)).equals(StringDecryptor.decrypt(-38810139442107L))) {
                // The nested payload is stored as a JSON string, so it is parsed a second time.
                JSONObject secobject = new JSONObject(cardObject.getString(IntentKeys.RESPONSE_KEYS[0]));
                JSONArray memberarray = secobject.getJSONArray(StringDecryptor.decrypt(-38771484736443L));
                // With an empty array nothing is cleared and no adapter is attached.
                if (memberarray.length() != 0) {
                    items.clear();
                    for (int i = 0; i < memberarray.length(); i++) {
                        // Each entry is one string split into positional fields: account number,
                        // name, IBAN and bank name.
                        String[] memberstr = memberarray.getString(i).split(StringDecryptor.decrypt(-38904628722619L));
                        BeneficiaryItem memberFundInfo = new BeneficiaryItem();
                        // A short entry, such as one with three parts, sets the first three fields
                        // and then throws at memberstr[3]; that is caught below, and the item is
                        // still added without a bank name.
                        try {
                            memberFundInfo.accountNumber = memberstr[0];
                            memberFundInfo.accountName = memberstr[1];
                            memberFundInfo.iban = memberstr[2];
                            memberFundInfo.bankName = memberstr[3];
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            items.add(memberFundInfo);
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }
                    miniitemlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
                    miniitemlist.addItemDecoration(itemDecoration);
                    // The hosting activity is cast to the click listener; if it does not implement
                    // it, the ClassCastException is caught and logged.
                    miniitemlist.setAdapter(new TransferAdapter(getActivity(), items, (TransferAdapter.ItemClickListener) getActivity()));

                }
            }
        } catch (Exception ex) {
            AppUtils2.logException(ex);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field; calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

}
