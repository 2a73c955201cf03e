package com.mellenex.fib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Map;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ItemList;
import unnamed.JsonParser;
import unnamed.PrefKeys;
import unnamed.StatementClickListener;
import unnamed.StringUtils2;

/** The dashboard's first page: the customer's accounts and balances, as the login stored them; a tap opens its mini statement. */
public class DashBoardHome extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_home, container, false);
        LinearLayout list = view.findViewById(R.id.accountsList);
        try {
            String stored = AppUtils.readStringPref(PrefKeys.ACCOUNTS, getActivity());
            ItemList accounts = (ItemList) new JsonParser().parse(StringUtils2.decode(stored));
            for (Object item : accounts) {
                Map<?, ?> account = (Map<?, ?>) item;
                View row = inflater.inflate(R.layout.account_item, list, false);
                ((TextView) row.findViewById(R.id.accountNumber)).setText(String.valueOf(account.get("accountNumber")));
                ((TextView) row.findViewById(R.id.accountType)).setText(String.valueOf(account.get("accountType")));
                ((TextView) row.findViewById(R.id.accountBalance)).setText(account.get("balance") + " " + account.get("currency"));
                row.setOnClickListener(new StatementClickListener(getActivity(), String.valueOf(account.get("accountNumber"))));
                list.addView(row);
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        return view;
    }
}
