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

import com.mellenex.fib.commadpter.BeneficairyAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppUtils2;
import unnamed.BeneficiaryItem;
import unnamed.IntentKeys;
import unnamed.ItemOffsetDecoration;
import unnamed.StringDecryptor;

/**
 * Fragment showing the same-bank beneficiary list.
 */

public class SameBankListFragment extends Fragment {

    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;
    public Unbinder unbinder;

    public ArrayList<BeneficiaryItem> beneficiaries = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_samebankbene, container, false);
        unbinder = ButterKnife.bind(this, v);
        try {
            // Arguments must hold a JSON string under a fixed key. A missing argument or bad JSON
            // is logged and the view comes back with no adapter.
            JSONObject object = new JSONObject(getArguments()
                    .getString(StringDecryptor.decrypt(-42817343929275L)));
            String statusAlt = object.getString(StringDecryptor.decrypt(-45140921236411L));
            // Only this status value builds the list. Any other leaves the RecyclerView empty.
            if (statusAlt.equals(StringDecryptor.decrypt(-45085086661563L))) {
                // The message field is itself a JSON string and is parsed a second time.
                JSONObject object1 = new JSONObject(object
                        .getString(IntentKeys.extraKeys[0]));
                JSONArray array = object1.getJSONArray(StringDecryptor.decrypt(-45097971563451L));
                // The list is a field that outlives the view, so clearing it stops a recreated
                // view from repeating entries.
                beneficiaries.clear();
                for (int i = 0; i < array.length(); i++) {
                    String ben = array.getString(i);
                    // Each entry needs at least four delimited parts: name, account number, bank
                    // name, beneficiary id. Fewer parts throw out of the loop, and no adapter is
                    // set. Extra parts are ignored.
                    String[] benlist = ben.split(StringDecryptor.decrypt(-45248295418811L));
                    BeneficiaryItem item = new BeneficiaryItem();
                    item.name = benlist[0];
                    item.accountNumber = benlist[1];
                    item.bankName = benlist[2];
                    item.beneficiaryId = benlist[3];
                    try {
                        beneficiaries.add(item);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                miniitemlist.setLayoutManager(llm);
                RecyclerView.ItemDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
                miniitemlist.addItemDecoration(itemDecoration);
                BeneficairyAdapter adapter = new BeneficairyAdapter(getActivity(), beneficiaries);
                miniitemlist.setAdapter(adapter);
            }

        } catch (Exception e) {
            AppUtils2.logException(e);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding a second time throws, so this pairs with the single bind in onCreateView.
        unbinder.unbind();
    }
}
