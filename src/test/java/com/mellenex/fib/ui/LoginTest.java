package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.Settings.FingerprintMenuActivity;
import com.mellenex.fib.Settings.ForceChangeMpin;
import com.mellenex.fib.Settings.SettingsMenus;
import com.mellenex.fib.dialogs.LogoutConfirmCustomDialog;
import com.mellenex.fib.dialogs.ResetDeviceIdConfirmCustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import unnamed.MessageDialog;

public class LoginTest extends BankTestBase {

    @Test
    public void loginShowsTheCustomersAccounts() {
        LoginActivity login = login("ahmed", "1234");
        DashBoardActivity dashboard = next(login, DashBoardActivity.class);

        LinearLayout accounts = dashboard.findViewById(R.id.accountsList);
        assertEquals(2, accounts.getChildCount());
        assertEquals("0011000123456", ((TextView) accounts.getChildAt(0).findViewById(R.id.accountNumber)).getText().toString());
        assertEquals("1250000.00 IQD", ((TextView) accounts.getChildAt(0).findViewById(R.id.accountBalance)).getText().toString());
        assertEquals(1, bank.openSessions("ahmed"));
    }

    @Test
    public void wrongMpinOrEmptyFieldStaysOnTheLoginScreen() {
        LoginActivity login = login("ahmed", "9999");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals("Invalid user ID or MPIN.", dialogText(R.id.message));
        assertNull(shadowOf(login).getNextStartedActivity());

        login = login("", "1234");
        assertEquals(login.getString(R.string.txtEmpty), dialogText(R.id.message));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, bank.openSessions("ahmed"));
    }

    @Test
    public void lockedUserAndUnreachableBankStayOnTheLoginScreen() {
        for (int i = 0; i < 3; i++) {
            login("ahmed", "9999");
        }
        LoginActivity login = login("ahmed", "1234");
        assertEquals("Your account is locked.", dialogText(R.id.message));
        assertEquals("", login.mpin.getText().toString());

        bank.stop();
        login = login("sara", "4321");
        assertEquals(login.getString(R.string.servErr), dialogText(R.id.message));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unknownDeviceIsResetByOneTimeCode() {
        LoginActivity login = login("omar", "1111");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResetDeviceIdConfirmCustomDialog);

        clickDialog(R.id.acceptBtn);
        waitForAnswer();
        LoginOTPActivity otp = next(login, LoginOTPActivity.class);
        type(otp, R.id.otp, bank.lastOtp());
        click(otp, R.id.verifyBtn);
        waitForAnswer();
        next(otp, LoginActivity.class);
        assertEquals(DEVICE, bank.registeredDevice("omar"));

        next(login("omar", "1111"), DashBoardActivity.class);
    }

    @Test
    public void firstLoginTakesTheAgreementAndAForcedMpinChange() {
        UserAgreementActivity agreement = next(login("sara", "4321"), UserAgreementActivity.class);
        click(agreement, R.id.agreeBtn);
        waitForAnswer();
        assertTrue(bank.agreementAccepted("sara"));

        ForceChangeMpin change = next(agreement, ForceChangeMpin.class);
        type(change, R.id.curmpin, "4321");
        type(change, R.id.newmpin, "5678");
        type(change, R.id.confmpin, "5678");
        click(change, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Your MPIN has been changed.", dialogText(R.id.message));

        login("sara", "4321");
        assertEquals("Invalid user ID or MPIN.", dialogText(R.id.message));
        next(login("sara", "5678"), DashBoardActivity.class);
    }

    @Test
    public void logoutEndsTheSessionAndAnEndedSessionReturnsToLogin() {
        DashBoardActivity dashboard = loginAsAhmed();
        click(dashboard, R.id.logout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutConfirmCustomDialog);
        clickDialog(R.id.acceptBtn);
        waitForAnswer();
        assertEquals(0, bank.openSessions("ahmed"));
        assertEquals("You have been logged out.", dialogText(R.id.message));
        clickDialog(R.id.okBtn);
        next(dashboard, LoginActivity.class);

        // the app still holds the ended session: the bank refuses it and the app returns to login
        ForceChangeMpin change = Robolectric.buildActivity(ForceChangeMpin.class).setup().get();
        type(change, R.id.curmpin, "1234");
        type(change, R.id.newmpin, "5678");
        type(change, R.id.confmpin, "5678");
        click(change, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals(change.getString(R.string.appSessionExpMessage), dialogText(R.id.message));
        clickDialog(R.id.okBtn);
        next(change, LoginActivity.class);
        assertEquals("1234", bank.mpin("ahmed"));
    }

    @Test
    public void fingerprintLoginOnceTurnedOnInSettingsAndRefusedWhereItIsOff() {
        assertEquals(View.GONE, startApp().findViewById(R.id.fingerprintLogin).getVisibility());
        FingerprintMenuActivity settings = openMenuEntry(SettingsMenus.class, 2, FingerprintMenuActivity.class);
        ShadowFingerprintManager sensor = Shadow.extract(settings.getSystemService(FingerprintManager.class));
        sensor.setDefaultFingerprints(1);
        settings.fingerprintSwitch.setChecked(true);
        settings.termsCheckBox.setChecked(true);
        click(settings, R.id.txtvewsubmit);
        waitForAnswer();

        LoginActivity login = startApp();
        type(login, R.id.userId, "ahmed");
        click(login, R.id.fingerprintLogin);
        sensor.authenticationFails();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Fingerprint not recognized", dialogText(R.id.message)); // the device's message
        assertNull(shadowOf(login).getNextStartedActivity());
        click(login, R.id.fingerprintLogin);
        sensor.authenticationSucceeds();
        waitForAnswer();
        next(login, DashBoardActivity.class);

        login = startApp();
        type(login, R.id.userId, "sara");
        click(login, R.id.fingerprintLogin);
        sensor.authenticationSucceeds();
        waitForAnswer();
        assertEquals("Fingerprint login is not turned on for this user ID on this device.", dialogText(R.id.message));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
