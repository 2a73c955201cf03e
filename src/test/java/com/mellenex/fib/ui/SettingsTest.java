package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.location.LocationManager;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.Settings.AccountopnActivity;
import com.mellenex.fib.Settings.ChangeMpin_New;
import com.mellenex.fib.Settings.FingerprintMenuActivity;
import com.mellenex.fib.Settings.OpenAccountForm2;
import com.mellenex.fib.Settings.SettingsMenus;
import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.locateUs.PosLoginMapActivity;
import com.mellenex.fib.locateUs.PreLoginLocationDetailsActivityNew;
import com.mellenex.fib.locateUs.PreLoginMapActivity;
import com.mellenex.fib.preloginservice.ForexRates;
import com.mellenex.fib.preloginservice.Products;
import com.mellenex.fib.preloginservice.RateUs;
import com.mellenex.fib.preloginservice.RatingForm;
import com.mellenex.fib.preloginservice.SelfRegistrationForm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

import bank.Settings;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MiniStatementItem;

public class SettingsTest extends BankTestBase {

    /** Taps an entry of the login screen and gives the screen it opens (after the bank's answer, where it asks). */
    private <T extends Activity> T loginEntry(int entry, Class<T> screen) {
        LoginActivity login = startApp();
        click(login, entry);
        waitForAnswer();
        return next(login, screen);
    }

