/*
 * Acts on the menu item at a given position and handles the server reply that may follow. The
 * constructor matches the item's key against IntentKeys.menuNames. When the boot-flag preference
 * is false it starts the matching screen directly; otherwise a few items call loadScreen.
 * loadScreen records the request key, builds parameters and runs an HttpRequestTask with this
 * object set as its ResponseListener. onResponse checks the reply and, on success, branches on the
 * recorded key. The static fields and GlobalClass.currentActivity are shared by every instance, so
 * the most recent loadScreen decides how a reply is read.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.mellenex.fib.CardManagement.CardManagementMenu;
import com.mellenex.fib.More.BeneficiaryMenu;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.Settings.SettingsMenus;
import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillpaymentMainActivity;

import java.util.ArrayList;
import java.util.Objects;

public class MenuNavigator implements ResponseListener {

    /**
     * Static, so shared by every instance: the parameters built by the most recent loadScreen
     * call.
     */
    public static RequestParams dataHolder = new RequestParams();
    /**
     * One RequestBuilder for all instances; loadScreen asks it for each request's parameters.
     */
    public final static RequestBuilder loader = new RequestBuilder();

    /**
     * Task of the most recent request; onResponse dismisses this task's progress, so a later
     * loadScreen on any instance replaces the task that a pending reply dismisses.
     */
    public static HttpRequestTask task;
    public static ResponseParser response;

    @NonNull
    public static String currentMenuKey = StringDecryptor.decrypt(-243057309203387L);

    @NonNull
    public String itemKey;
    /**
     * Both lists start empty and are replaced only when a successful reply arrives for the pair
     * key.
     */
    public ItemList secondaryList;
    public ItemList primaryList;
    /**
     * Menu names that itemKey is compared against, by index.
     */
    @NonNull
    public String[] text1;

    /**
     * Any exception inside, such as an out-of-range position, a null item or an application
     * context that is not a GlobalClass, is logged through AppUtils2.logException and nothing is
     * launched.
     */
    public MenuNavigator(ArrayList<MenuItem> menuItems, int position, Activity activity) {
        StringDecryptor.decrypt(-240476033858491L);
        // Set before the try so both fields hold values even when the try exits early.
        itemKey = StringDecryptor.decrypt(-240480328825787L);
        text1 = null;
        this.primaryList = new ItemList();
        secondaryList = new ItemList();
        try {

            GlobalClass application = (GlobalClass) activity.getApplicationContext();
            // Stored before any loadScreen call, which builds the request and sets the task
            // context from GlobalClass.currentActivity.
            GlobalClass.currentActivity = activity;
            // A null item throws here, before its key is read, and ends in the catch.
            Objects.requireNonNull(menuItems.get(position));
            itemKey = menuItems.get(position).key;
            // The comparisons below read indices 0 to 9 in order, ignoring case, and the first
            // match wins; an array shorter than the index reached throws and ends in the catch.
            text1 = IntentKeys.menuNames;
            // A false preference starts the item's screen directly; a true one makes only some
            // items act, mostly by requesting data.
            if (!AppUtils.readBooleanPref(AppConstants.bootFlagKey, activity)) {

                if (itemKey.equalsIgnoreCase(text1[0])) {
                    IntentHolder.openHome(activity);
                }

                else if (itemKey.equalsIgnoreCase(text1[1])) {
                    // The shared IntentHolder.intent is reused: setClass and setFlags replace its
                    // target and flags but leave any extras it already holds.
                    Intent intent = IntentHolder.intent;
                    intent.setClass(activity, FundsTransferMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

                else if (itemKey.equalsIgnoreCase(text1[2])) {
                    String str = StringDecryptor.decrypt(-240467443923899L);
                    IntentHolder.launch(activity, BillpaymentMainActivity.class,
                            str, StringDecryptor.decrypt(-240471738891195L));
                }

                else if (itemKey.equalsIgnoreCase(text1[3])) {
                    Intent intent = IntentHolder.intent;
                    intent.setClass(activity, BeneficiaryMenu.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

                else if (itemKey.equalsIgnoreCase(text1[4])) {
                    IntentHolder.launch(activity, GenerateQRCode.class, StringDecryptor.decrypt(-240561933204411L), activity.getString(R.string.Purchase_Transaction));
                }

                else if (itemKey.equalsIgnoreCase(text1[5])) {
                    String str7 = StringDecryptor.decrypt(-240531868433339L);
                    IntentHolder.launch(activity, CardlessWithdrawalMenu.class,
                            str7,
                            StringDecryptor.decrypt(-240518983531451L));
                }

                else if (itemKey.equalsIgnoreCase(text1[6])) {
                    Intent intent = IntentHolder.intent;
                    intent.setClass(activity, CardManagementMenu.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

                else if (itemKey.equalsIgnoreCase(text1[7])) {
                    Intent intent = IntentHolder.intent;
                    intent.setClass(activity, MoreMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }

                else if (itemKey.equalsIgnoreCase(text1[8])) {
                    Intent intent = IntentHolder.intent;
                    intent.setClass(activity, SettingsMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else  if (itemKey.equalsIgnoreCase(text1[9])) {
                    // Item 9 asks for logout confirmation in both modes.
                    AppUtils.showLogoutConfirm(activity);
                }
            } else {
                // In this mode items 0, 1 and 3 request the first key of firstKeys, secondKeys and
                // thirdKeys, and item 9 asks to log out; items 2, 4 and 5 to 8 do nothing.
                if (itemKey.equalsIgnoreCase(text1[0])) {
                    loadScreen(RequestKeys.firstKeys[0]);
                } else if (itemKey.equalsIgnoreCase(text1[1])) {
                    loadScreen(RequestKeys.secondKeys[0]);
                } else if (!itemKey.equalsIgnoreCase(text1[2])) {
                    if (itemKey.equalsIgnoreCase(text1[3])) {
                        loadScreen(RequestKeys.thirdKeys[0]);
                    }
                    else if (itemKey.equalsIgnoreCase(text1[4])) {
                    }
                    else if (itemKey.equalsIgnoreCase(text1[9])) {
                        AppUtils.showLogoutConfirm(activity);
                    }

                }
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }

    }

    /**
     * Records key in the static currentMenuKey, builds parameters for it, and runs a new
     * HttpRequestTask with this instance as listener. Exceptions are printed and no request is
     * sent.
     */
    public final void loadScreen(String key) {
        try {

            this.currentMenuKey = key;
            this.dataHolder = loader.build(key, GlobalClass.currentActivity);
            this.task = new HttpRequestTask();
            task.context = GlobalClass.currentActivity;
            task.listener = this;
            // A null from the builder throws here after task has already been replaced, so that
            // new task is never executed.
            Objects.requireNonNull(this.dataHolder);
            task.execute(RequestParams.build(this.dataHolder));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order and the first that applies decides the outcome. An empty reply
     * comes first, then a reply equal to a StringDecryptor value, then parsed code and status,
     * error code, error message and result code. Last comes the success branch chosen by
     * currentMenuKey.
     */
    @Override
    public void onResponse(String response1) {
        try {

            // Dismissed first so the progress indicator closes whatever the outcome; with no task
            // from loadScreen this throws and ends as a server error.
            this.task.progress.dismiss();
            if (!StringUtils2.normalize(response1).isEmpty() && StringUtils2.normalize(response1).length() != 0) {
                // A reply equal to this value, ignoring case, is shown as a network error rather
                // than parsed.
                if (!response1.equalsIgnoreCase(StringDecryptor.decrypt(-240523278498747L))) {
                    this.response = new ResponseParser(response1, GlobalClass.currentActivity);
                    // Code and status both empty counts as an unreadable reply.
                    if (StringUtils2.normalize(this.response.getCode()).length() == 0 && StringUtils2.normalize(this.response.getStatus()).length() == 0) {
                        AppUtils.showServerError(GlobalClass.currentActivity);
                        return;
                    } else if (this.response.getStatus().equalsIgnoreCase("V2244")) {
                        String code = this.response.getCode();
                        Activity activity = GlobalClass.currentActivity;
                    } else if (this.response.getResultCode().length() == 0 || this.response.getErrorCode().length() != 0) {
                        if (this.response.getErrorCode().equalsIgnoreCase("98")) {
                            AppUtils.showLogoutDialog(this.response.getCode(), GlobalClass.currentActivity);
                            return;
                        } else {
                            AppUtils.showErrorMessage(this.response.getCode(), GlobalClass.currentActivity);
                            return;
                        }
                    } else if (this.response.getErrorMessage().length() == 0) {
                        AppUtils.showServerError(GlobalClass.currentActivity);
                        return;
                    } else if (!this.response.getResultCode().equals("00")) {
                        AppUtils.showErrorMessage(this.response.getErrorMessage(), GlobalClass.currentActivity);
                        return;
                    } else {
                        // Success: the first key equal to currentMenuKey decides the check. The
                        // data and first keys toast when the data string is empty, and the list
                        // and second keys toast when the list is empty.
                        if (this.currentMenuKey.equalsIgnoreCase(RequestKeys.dataKeys[0])) {
                            if (this.response.getDataString(AppConstants.dataKey).length() == 0) {
                                AppUtils.showToast(GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr), GlobalClass.currentActivity);
                            }
                        } else if (this.currentMenuKey.equalsIgnoreCase(RequestKeys.listKeys[0])) {
                            if (this.response.getList(AppConstants.listKey).size() <= 0) {
                                AppUtils.showToast(GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr), GlobalClass.currentActivity);
                            }
                        } else if (this.currentMenuKey.equalsIgnoreCase(RequestKeys.pairKeys[0])) {
                            // For the pair key, both returned lists are stored in the instance
                            // fields.
                            this.primaryList = this.response.getList(StringDecryptor.decrypt(-240647832550331L));
                            this.secondaryList = this.response.getList(StringDecryptor.decrypt(-240695077190587L));
                            if (AppUtils.isNonEmpty(this.primaryList)) {
                                AppUtils.isNonEmpty(this.secondaryList);
                            }
                        } else if (this.currentMenuKey.equalsIgnoreCase(RequestKeys.firstKeys[0])) {
                            if (this.response.getDataString(AppConstants.dataKey).length() == 0) {
                                AppUtils.showToast(GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr), GlobalClass.currentActivity);
                            }
                        } else if (this.currentMenuKey.equalsIgnoreCase(RequestKeys.secondKeys[0])) {
                            if (this.response.getList(AppConstants.listKey).size() <= 0) {
                                AppUtils.showToast(GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr), GlobalClass.currentActivity);
                            }
                        }
                        if (this.currentMenuKey.equalsIgnoreCase(RequestKeys.thirdKeys[0])) {
                            this.response.getList(StringDecryptor.decrypt(-240776681569211L)).size();
                            return;
                        }
                        return;
                    }
                } else {
                    AppUtils.showNetworkError(GlobalClass.currentActivity);
                    return;
                }
            } else {
                AppUtils.showServerError(GlobalClass.currentActivity);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showServerError(GlobalClass.currentActivity);
            return;
        }
    }

}
