package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** A history list whose rows ItemClickListener serves: a tap asks the bank for that transaction's details. */
public abstract class HistoryState implements ResponseListener {
    public Activity context;
    public List<HistoryItem> items = new ArrayList<>();
    public String selectedAccount;
}