    @Test
    public void changeMpinChangesItAtTheBankAndAWrongCurrentMpinShowsTheBanksMessage() {
        ChangeMpin_New change = openMenuEntry(SettingsMenus.class, 0, ChangeMpin_New.class);
        type(change, R.id.curmpin, "9999");
        type(change, R.id.newmpin, "5678");
        type(change, R.id.confmpin, "5678");
        click(change, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("The current MPIN is wrong.", dialogText(R.id.message));
        assertEquals("Close", dialogText(R.id.okBtn)); // the dialogs' labels, set at the start
        assertEquals("1234", bank.mpin("ahmed"));

        type(change, R.id.curmpin, "1234");
        click(change, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Your MPIN has been changed.", dialogText(R.id.message));
        assertEquals("5678", bank.mpin("ahmed"));
    }

    @Test
    public void fingerprintLoginIsRecordedAndTheNextLoginGivesItBack() {
        FingerprintMenuActivity fingerprint = openMenuEntry(SettingsMenus.class, 2, FingerprintMenuActivity.class);
        ((ShadowFingerprintManager) Shadow.extract(fingerprint.getSystemService(FingerprintManager.class))).setDefaultFingerprints(1);
        fingerprint.fingerprintSwitch.setChecked(true);
        fingerprint.termsCheckBox.setChecked(true);
        click(fingerprint, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Fingerprint login is on.", dialogText(R.id.message));
        assertTrue(Settings.fingerprintEnabled(bank, "ahmed"));

        AppConstants.saveBoolean(AppConstants.BOOLEAN_KEYS[0], false, fingerprint);
        fingerprint = openMenuEntry(SettingsMenus.class, 2, FingerprintMenuActivity.class);
        assertTrue(AppUtils.readBooleanPref(AppConstants.BOOLEAN_KEYS[0], fingerprint));
        assertTrue(fingerprint.fingerprintSwitch.isChecked());
        fingerprint.fingerprintSwitch.setChecked(false);
        click(fingerprint, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Fingerprint login is off.", dialogText(R.id.message));
        assertFalse(Settings.fingerprintEnabled(bank, "ahmed"));
    }

    /** The account opening form filled in for someone born on the day given, and sent. */
    private AccountopnActivity applyForAnAccount(LocalDate birth) {
        AccountopnActivity form = openMenuEntry(SettingsMenus.class, 3, AccountopnActivity.class);
        int[] fields = {R.id.custname, R.id.custsename, R.id.custthrname, R.id.custlname, R.id.custemail, R.id.pob,
                R.id.mobnumber, R.id.nid, R.id.nationnum, R.id.poidissue, R.id.custaddr};
        String[] values = {"Layla", "Omar", "Aziz", "Karim", "layla@example.com", "Erbil", "07701112233", "A1234567",
                "199012345", "Erbil", "Gulan Street, Erbil"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        pickFromDropDown(form, R.id.spinneridtype, 0);
        pickDate(form, R.id.dateofbirth, birth);
        pickDate(form, R.id.idissuedate, LocalDate.now().minusYears(1));
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        return form;
    }

    @Test
    public void openAnAccountWithItsThreePhotos() {
        AccountopnActivity form = applyForAnAccount(LocalDate.of(1990, 1, 15));
        Map<String, Object> application = Settings.applications(bank).get(0);
        assertEquals("NID", application.get("idType"));
        assertEquals("WAITING_FOR_PHOTOS", application.get("state"));

        OpenAccountForm2 photos = next(form, OpenAccountForm2.class);
        shadowOf(photos.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int radio : new int[]{R.id.rdPic1, R.id.rdPic2, R.id.rdPic3}) {
            click(photos, radio);
            Intent camera = shadowOf(photos).getNextStartedActivity();
            Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        }
        click(photos, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Your account opening application " + application.get("reference")
                + " has been submitted. The bank will contact you.", dialogText(R.id.message));
        assertEquals("SUBMITTED", Settings.applications(bank).get(0).get("state"));
    }

    @Test
    public void exchangeRatesListTheCurrenciesWithTheirRates() {
        ForexRates rates = loginEntry(R.id.forexRates, ForexRates.class);
        assertEquals(3, rates.currencyList.getAdapter().getCount());
        MiniStatementItem usd = (MiniStatementItem) rates.currencyList.getAdapter().getItem(0);
        assertEquals("USD", usd.currencyName);
        assertEquals("1310.00", usd.buyRate);
        assertEquals("1320.00", usd.saleRate);
        assertEquals("1315.00", usd.midRate);
    }

    @Test
    public void productsPageComesFromTheBankAndTheLoadingDialogClosesWhenItHasFinished() throws Exception {
        Products products = loginEntry(R.id.products, Products.class);
        String url = shadowOf(products.webView).getLastLoadedUrl();
        assertEquals(bank.url() + "products?lang=en", url);
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>Savings Account</h2>"));
        }
        assertTrue(products.progressDialog.isShowing());
        shadowOf(products.webView).getWebViewClient().onPageFinished(products.webView, url); // the page has loaded
        assertFalse(products.progressDialog.isShowing());
    }

    @Test
    public void rateTheAppAndAServiceThenBackToLogin() {
        RateUs rateUs = loginEntry(R.id.rateUs, RateUs.class);
        click(rateUs, R.id.apprating);
        RatingForm app = next(rateUs, RatingForm.class);
        assertHinted(app, R.id.editcif, R.id.editcomment);
        app.ratingBar.setRating(4);
        type(app, R.id.editcomment, "Easy to use");
        click(app, R.id.txtvewsubmit);
        waitForAnswer();
        ResultActivity result = next(app, ResultActivity.class);
        assertEquals("Thank you for rating the app.", text(result, R.id.txtvew1));
        click(result, R.id.okbutton1);
        next(result, LoginActivity.class);

        click(rateUs, R.id.servicerating);
        waitForAnswer();
        RatingForm service = next(rateUs, RatingForm.class);
        service.serviceSpinner.setSelection(2);
        type(service, R.id.editcomment, "Quick bill payment");
        click(service, R.id.txtvewsubmit);
        waitForAnswer();
        next(service, ResultActivity.class);
        assertEquals("4.0", Settings.ratings(bank).get(0).get("rating"));
        assertEquals("BP", Settings.ratings(bank).get(1).get("rated"));
    }

    @Test
    public void selfRegistrationIsRecordedAndAnEmptyFieldIsRefusedByTheForm() {
        SelfRegistrationForm form = loginEntry(R.id.selfRegistration, SelfRegistrationForm.class);
        assertHinted(form, R.id.edtemailid, R.id.editmobilenum, R.id.edtactnnumber, R.id.edtnationalID);
        type(form, R.id.edtemailid, "ahmed.karim@example.com");
        type(form, R.id.editmobilenum, "9647701234567");
        click(form, R.id.txtvewsubmit);
        assertEquals(form.getString(R.string.txtEmpty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.edtactnnumber, "0011000123456");
        type(form, R.id.edtnationalID, "199012345");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        PreloginResultNew result = next(form, PreloginResultNew.class);
        assertTrue(text(result, R.id.txtvew1).startsWith("Your registration request REG100001 has been received."));
        assertEquals("0011000123456", Settings.registrations(bank).get(0).get("accountNumber"));
        click(result, R.id.okbutton);
        next(result, LoginActivity.class);
    }

    @Test
    public void someoneWhoTurnedEighteenThisMonthMayApplyForAnAccount() {
        applyForAnAccount(LocalDate.now().minusYears(18).minusDays(10));
        assertEquals("WAITING_FOR_PHOTOS", Settings.applications(bank).get(0).get("state"));
    }

    @Test
    public void selfRegistrationWithoutTheOptionalEmailIsSent() {
        SelfRegistrationForm form = loginEntry(R.id.selfRegistration, SelfRegistrationForm.class);
        type(form, R.id.editmobilenum, "9647701234567");
        type(form, R.id.edtactnnumber, "0011000123456");
        type(form, R.id.edtnationalID, "199012345");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        next(form, PreloginResultNew.class);
        assertEquals("199012345", Settings.registrations(bank).get(0).get("nationalId"));
    }

    @Test
    public void contactUsShowsTheBanksAddressAndNumbers() {
        ContactUSNew contact = loginEntry(R.id.contactUs, ContactUSNew.class);
        assertEquals("care@fib.iq", contact.emailText.getText().toString());
        assertEquals("+964 66 220 0000", contact.curPinInput.getText().toString());
        assertEquals("+964 750 200 0000", contact.whatsappInput.getText().toString());
    }

    @Test
    public void locateUsShowsTheBranchesNearYouAndOnePlace() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Activity.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.19);
        here.setLongitude(44.01);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        PreLoginMapActivity map = loginEntry(R.id.locateUs, PreLoginMapActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(5, map.googleMap.markers.size());
        assertEquals(36.19, map.googleMap.markers.get(0).position.latitude, 0.0001);
        assertEquals("Erbil Main Branch", map.googleMap.markers.get(1).title);
        assertEquals(4, map.comRecyList.getAdapter().getItemCount());

        type(map, R.id.edtLocSearch, "xy"); // nothing found: no row is left to tap
        assertEquals(0, map.comRecyList.getAdapter().getItemCount());
        for (String typed : new String[]{"s", "su", "sulaymaniyah"}) { // each keystroke lists the places again
            type(map, R.id.edtLocSearch, typed);
        }
        assertEquals(1, map.comRecyList.getAdapter().getItemCount());
        GlobalClass.latitude = 0;   // no location known: the place is shown in the app
        GlobalClass.longitude = 0;
        tapItem(map.comRecyList, 0);
        PreLoginLocationDetailsActivityNew details = next(map, PreLoginLocationDetailsActivityNew.class);
        assertNull("one tap opens one screen", shadowOf(map).getNextStartedActivity());
        type(details, R.id.edtLocSearch, "s");
        type(details, R.id.edtLocSearch, "sul");
        type(details, R.id.edtLocSearch, "xy"); // nothing found: the rows shown stay, and a tap opens the one shown
        tapItem(details.comRecyList, 0);
        PosLoginMapActivity place = next(details, PosLoginMapActivity.class);
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals("Sulaymaniyah Branch", place.hdrTitle.getText().toString());
    }
}
