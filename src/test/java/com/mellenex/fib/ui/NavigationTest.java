package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.CardManagement.CardManagementMenu;
import com.mellenex.fib.More.BeneficiaryMenu;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.Settings.SettingsMenus;
import com.mellenex.fib.dialogs.LogoutConfirmCustomDialog;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillpaymentMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NavigationTest extends BankTestBase {

    private DashBoardActivity dashboard() {
        return next(login("ahmed", "1234"), DashBoardActivity.class);
    }

    @Test
    public void drawerEntriesOpenTheirMenus() {
        DashBoardActivity dashboard = dashboard();
        click(dashboard, R.id.back);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dashboard.drawerLayout.computeScroll(); // the frame that draws the sliding drawer
        assertTrue(dashboard.drawerLayout.isDrawerVisible(Gravity.LEFT));

        ListView drawer = dashboard.findViewById(R.id.navMenuList);
        Class<?>[] screens = {DashBoardActivity.class, FundsTransferMenus.class, BillpaymentMainActivity.class,
                BeneficiaryMenu.class, GenerateQRCode.class, CardlessWithdrawalMenu.class, CardManagementMenu.class,
                MoreMenus.class, SettingsMenus.class};
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        drawer.performItemClick(drawer.getChildAt(9), 9, 9);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutConfirmCustomDialog);
    }
}
