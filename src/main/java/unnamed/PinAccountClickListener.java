package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The PIN form's card field: opens the drop-down of the cards that the card menu stored
 * ("number~description" entries); choosing one puts its number in the field.
 */
public class PinAccountClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final GeneratenactivatepinForm form;

    public PinAccountClickListener(GeneratenactivatepinForm form) {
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
        form.touchListener = new RecyclerTouchListener(form, this);
        form.dropDownList.addOnItemTouchListener(form.touchListener);
        KeyboardUtil.hideKeyboard(form);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) form.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
        form.dropDownList.requestLayout();
        form.dropDownList.setVisibility(View.VISIBLE);
        form.dropDownList.requestFocus();
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem card = form.dropDownItems.get(position);
        form.accountInput.setText(card.name);
        form.cardNumber = card.name;
        form.selectedValue = card.code;
        form.dropDownList.setVisibility(View.GONE);
    }
}
