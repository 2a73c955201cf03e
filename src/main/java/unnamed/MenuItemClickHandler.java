package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellenex.fib.CardManagement.CardManagementMenu;
import com.mellenex.fib.CardManagement.FawryMenu;
import com.mellenex.fib.CardManagement.UnBlockatmForm;
import com.mellenex.fib.More.Merchant;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.Settings.AccountopnActivity;
import com.mellenex.fib.Settings.ChangeMpin_New;
import com.mellenex.fib.Settings.FingerprintMenuActivity;
import com.mellenex.fib.dialogs.ChangeLangCustomDialog;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ServiceTransactions;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A tap on an entry of the settings, more or card management menu: opens the entry's screen, or
 * sends the menu's request for the entries whose screen needs the bank's data first.
 * The entries are those of the menus' string arrays, in their order.
 */
public class MenuItemClickHandler implements RecyclerTouchListener.ItemClickCallback {

    public final Activity menu;

    public MenuItemClickHandler(Activity menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(View view, int position) {
        AppUtils.mode = position;
        if (menu instanceof MoreMenus) {
            more((MoreMenus) menu, position);
        } else if (menu instanceof CardManagementMenu) {
            cards((CardManagementMenu) menu, position);
        } else {
            settings(position);
        }
    }

    /** R.array.ProfileMenusArray: change MPIN, change language, fingerprint login, open an account. */
    public void settings(int position) {
        if (position == 0) {
            open(ChangeMpin_New.class);
        } else if (position == 1) {
            new ChangeLangCustomDialog(menu, menu.getString(R.string.changeLanguageMsg), menu.getString(R.string.changeLanguage),
                    menu.getString(R.string.Ok), menu.getString(R.string.Cancel)).show();
        } else if (position == 2) {
            open(FingerprintMenuActivity.class);
        } else if (position == 3) {
            open(AccountopnActivity.class);
        }
    }

    /** R.array.MoreMenusArray: transaction history, raise a dispute (both ask the bank first), merchant payment, service transactions. */
    public void more(MoreMenus more, int position) {
        if (position <= 1) {
            more.mode = StringDecryptor.decrypt(position == 0 ? -272447770409915L : -272520784853947L);
            RequestParams params = new RequestBuilder().build(more.mode, more);
            more.progress = new HttpRequestTask();
            more.progress.activity = more;
            more.progress.listener = more;
            more.progress.execute(RequestParams.toJson(params));
        } else if (position == 2) {
            open(Merchant.class);
        } else if (position == 3) {
            open(ServiceTransactions.class);
        }
    }

    /** R.array.CardManagementArray: generate and activate a PIN, change or reset a PIN (both need the card list), unblock a card, cardless cash. */
    public void cards(CardManagementMenu cards, int position) {
        if (position <= 1) {
            cards.pinAction = StringDecryptor.decrypt(position == 0 ? -239286327917499L : -239385112165307L);
            cards.submitRequest();
        } else if (position == 2) {
            unblockCards(cards);
        } else if (position == 3) {
            open(FawryMenu.class);
        }
    }

    /**
     * The unblock form chooses from the card list too: asks the bank for it (the menu's request), keeps it as
     * entries 0 and 1 do, then opens the form; any other answer is the menu's to show.
     */
    public void unblockCards(CardManagementMenu cards) {
        cards.pinAction = UnBlockSubmitClickListener.SERVICE;
        cards.requestTask = new HttpRequestTask();
        cards.requestTask.activity = cards;
        cards.requestTask.listener = new ResponseListener() {
            @Override
            public void onResponse(String answer) {
                ResponseParser cardList = new ResponseParser(answer, cards);
                try {
                    LabelLoader.storeList(cards, new JSONArray(new JSONObject(cardList.getData()).getString("cards")).toString());
                    open(UnBlockatmForm.class);
                } catch (Exception e) {
                    cards.onResponse(answer);
                }
            }
        };
        cards.requestTask.execute(RequestParams.toJson(new RequestBuilder().build(AppUtils2.requestNames[0], cards)));
    }

    /** Opens the entry's screen; its title extra is the entry's name. */
    public void open(Class<? extends Activity> screen) {
        Intent intent = new Intent(menu, screen);
        intent.putExtra(IntentKeys.TITLE_KEY, menu.getResources().getStringArray(menuArray())[AppUtils.mode]);
        menu.startActivity(intent);
    }

    public int menuArray() {
        return menu instanceof MoreMenus ? R.array.MoreMenusArray
                : menu instanceof CardManagementMenu ? R.array.CardManagementArray : R.array.ProfileMenusArray;
    }
}
