package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

/** What the drop-down fields share: reading their "number~description" lists and opening the list below a field. */
public class DropDownHelper {

    /** Where a list's entries come from; reading may fail (the failure is logged). */
    public interface Source<T> {
        T read() throws Exception;
    }

    /** One "number~description" entry (the description optional) as a drop-down item. */
    public static DropDownItem item(String entry) {
        String[] parts = entry.split("~", 2);
        return new DropDownItem(parts[0], parts.length > 1 ? parts[1] : "");
    }

    /** The entries of a JSON array of texts (a stored list) as items; on an error, logged, the items read so far. */
    public static ArrayList<DropDownItem> fromJson(Source<String> json) {
        ArrayList<DropDownItem> items = new ArrayList<>();
        try {
            JSONArray entries = new JSONArray(json.read());
            for (int i = 0; i < entries.length(); i++) {
                items.add(item(entries.getString(i)));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        return items;
    }

    /** The entries of a list (a bank's answer) as items; on an error, logged, the items read so far. */
    public static ArrayList<DropDownItem> fromList(Source<? extends Iterable<?>> list) {
        ArrayList<DropDownItem> items = new ArrayList<>();
        try {
            for (Object entry : list.read()) {
                items.add(item(String.valueOf(entry)));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        return items;
    }

    /**
     * Gives the list its items and a new touch listener for the taps (in place of the old one, which may be
     * null); returns the new listener, which the screen keeps.
     */
    public static RecyclerTouchListener attach(Activity activity, RecyclerView list, RecyclerView.Adapter<?> adapter,
                                               RecyclerTouchListener old, RecyclerTouchListener.ItemClickCallback callback) {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.removeOnItemTouchListener(old);
        RecyclerTouchListener touchListener = new RecyclerTouchListener(activity, callback);
        list.addOnItemTouchListener(touchListener);
        return touchListener;
    }

    /** Shows the list below the field with the given id. */
    public static void showBelow(RecyclerView list, int anchorId) {
        ((RelativeLayout.LayoutParams) list.getLayoutParams()).addRule(RelativeLayout.BELOW, anchorId);
        list.requestLayout();
        list.setVisibility(View.VISIBLE);
    }

    /** attach, then hides the keyboard and shows the list, focused, below the field with the given id. */
    public static RecyclerTouchListener open(Activity activity, RecyclerView list, RecyclerView.Adapter<?> adapter,
                                             RecyclerTouchListener old, RecyclerTouchListener.ItemClickCallback callback,
                                             int anchorId) {
        RecyclerTouchListener touchListener = attach(activity, list, adapter, old, callback);
        KeyboardUtil.hideKeyboard(activity);
        showBelow(list, anchorId);
        list.requestFocus();
        return touchListener;
    }
}
