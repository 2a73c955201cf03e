package com.mellenex.fib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.DashBoardActivity;
import com.mellenex.fib.ui.LoginActivity;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import bank.BankServer;

/** Starts the bank stand-in for each test and drives the app's screens as a person does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BankTestBase {

    public static final String DEVICE = "device-4711";

    public BankServer bank;

    @Before
    public void startBank() {
        bank = BankServer.start(0);
        System.setProperty("fib.server", bank.url());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // the FileProvider keeps the folders that it found first, and each test has folders of its own
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void stopBank() {
        bank.stop();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on another thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether a progress dialog is in front: a request is in flight. */
    private static boolean progressShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest instanceof android.app.ProgressDialog && latest.isShowing();
    }

    /** Waits until the answer to the request in flight has been handled: its progress dialog is gone. */
    public static void waitForAnswer() {
        waitFor(() -> !progressShowing());
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        });
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view of the screen. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** All the texts under a view, in order, each followed by a line break; a list is laid out tall enough for all its rows. */
    public static String texts(View view) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1000, 100000);
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Checks that each field of the screen shows a hint of what it takes. */
    public static void assertHinted(Activity screen, int... fields) {
        for (int field : fields) {
            CharSequence hint = ((TextView) screen.findViewById(field)).getHint();
            assertTrue(screen.getResources().getResourceEntryName(field), hint != null && hint.length() > 0);
        }
    }

    /** The text of a view of the dialog in front. */
    public static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    public static void clickDialog(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an entry of a list as a finger does: a short touch on the entry's view. */
    public static void tapItem(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drop-down list of a form's field and picks its entry. */
    public static void pickFromDropDown(Activity form, int field, int position) {
        click(form, field);
        tapItem(form.findViewById(R.id.rv_app_drop_down), position);
    }

    /** Clicks a view of a row of a screen's list. */
    public static void clickInRow(Activity screen, int list, int position, int view) {
        RecyclerView rows = screen.findViewById(list);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the day in the date picker that the field opens. */
    public static void pickDate(Activity form, int field, LocalDate day) {
        click(form, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that the activity started, now running. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static LoginActivity startApp() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in from the launcher and waits for the bank's answer. */
    public static LoginActivity login(String user, String mpin) {
        LoginActivity login = startApp();
        type(login, R.id.userId, user);
        type(login, R.id.mpin, mpin);
        click(login, R.id.loginBtn);
        waitForAnswer();
        return login;
    }

    /** Logs in as ahmed; gives his dashboard. */
    public static DashBoardActivity loginAsAhmed() {
        return next(login("ahmed", "1234"), DashBoardActivity.class);
    }

    /** Starts a screen directly (the customer logged in before) and waits for what it asked the bank. */
    public static <T extends Activity> T startScreen(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        waitForAnswer();
        return screen;
    }

    /** Logs in as ahmed and starts a screen, such as a menu, once the bank answered what it asked. */
    public static <T extends Activity> T openAsAhmed(Class<T> type) {
        loginAsAhmed();
        return startScreen(type);
    }

    /** Taps a menu's entry; gives the screen that it opened, once the bank answered what the entry and the screen asked. */
    public static <T extends Activity> T openEntry(Activity menu, int entry, Class<T> screen) {
        tapItem(menu.findViewById(R.id.comRecyList), entry);
        waitForAnswer();
        T opened = next(menu, screen);
        waitForAnswer();
        return opened;
    }

    /** Logs in as ahmed, opens the menu and taps its entry; gives the screen that the entry opened. */
    public static <T extends Activity> T openMenuEntry(Class<? extends Activity> menu, int entry, Class<T> screen) {
        return openEntry(openAsAhmed(menu), entry, screen);
    }

    /** Enters the MPIN in the confirmation that the screen opened and confirms; gives the confirmation once the bank
     *  answered: the next screen started or the answer handled (the screens with a QR code keep a progress dialog up). */
    public static Confirmation_MPINActivity enterMpin(Activity from, String mpin) {
        Confirmation_MPINActivity confirmation = next(from, Confirmation_MPINActivity.class);
        type(confirmation, R.id.txt_pin_entry, mpin);
        click(confirmation, R.id.txtvewsubmit);
        waitFor(() -> shadowOf(confirmation).peekNextStartedActivity() != null || !progressShowing());
        return confirmation;
    }

    /** Enters the MPIN in the confirmation that the screen opened; gives the result screen that the confirmation opened. */
    public static <T extends Activity> T enterMpin(Activity from, String mpin, Class<T> result) {
        return next(enterMpin(from, mpin), result);
    }

    /** Confirms the summary that the MPIN check shows, then enters the MPIN; gives the confirmation once the bank answered. */
    public static Confirmation_MPINActivity confirmWithMpin(Activity form, String mpin) {
        MpinCheck check = next(form, MpinCheck.class);
        click(check, R.id.txtvewsubmit);
        return enterMpin(check, mpin);
    }

    /** Through the MPIN check and confirmation with the MPIN; gives the result screen that the confirmation opened. */
    public static <T extends Activity> T confirmWithMpin(Activity form, String mpin, Class<T> result) {
        return next(confirmWithMpin(form, mpin), result);
    }
}
