package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.CardManagement.CardManagementMenu;
import com.mellenex.fib.CardManagement.CardlessATMForm;
import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.CardManagement.ChangeResetPin;
import com.mellenex.fib.CardManagement.FawryMenu;
import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;
import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.CardManagement.UnBlockatmForm;
import com.mellenex.fib.More.BeneficiaryMenu;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.More.Merchant;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.More.RaiseDispute;
import com.mellenex.fib.Settings.AccountopnActivity;
import com.mellenex.fib.Settings.AddDelStandingOrder;
import com.mellenex.fib.Settings.ChangeMpin_New;
import com.mellenex.fib.Settings.FingerprintMenuActivity;
import com.mellenex.fib.Settings.SettingsMenus;
import com.mellenex.fib.Settings.StandingOrderMenus;
import com.mellenex.fib.dialogs.ChangeLangCustomDialog;
import com.mellenex.fib.dialogs.LogoutConfirmCustomDialog;
import com.mellenex.fib.dialogs.SingleButCustomDialog;
import com.mellenex.fib.gmppui.GMPPHomeActivity;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.postlogin.ft.trf.History;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillpaymentMainActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardsActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTSamebankActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.OtherCardsBene;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.SamebankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.AppConstants;
import unnamed.AppUtils;

public class NavigationTest extends BankTestBase {

