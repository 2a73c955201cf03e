/*
 * Shows a three-column grid of biller entries read from a JSON response passed in the fragment's
 * arguments. onCreateView inflates and binds the layout, checks the response code, parses a nested
 * JSON object from the payload field and pairs two of its arrays by index into BeneItem objects,
 * then hands that list to a MiniItemAdapter. Any failure while reading the arguments or the JSON
 * is logged, and the view is returned without an adapter. onDestroyView releases the binding made
 * in onCreateView.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecryptor;
import unnamed.BeneItem;
import unnamed.ItemOffsetDecoration;
import unnamed.ResponseKeys;
import unnamed.ViewUtils;
import unnamed.MiniItemAdapter;

public class BillerWitoutBeneImageList extends Fragment  {
    @BindView(R.id.miniitemlist)
    public RecyclerView miniitemlist;
    public Unbinder unbinder;
    public ArrayList<BeneItem> items = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samebankbene, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment instance and this list survive onDestroyView, so clearing stops entries
        // from being duplicated when the view is created again.
        items.clear();
        try {
            String billers;
            JSONObject jsonObject;
            JSONArray billwithbene=null,billwithoutbene=null;
            JSONObject billerList;
            Bundle bundle = getArguments();
            billers = bundle.getString(StringDecryptor.decrypt(-64897770798011L));
            jsonObject = new JSONObject(billers);
            String respCode = jsonObject.getString(StringDecryptor.decrypt(-65005144980411L));
            if (respCode.equals(StringDecryptor.decrypt(-64966490274747L))) {
                String mdl = jsonObject.getString(ResponseKeys.KEYS[0]);
                // The payload field holds JSON as a string, so it is read with getString and
                // parsed a second time.
                billerList = new JSONObject(mdl);
                billwithbene = billerList.getJSONArray(StringDecryptor.decrypt(-64962195307451L));
                billwithoutbene = billerList.getJSONArray(StringDecryptor.decrypt(-65026619816891L));

                // The loop length comes from the first array only, and entry i pairs element i of
                // both arrays. If the second array is shorter, getString throws, the outer catch
                // logs it and no adapter is set. Example: three names and two values fail at i =
                // 2, after two items were added.
                for (int i = 0; i < billwithbene.length(); i++) {
                    String name = billwithbene.getString(i);
                    String value = billwithoutbene.getString(i);
                    BeneItem item = new BeneItem();
                    item.name = name;
                    item.value = value;
                    try {
                        items.add(item);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }

                miniitemlist.setHasFixedSize(false);
                // Three columns: seven items fill rows of 3, 3 and 1.
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
                miniitemlist.setLayoutManager(mLayoutManager);
                ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset2);
                miniitemlist.addItemDecoration(itemDecoration);
                MiniItemAdapter miniitemAdapter = new MiniItemAdapter((AppCompatActivity) getActivity(), items);
                miniitemlist.setAdapter(miniitemAdapter);
            }
        } catch (Exception e) {
            ViewUtils.logError(e);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
