package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.ChangeResetPin;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The PIN change form's card field: opens the drop-down of the cards that the card menu stored
 * ("number~description" entries); ChangeResetPinItemListener takes the chosen one.
 */
public class ResetPinAccountClickListener implements View.OnClickListener {

    public final ChangeResetPin form;

    public ResetPinAccountClickListener(ChangeResetPin form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.dropDownItems = new ArrayList<>();
        try {
            JSONArray cards = new JSONArray(LabelLoader.loadStoredList(form));
            for (int i = 0; i < cards.length(); i++) {
                String[] parts = cards.getString(i).split("~", 2);
                form.dropDownItems.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        form.dropDownList.setLayoutManager(new LinearLayoutManager(form));
        form.dropDownList.setAdapter(new AppSrcDropDownAdapter(form.dropDownItems, true));
        form.dropDownList.removeOnItemTouchListener(form.touchListener);
        form.touchListener = new RecyclerTouchListener(form, new ChangeResetPinItemListener(form));
        form.dropDownList.addOnItemTouchListener(form.touchListener);
        KeyboardUtil.hideKeyboard(form);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) form.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
        form.dropDownList.requestLayout();
        form.dropDownList.setVisibility(View.VISIBLE);
        form.dropDownList.requestFocus();
    }
}
