package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.UnBlockatmForm;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The card unblock form's card field: opens the drop-down of the cards that the card menu stored
 * ("number~description" entries); the chosen card fills the field and is the card to unblock.
 */
public class UnBlockAccountClickListener implements View.OnClickListener {

    public final UnBlockatmForm form;

    public UnBlockAccountClickListener(UnBlockatmForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.itemList = new ArrayList<>();
        try {
            JSONArray cards = new JSONArray(LabelLoader.loadStoredList(form));
            for (int i = 0; i < cards.length(); i++) {
                String[] parts = cards.getString(i).split("~", 2);
                form.itemList.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        form.dropDownList.setLayoutManager(new LinearLayoutManager(form));
        form.dropDownList.setAdapter(new AppSrcDropDownAdapter(form.itemList, true));
        form.dropDownList.removeOnItemTouchListener(form.loader);
        form.loader = new RecyclerTouchListener(form, (item, position) -> {
            if (position >= 0 && position < form.itemList.size()) {
                form.accountInput.setText(form.itemList.get(position).name);
                form.selectedValue = form.itemList.get(position).name;
            }
            form.dropDownList.setVisibility(View.GONE);
        });
        form.dropDownList.addOnItemTouchListener(form.loader);
        KeyboardUtil.hideKeyboard(form);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) form.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
        form.dropDownList.requestLayout();
        form.dropDownList.setVisibility(View.VISIBLE);
        form.dropDownList.requestFocus();
    }
}
