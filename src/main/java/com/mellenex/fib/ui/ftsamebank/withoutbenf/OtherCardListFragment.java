/*
 * Shows saved card beneficiaries from a JSON string in the fragment's arguments through
 * OtherCardBeneAdapter, which, unlike the transfer list, is given no click listener from the host
 * activity. onCreateView parses the argument and checks a status field against a fixed value. It
 * then splits every entry of a nested array into id, name and account number, collects them in
 * items, and sets up the RecyclerView. A failure at any step is logged and the list is left with
 * no adapter.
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

import com.mellenex.fib.commadpter.OtherCardBeneAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils2;
import unnamed.BeneficiaryItem;
import unnamed.IntentKeys;
import unnamed.ItemOffsetDecoration;
import unnamed.StringDecryptor;

public class OtherCardListFragment extends Fragment {

    /**
     * ================================
     * Variables and Components
     */

    public Unbinder unbinder;
    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;
    /**
     * Instance state that outlives the view; the clear() before filling keeps a re-created view
     * from listing entries twice.
     */
    public ArrayList<BeneficiaryItem> items = new ArrayList<BeneficiaryItem>();

    public OtherCardListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_samebankbene, container, false);
        unbinder = ButterKnife.bind(this, view);

            try {


            JSONObject jsonObject = new JSONObject(getArguments().getString(StringDecryptor.decrypt(-37964030884795L)));
            // A non-matching status is not an error: the view is simply returned with no adapter.
            if (jsonObject.getString(StringDecryptor.decrypt(-38054225198011L)).equals(StringDecryptor.decrypt(-38032750361531L))) {

                JSONObject jsonObject2 = new JSONObject(jsonObject.getString(IntentKeys.extraKeys[0]));

                // The array lives in an inner JSON object that was itself stored as a string under
                // extraKeys[0].
                JSONArray jsonArray = jsonObject2.getJSONArray(StringDecryptor.decrypt(-38114354740155L));
                items.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // For an entry split into parts p, p[0] becomes the id, p[1] the name and p[2]
                    // the account number. Extra parts are ignored, and a short entry throws,
                    // ending the setup.
                    String itemSplit[] = jsonArray.getString(i).split(StringDecryptor.decrypt(-38200254086075L));
                    BeneficiaryItem itemModel = new BeneficiaryItem();
                    itemModel.beneficiaryId = itemSplit[0];
                    itemModel.name = itemSplit[1];
                    itemModel.accountNumber = itemSplit[2];

                    try{
                        items.add(itemModel);
                    }catch (Exception e)
                    {
                        throw new RuntimeException(e);
                    }

                }
                miniitemlist.setLayoutManager(new LinearLayoutManager(getActivity()));
                RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
                miniitemlist.addItemDecoration(itemDecoration);
                OtherCardBeneAdapter itemRecyclerViewAdapter = new OtherCardBeneAdapter(getActivity(), items);
                miniitemlist.setAdapter(itemRecyclerViewAdapter);
            }

        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
