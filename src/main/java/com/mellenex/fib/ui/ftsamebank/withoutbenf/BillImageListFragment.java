/*
 * Builds the list view of billers from a JSON text passed in the fragment arguments. ButterKnife
 * binds miniitemlist to the inflated view. The arguments are then parsed, and if their status
 * field equals the expected value, a nested JSON text under primaryKeys[0] gives an array under
 * secondaryKeys[2]. Each array entry is a string that is split into a name and a number and then
 * shown through BillersWithBeneAdapter. onDestroyView releases the binding made in onCreateView.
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
import unnamed.IntentKeys;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;

public class BillImageListFragment extends Fragment {

    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;
    /**
     * Kept on the fragment across view rebuilds and cleared before each refill, so recreating the
     * view does not repeat entries.
     */
    public ArrayList<BillerItem> listvalues = new ArrayList<BillerItem>();

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samebankbene, container, false);
        // Binding must come before any use of miniitemlist; it fills the field from the view just
        // inflated.
        unbinder = ButterKnife.bind(this, view);
        try {

            // The argument and status keys come from StringDecryptor.decrypt; missing arguments or
            // bad JSON throw, the outer catch logs the error, and the view is returned with an
            // empty list.
            JSONObject jsonObject = new JSONObject(getArguments().getString(StringDecryptor.decrypt(-65095339293627L)));
            String status = jsonObject.getString(StringDecryptor.decrypt(-65202713476027L));

            if (status.equals(StringDecryptor.decrypt(-65164058770363L))) {
                JSONObject data = new JSONObject(jsonObject.getString(IntentKeys.primaryKeys[0]));
                JSONArray billers = data.getJSONArray(IntentKeys.secondaryKeys[2]);
                listvalues.clear();

                for (int i = 0; i < billers.length(); i++) {

                    // tokens[0] becomes the name and tokens[1] the number; an entry with no
                    // separator throws and stops the loop, and no adapter is set.
                    String[] tokens = billers.getString(i).split(StringDecryptor.decrypt(-65262843018171L));

                    BillerItem billerItem = new BillerItem();
                    billerItem.name = tokens[0];
                    billerItem.number = tokens[1];
                    try {
                        listvalues.add(billerItem);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }
                miniitemlist.setLayoutManager(new LinearLayoutManager(getActivity()));

                BillersWithBeneAdapter theMiniAdapter = new BillersWithBeneAdapter(getActivity(), listvalues);
                miniitemlist.setAdapter(theMiniAdapter);
            }
        } catch (Exception e) {
            AppUtils2.logException(e);

        }
        // The view is returned in every case, whether or not the list was filled.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears miniitemlist through the binding; a second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

}