    @Test
    public void drawerEntriesOpenTheirMenus() {
        DashBoardActivity dashboard = loginAsAhmed();
        click(dashboard, R.id.back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dashboard.drawerLayout.computeScroll(); // the frame that draws the sliding drawer
        assertTrue(dashboard.drawerLayout.isDrawerVisible(Gravity.LEFT));

        ListView drawer = dashboard.findViewById(R.id.navMenuList);
        Class<?>[] screens = {DashBoardActivity.class, FundsTransferMenus.class, BillpaymentMainActivity.class,
                BeneficiaryMenu.class, GenerateQRCode.class, CardlessWithdrawalMenu.class, CardManagementMenu.class,
                MoreMenus.class, SettingsMenus.class};
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            next(dashboard, screens[i].asSubclass(Activity.class));
        }
        drawer.performItemClick(drawer.getChildAt(9), 9, 9);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutConfirmCustomDialog);
    }

    /** Taps each entry of a menu and checks the screen it opens (entries that ask the bank first wait for it). */
    private void entriesOpen(Class<? extends Activity> type, Class<?>... screens) {
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) {
                continue;
            }
            Activity menu = openAsAhmed(type);
            shadowOf(menu.getApplication()).clearNextStartedActivities();
            tapItem(menu.findViewById(R.id.comRecyList), i);
            waitForAnswer();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " entry " + i, started);
            assertEquals(type.getSimpleName() + " entry " + i, screens[i].getName(), started.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
        }
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        entriesOpen(FundsTransferMenus.class, BetweenOwnAccount.class, FTSamebankActivity.class,
                FTOtherCardsActivity.class, StandingOrderMenus.class, GMPPHomeActivity.class);
        entriesOpen(MoreMenus.class, History.class, RaiseDispute.class, Merchant.class, ServiceTransactions.class);
        entriesOpen(SettingsMenus.class, ChangeMpin_New.class, null, FingerprintMenuActivity.class, AccountopnActivity.class);
        entriesOpen(CardManagementMenu.class, GeneratenactivatepinForm.class, ChangeResetPin.class,
                UnBlockatmForm.class, FawryMenu.class);
        entriesOpen(BeneficiaryMenu.class, SamebankActivity.class, OtherCardsBene.class, BillpaymentMainActivity.class);
        entriesOpen(CardlessWithdrawalMenu.class, GenerateVoucher.class, Remittance.class, CardlessATMForm.class,
                CardlessHistory.class);
        entriesOpen(FawryMenu.class, GenerateVoucher.class, CardlessWithdrawal.class);
        entriesOpen(StandingOrderMenus.class, AddDelStandingOrder.class, AddDelStandingOrder.class);
    }

    /** The lost art stands in as shapes: a menu's entries have icons of their own colours, and a header's buttons show their words. */
    @Test
    public void menuIconsAreToldApartAndHeaderButtonsShowTheirWords() {
        FundsTransferMenus menu = openAsAhmed(FundsTransferMenus.class);
        RecyclerView entries = menu.findViewById(R.id.comRecyList);
        texts(entries);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            ImageView icon = entries.getChildAt(i).findViewById(R.id.menuIcon);
            colours.add(((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor());
        }
        assertEquals(5, entries.getChildCount());
        assertEquals(5, colours.size());
        assertFalse(colours.contains(Color.WHITE));
        ImageView back = menu.findViewById(R.id.back);
        assertEquals("Back", back.getContentDescription().toString());
        assertNotNull(back.getBackground());
    }

    @Test
    public void changingTheLanguageFlipsItAndAsksToLogInAgain() {
        String[][] shown = {{"تسجيل الدخول", "أسعار صرف العملات", "مواقعنا", "الرئيسية", "تسجيل الخروج"},
                {"Log in", "Forex Rates", "Locate Us", "Home", "Logout"}};
        for (String language : new String[]{"ar", "en"}) {
            SettingsMenus settings = openAsAhmed(SettingsMenus.class);
            tapItem(settings.findViewById(R.id.comRecyList), 1);
            assertTrue(ShadowDialog.getLatestDialog() instanceof ChangeLangCustomDialog);
            clickDialog(R.id.acceptBtn);

            assertEquals(language, AppUtils.readStringPref(AppConstants.langKey, settings));
            assertEquals(language, Locale.getDefault().getLanguage());
            assertEquals(language, settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertTrue(ShadowDialog.getLatestDialog() instanceof SingleButCustomDialog);
            clickDialog(R.id.okBtn);
            LoginActivity login = next(settings, LoginActivity.class);
            String[] texts = shown[language.equals("ar") ? 0 : 1];
            assertEquals(texts[0], text(login, R.id.loginBtn));
            assertEquals(texts[1], text(login, R.id.forexRates));
            assertEquals(texts[2], text(login, R.id.locateUs));
            ListView drawer = loginAsAhmed().findViewById(R.id.navMenuList);
            assertEquals(texts[3], drawer.getItemAtPosition(0).toString());
            assertEquals(texts[4], drawer.getItemAtPosition(9).toString());
        }
    }

    @Test
    public void profilePictureIsTakenShownAndRemoved() {
        DashBoardActivity dashboard = loginAsAhmed();
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(dashboard, R.id.navCusProfPic);
        clickDialog(R.id.take_photo);
        Intent camera = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(photo, ((android.graphics.drawable.BitmapDrawable) dashboard.profilePic.getDrawable()).getBitmap());
        String stored = dashboard.getSharedPreferences(com.mellenex.fib.ui.Navigation.prefsName, 0).getString("profilePhoto", null);
        assertNotNull(stored);

        // the next screen shows the stored photo; then it is removed
        DashBoardActivity again = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        assertEquals(40, ((android.graphics.drawable.BitmapDrawable) again.profilePic.getDrawable()).getBitmap().getWidth());
        click(again, R.id.navCusProfPic);
        clickDialog(R.id.remove_photo);
        assertNull(again.getSharedPreferences(com.mellenex.fib.ui.Navigation.prefsName, 0).getString("profilePhoto", null));
    }

    @Test
    public void menusShowTheRecentTransactionsOfTheirKind() {
        LinearLayout transfers = openAsAhmed(FundsTransferMenus.class).findViewById(R.id.recentTrxLay);
        assertEquals(2, transfers.getChildCount());
        assertTrue(((TextView) transfers.getChildAt(0)).getText().toString().contains("To 0011000234567 Sara Hassan"));

        LinearLayout cards = openAsAhmed(CardManagementMenu.class).findViewById(R.id.recentTrxLay);
        assertEquals(1, cards.getChildCount());
        assertTrue(((TextView) cards.getChildAt(0)).getText().toString().contains("PIN reset"));
        assertFalse(((TextView) cards.getChildAt(0)).getText().toString().contains("Sara"));
    }
}
