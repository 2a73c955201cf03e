/*
 * Handles a tap on an item in the PIN screen's drop-down list. It copies the chosen item's name
 * into both the account field and pendingValue, then hides the list. The position must be a valid
 * index into dropDownItems.
 */
package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.ChangeResetPin;

public class ChangeResetPinItemListener implements RecyclerTouchListener.ItemClickCallback {
    public final ChangeResetPin pinScreen;

    public ChangeResetPinItemListener(ChangeResetPin pinScreen) {
        this.pinScreen = pinScreen;
    }

    @Override
    public void onItemClick(View view, int position) {
        pinScreen.accountField.setText(pinScreen.dropDownItems.get(position).name);
        pinScreen.pendingValue = pinScreen.dropDownItems.get(position).name;
        String pendingField = pinScreen.dropDownItems.get(position).code;

        pinScreen.dropDownList.setVisibility(View.GONE);
    }
}
