package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The biller form's biller field (when adding a biller): lists the billers of the bank's last biller list
 * ("nickname~name" entries and their codes); the biller picked is asked for its fields, and the form's
 * submit button then adds the beneficiary.
 */
public class BillerClickListener implements View.OnClickListener {

    public static final String NAMES = "names";
    public static final String CODES = "codes";
    public static final String SEPARATOR = "~";
    public static final String GET_FIELDS = "getFields";
    public static final String ADD_BILLER = "addBiller";

    public final AddBillerForm form;

    public BillerClickListener(AddBillerForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.billerItems = new ArrayList<>();
        try {
            JSONObject answer = new JSONObject(new ServerResponse(AppUtils2.billerResponse).getData());
            JSONObject data = new JSONObject(answer.getString(IntentKeys.RESPONSE_KEYS[0]));
            JSONArray names = data.getJSONArray(NAMES);
            JSONArray codes = data.getJSONArray(CODES);
            for (int i = 0; i < names.length(); i++) {
                String[] parts = names.getString(i).split(SEPARATOR);
                form.billerItems.add(new DropDownItem(parts[1], parts[0], codes.getString(i)));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        form.onTouchListenerS = DropDownHelper.attach(form, form.rv_app_drop_down, new AppDropDownAdapter(form.billerItems),
                form.onTouchListenerS, (item, position) -> pick(position));
        KeyboardUtil.hideKeyboard(form);
        DropDownHelper.showBelow(form.rv_app_drop_down, R.id.spinnerbillers);
    }

    public void pick(int position) {
        if (position < 0 || position >= form.billerItems.size()) {
            return;
        }
        DropDownItem biller = form.billerItems.get(position);
        form.billerName.setText(biller.name);
        form.billerNameString = biller.name;
        form.billerRef = biller.ref;
        form.billerCode = biller.code;
        form.thirdText.setText(biller.code);
        form.rv_app_drop_down.setVisibility(View.GONE);
        form.buttonSubmit.setOnClickListener(button -> {
            KeyboardUtil.hideKeyboard(form);
            if (form.accountType == null || form.edtcustnumber.getText().toString().trim().isEmpty()
                    || form.edtbenname.getText().toString().trim().isEmpty()) {
                Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }
            form.requestType = ADD_BILLER;
            form.submitRequest();
        });
        form.requestType = GET_FIELDS;
        form.submitRequest();
    }
}
