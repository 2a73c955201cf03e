/*
 * Static helpers shared by the app's activities. They read flags and strings from a PrefStore to
 * pick a mode and a UI language, and run device checks (file paths, a shell command, build tags,
 * an external checker) that collapse into one of two status values. They also build a session
 * token, wire RecyclerViews to grid or linear menu adapters, and show dialogs, toasts and intents.
 * The pref readers and intent reader keep their last result in the static fields lastStringValue
 * and lastBoolResult and return that field, so a read that throws hands back whatever the previous
 * call stored. setupActivity and applyWindowSetup run font reset, window flags and language sync
 * in that order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.dialogs.LogoutConfirmCustomDialog;
import com.mellenex.fib.dialogs.SingleButCustomDialog;
import com.mellenex.fib.ui.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * Every member is static; the fields are process-wide state written by the methods below and read
 * by any caller that holds the class.
 */
public class AppUtils {

    /**
     * Holds the adapter most recently built by the linear branch of setupRecyclerView or
     * setupRecyclerViewCompact; each such call replaces it, so only the latest list is reachable
     * here.
     */
    public static LinearMenuAdapter linearAdapter;
    /**
     * Same as linearAdapter but for the grid branch; overwritten on every grid setup.
     */
    public static GridMenuAdapter gridAdapter;
    /**
     * Written by buildSessionToken, which resets it to a fixed string before building, so a failed
     * build leaves that fixed string here.
     */
    public static String sessionToken;
    /**
     * Directories that isFilePresentInPaths joins with a file name and probes, in array order.
     */
    public static final String[] filePaths;
    public static String errorDialogTag;
    public static String successDialogTag;
    public static String logoutDialogTag;
    public static String lastLanguage;
    public static int mode;
    public static String[] labels;
    public static int flag;
    @NonNull
    public static String lastStringValue;
    @Nullable
    public static int lastIntValue;
    @Nullable
    public static boolean lastBoolResult;

    static {
        StringDecryptor.decrypt(-437112521571259L);
        // Fifteen entries are set once at class load; their order decides which directory is
        // probed first, and probing stops at the first hit.
        filePaths = new String[]{StringDecryptor.decrypt(-437138291375035L),StringDecryptor.decrypt(-437245665557435L),StringDecryptor.decrypt(-437318680001467L),StringDecryptor.decrypt(-437344449805243L),
        StringDecryptor.decrypt(-437443234053051L),StringDecryptor.decrypt(-437413169281979L),StringDecryptor.decrypt(-437520543464379L),StringDecryptor.decrypt(-437546313268155L),StringDecryptor.decrypt(-435424599423931L),
        StringDecryptor.decrypt(-435497613867963L),StringDecryptor.decrypt(-435626462886843L),StringDecryptor.decrypt(-435738132036539L),StringDecryptor.decrypt(-435866981055419L),StringDecryptor.decrypt(-435828326349755L),
                StringDecryptor.decrypt(-435836916284347L)};
        // These three tags are passed to MessageDialog so each dialog can tell whether it came
        // from an error, success or logout path.
        errorDialogTag = StringDecryptor.decrypt(-435927110597563L);
        successDialogTag = StringDecryptor.decrypt(-435888455891899L);
        StringDecryptor.decrypt(-435970060270523L);
        logoutDialogTag = StringDecryptor.decrypt(-436086024387515L);
        StringDecryptor.decrypt(-436043074714555L);
        StringDecryptor.decrypt(-436150448896955L);
        StringDecryptor.decrypt(-436206283471803L);
        StringDecryptor.decrypt(-436189103602619L);
        StringDecryptor.decrypt(-436253528112059L);
        StringDecryptor.decrypt(-436403851967419L);
        StringDecryptor.decrypt(-436472571444155L);
        StringDecryptor.decrypt(-438748904111035L);
        StringDecryptor.decrypt(-438723134307259L);
        StringDecryptor.decrypt(-438778968882107L);
        StringDecryptor.decrypt(-438899227966395L);
        StringDecryptor.decrypt(-438967947443131L);
        StringDecryptor.decrypt(-439015192083387L);
        StringDecryptor.decrypt(-438985127312315L);
        StringDecryptor.decrypt(-439105386396603L);
        StringDecryptor.decrypt(-439174105873339L);
        StringDecryptor.decrypt(-439238530382779L);
        StringDecryptor.decrypt(-439315839794107L);
        StringDecryptor.decrypt(-439371674368955L);
        StringDecryptor.decrypt(-439345904565179L);
        StringDecryptor.decrypt(-439414624041915L);
        StringDecryptor.decrypt(-439573537831867L);
        StringDecryptor.decrypt(-439646552275899L);
        StringDecryptor.decrypt(-439702386850747L);
        StringDecryptor.decrypt(-439779696262075L);
        StringDecryptor.decrypt(-439745336523707L);
        StringDecryptor.decrypt(-439758221425595L);
        StringDecryptor.decrypt(-437606442810299L);
        StringDecryptor.decrypt(-437735291829179L);
        StringDecryptor.decrypt(-437778241502139L);
        StringDecryptor.decrypt(-437748176731067L);
        StringDecryptor.decrypt(-437868435815355L);
        StringDecryptor.decrypt(-437919975422907L);
        StringDecryptor.decrypt(-437907090521019L);
        StringDecryptor.decrypt(-438014464703419L);
        StringDecryptor.decrypt(-438083184180155L);
        StringDecryptor.decrypt(-438087479147451L);
        lastLanguage = StringDecryptor.decrypt(-438177673460667L);
        StringDecryptor.decrypt(-438242097970107L);
        StringDecryptor.decrypt(-438293637577659L);
        StringDecryptor.decrypt(-438375241956283L);
        StringDecryptor.decrypt(-438452551367611L);
        StringDecryptor.decrypt(-438499796007867L);
        StringDecryptor.decrypt(-438620055092155L);
        StringDecryptor.decrypt(-438663004765115L);
        StringDecryptor.decrypt(-476106529651643L);
        StringDecryptor.decrypt(-476265443441595L);
        StringDecryptor.decrypt(-476347047820219L);
        StringDecryptor.decrypt(-476415767296955L);
        StringDecryptor.decrypt(-476600450890683L);
        StringDecryptor.decrypt(-476862443895739L);
        StringDecryptor.decrypt(-477141616769979L);
        StringDecryptor.decrypt(-475299075799995L);
        // mode starts at zero when the class loads.
        mode = 0;
        StringDecryptor.decrypt(-475595428543419L);
        StringDecryptor.decrypt(-475646968150971L);
        StringDecryptor.decrypt(-475728572529595L);
        StringDecryptor.decrypt(-475801586973627L);
        StringDecryptor.decrypt(-475814471875515L);
        StringDecryptor.decrypt(-475900371221435L);
        StringDecryptor.decrypt(-475981975600059L);
        StringDecryptor.decrypt(-478352797547451L);
        StringDecryptor.decrypt(-478387157285819L);
        StringDecryptor.decrypt(-478434401926075L);
        StringDecryptor.decrypt(-478558955977659L);
        StringDecryptor.decrypt(-478498826435515L);
        StringDecryptor.decrypt(-478516006304699L);
        StringDecryptor.decrypt(-478606200617915L);
        StringDecryptor.decrypt(-478610495585211L);
        StringDecryptor.decrypt(-478597610683323L);
        StringDecryptor.decrypt(-478601905650619L);
        StringDecryptor.decrypt(-478623380487099L);
        StringDecryptor.decrypt(-478627675454395L);
        StringDecryptor.decrypt(-478614790552507L);
        StringDecryptor.decrypt(-478619085519803L);
        StringDecryptor.decrypt(-478571840879547L);
        StringDecryptor.decrypt(-478576135846843L);
        new LocLDList();
        new LocLDList();
        StringDecryptor.decrypt(-478563250944955L);
        StringDecryptor.decrypt(-478567545912251L);
        // Initial value returned by readStringPref, getStoredStringValue and getIntentExtraString
        // if their very first call throws before storing anything.
        lastStringValue = StringDecryptor.decrypt(-478589020748731L);
        // lastIntValue starts at zero.
        lastIntValue = 0;
        // lastBoolResult starts from flags[1], so readBooleanPref or readSecurePref failing before
        // any success returns this value.
        lastBoolResult = AppConstants.flags[1];
        StringDecryptor.decrypt(-478593315716027L);
    }

    // Maps the combination of stored mode flags to a single mode value
    public static String resolveStoredMode(Activity context) {

        // Default result, kept when no branch matches or when a read throws; for example all four
        // flags false passes every test below and returns modeDefault.
        String storedMode = AppConstants.modeDefault;
        try {

            boolean primaryMode = readBooleanPref(AppConstants.primaryModeKey, context);
            boolean secondaryMode = readBooleanPref(AppConstants.secondaryModeKey, context);
            boolean tertiaryMode = readBooleanPref(AppConstants.tertiaryModeKey, context);
            boolean quaternaryMode = readBooleanPref(AppConstants.quaternaryModeKey, context);

            // Branches are tested top-down and the first match wins, so order matters; with all
            // four flags true every test fails (each needs at least one false flag) and the
            // default stays.
            if (!primaryMode && !tertiaryMode && !quaternaryMode && secondaryMode) {
                storedMode = AppConstants.modeDefault;
            } else if (!primaryMode && !secondaryMode && !quaternaryMode && tertiaryMode) {
                storedMode = AppConstants.tertiaryOnlyMode;
            } else if (!primaryMode && !secondaryMode && !tertiaryMode && quaternaryMode) {
                // For the single-flag quaternary and primary cases the returned mode is the key
                // constant itself rather than a separate mode constant.
                storedMode = AppConstants.quaternaryModeKey;
            } else if (!secondaryMode && !tertiaryMode && !quaternaryMode && primaryMode) {
                storedMode = AppConstants.primaryModeKey;
            } else if (primaryMode && tertiaryMode && secondaryMode && !quaternaryMode) {
                storedMode = AppConstants.primarySecondaryTertiaryMode;
            } else if (!primaryMode && tertiaryMode && secondaryMode) {
                storedMode = AppConstants.secondaryTertiaryMode;
            } else if (!secondaryMode && tertiaryMode && primaryMode) {
                storedMode = AppConstants.primaryTertiaryMode;
            } else if (!primaryMode && !secondaryMode && tertiaryMode && quaternaryMode) {
                storedMode = AppConstants.tertiaryQuaternaryMode;
            } else if (!tertiaryMode && !quaternaryMode && primaryMode && secondaryMode) {
                storedMode = AppConstants.primarySecondaryMode;
            } else if (!primaryMode && !quaternaryMode && tertiaryMode && secondaryMode) {
                storedMode = AppConstants.secondaryTertiaryMode;
            }
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
        return storedMode;
    }
    public static String getDeviceStatus(Activity context)
    {
        // Starts at statusValues[1]; it stays there if any check below throws, since the catch
        // only logs.
        String founStatus = AppConstants.statusValues[1];

        try{

            // Two fixed file names are each searched across all fifteen filePaths directories.
            boolean devStatusOne =  isFilePresentInPaths(StringDecryptor.decrypt(-425224052095931L));
            boolean devStatusTwo =  isFilePresentInPaths(StringDecryptor.decrypt(-425168217521083L));
            // Runs a shell command and counts any output line as a hit; see isDeviceRooted.
            boolean devStatusThree = isDeviceRooted();

            String buildTags = Build.TAGS;
            // Build.TAGS may be null, so the null test guards contains from a
            // NullPointerException.
            boolean devStatusFour = buildTags != null && buildTags.contains(StringDecryptor.decrypt(-425271296736187L));

            // All five checks are computed before the OR below, so each one runs even when an
            // earlier one already returned true.
            boolean devStatusFive =  SecurityUtils.checker.check(context);

            // Any single true check yields statusValues[0]; only all five false gives
            // statusValues[1].
            if (devStatusOne || devStatusTwo || devStatusThree || devStatusFour || devStatusFive){
                founStatus = AppConstants.statusValues[0];}
            else
            {
                founStatus = AppConstants.statusValues[1];
            }
        }
        catch (Exception exp) {
            AppUtils2.logError(exp);
        }
        return founStatus;
    }
    public static String getSecurityStatus(){
        // statusValues[1] is kept only when the outer try throws; every normal path either returns
        // statusValues[1] early or reaches the assignment of statusValues[0].
        String statusValue2 = AppConstants.statusValues[1];
        try
        {
            // When isActive matches flags[0] the whole file probe is skipped and the method
            // returns statusValues[0].
            boolean securityStatusTest = KeyboardUtil.isActive();
            boolean[] testFlags = AppConstants.flags;

            if (securityStatusTest != testFlags[0]) {
                boolean found = testFlags[1];
                // A single fixed path is probed; the loop form allows more entries without
                // changing the logic.
                String[] checkPaths = {StringDecryptor.decrypt(-430287818537915L)};
                try {
                    StringDecryptor.decrypt(-430343653112763L);
                    boolean exists = false;
                    for (String checkPath : checkPaths) {
                        if (new File(checkPath).exists()) {
                            exists = true;
                            break;
                        }
                    }
                    // found reflects only whether a path existed; the initial flags[1] value is
                    // replaced once the loop finishes.
                    found = exists;
                } catch (Exception exp) {
                    try {
                        AppUtils2.logError(exp);
                        // A failed probe counts as not found rather than propagating.
                        found = false;
                    } catch (Exception ignored) {
                    }
                }

                // Returns statusValues[1] straight away when the probe result differs from
                // flags[0]; otherwise control falls through to statusValues[0].
                if (found != AppConstants.flags[0]) {
                    return AppConstants.statusValues[1];
                }
            }
            statusValue2 = AppConstants.statusValues[0];
        }
        catch (Exception exp){
        }

        return statusValue2;
    }

    public static String buildSessionToken(Activity context) {

        // Reset on every call so a stale token from a previous build is never returned after a
        // failure.
        sessionToken = StringDecryptor.decrypt(-436773219154875L);
        StringDecryptor.decrypt(-436777514122171L);

        try {
            // Wall-clock milliseconds make each token differ between calls, except for two calls
            // on the same device within one millisecond.
            long inDate = System.currentTimeMillis();
            String nameString = LabelLoader.getDeviceName(context);

            // An empty device name is swapped for a fixed string; a null name throws on isEmpty
            // and the catch leaves the reset value in sessionToken.
            if (nameString.isEmpty())
                nameString = StringDecryptor.decrypt(-436764629220283L);

            // Token layout is sessionPrefix, a fixed separator, the device name, another fixed
            // separator, then the millisecond timestamp.
            sessionToken = AppConstants.sessionPrefix + StringDecryptor.decrypt(-436725974514619L) + nameString+ StringDecryptor.decrypt(-436717384580027L) + inDate;

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return sessionToken;
    }

    /**
     * Chooses a grid or linear layout, attaches a spacing decoration and a new menu adapter, and
     * stores that adapter in the matching static field; flagOne is used only by the grid adapter.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, ArrayList<MenuItem3> arrayList,boolean useGrid ,boolean flagOne, boolean flagTwo, int gridSpan ,Activity context) {

        try {

            if (useGrid) {
                // gridSpan is the column count for the grid branch and the first spacing argument
                // for the linear branch.
                recyclerView.setLayoutManager(new GridLayoutManager(context, gridSpan));
                // addItemDecoration appends, so calling this method twice on one RecyclerView
                // stacks two decorations and doubles the offsets.
                GridItemOffsetDecoration itemDecoration = new GridItemOffsetDecoration(context, R.dimen.item_offset1);
                recyclerView.addItemDecoration(itemDecoration);
                gridAdapter = new GridMenuAdapter(arrayList, flagOne, flagTwo, gridSpan,context);
                // Nested scrolling is turned off so an enclosing scroll container handles the
                // scrolling.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(gridAdapter);
            } else {

                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // The linear branch uses ItemSpacingDecoration with a fixed 40 and false in place
                // of the dimension resource used by the grid branch.
                ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(gridSpan, 40, false);
                recyclerView.addItemDecoration(spacingDecoration);
                linearAdapter = new LinearMenuAdapter(arrayList, flagTwo,context);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(linearAdapter);
            }

        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
    }

    /**
     * Identical to setupRecyclerView except that the grid branch also uses ItemSpacingDecoration
     * with 40 instead of the item_offset1 dimension.
     */
    public static void setupRecyclerViewCompact(RecyclerView recyclerView, ArrayList<MenuItem3> arrayList,boolean useGrid ,boolean flagOne, boolean flagTwo, int gridSpan ,Activity context) {

        try {

            if (useGrid) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, gridSpan));

                ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(gridSpan, 40, false);
                recyclerView.addItemDecoration(spacingDecoration);
                gridAdapter = new GridMenuAdapter(arrayList, flagOne, flagTwo, gridSpan,context);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(gridAdapter);
            } else {

                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                ItemSpacingDecoration spacingDecoration = new ItemSpacingDecoration(gridSpan, 40, false);
                recyclerView.addItemDecoration(spacingDecoration);
                linearAdapter = new LinearMenuAdapter(arrayList, flagTwo,context);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(linearAdapter);
            }

        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
    }

    /**
     * Returns true at the first directory in filePaths where the joined path exists and false when
     * none do; an empty fileName still probes each directory path as built by
     * FieldValidator.buildPath.
     */
    public static boolean isFilePresentInPaths(String fileName) {
        for (String path : filePaths) {
            String fullPath = FieldValidator.buildPath(path, fileName);
            File file = new File(fullPath);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forces the activity's font scale to 1.0 so text ignores the system font size setting; any
     * failure is silently ignored.
     */
    public static void resetFontScale(Activity context) {
        try {
            Configuration configuration = context.getResources().getConfiguration();
            configuration.fontScale = 1.0F;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            ((WindowManager) context.getSystemService(StringDecryptor.decrypt(-430403782654907L))).getDefaultDisplay()
                    .getMetrics(displayMetrics);
            // With fontScale at 1.0 scaledDensity equals density, for example density 2.75 gives
            // scaledDensity 2.75, so sp and dp units render the same size.
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
            // The change is applied to this activity's Resources only, so each activity must call
            // it, which setupActivity and applyWindowSetup do.
            context.getResources().updateConfiguration(configuration, displayMetrics);
        } catch (Exception exp) {
        }
    }

    /**
     * Applies WindowUtils flags and then asks the window to draw the system bar backgrounds;
     * exceptions are swallowed so callers continue.
     */
    public static void setSecureWindow(Activity activityGlobal) {
        try {
            WindowUtils.applyWindowFlags(activityGlobal);
            activityGlobal.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (Exception exp) {
        }
    }
    /**
     * Does the same work as setupActivity but with the window step inlined.
     */
    public static void applyWindowSetup(Activity context) {

        try {
            resetFontScale(context);
            // The inner try lets a window-flag failure still reach syncLanguageSetting.
            try {
                WindowUtils.applyWindowFlags(context);
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } catch (Exception exp) {
            }
            // Language sync runs last, after font scale and window flags are in place.
            syncLanguageSetting(context);
        } catch (Exception exp) {
        }
    }
    /**
     * setSecureWindow swallows its own exceptions, so a window failure here also leaves language
     * sync running.
     */
    public static void setupActivity(Activity context) {

        try {
            resetFontScale(context);
            setSecureWindow(context);
            syncLanguageSetting(context);
        } catch (Exception exp) {
        }
    }
    /**
     * True when the two-part command prints at least one line to standard output; if exec or
     * reading throws, for instance because the binary is absent, the result is false.
     */
    public static boolean isDeviceRooted() {
        Process process = null;
        try {
            // Command and argument are fixed strings passed as an array, so no shell parsing of
            // spaces takes place.
            process = Runtime.getRuntime().exec(new String[]{StringDecryptor.decrypt(-425262706801595L),StringDecryptor.decrypt(-425417325624251L) });
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // readLine blocks until the process writes a line or closes its output; null means it
            // printed nothing.
            String line = reader.readLine();
            // The process is destroyed on both the normal and the exception path so it does not
            // linger.
            process.destroy();
            return line != null;
        } catch (Exception e) {
            if (process != null) {
                process.destroy();
            }
            return false;
        }
    }

    /**
     * Picks one of two language keys from a boolean pref, reads the stored code, applies the
     * matching language, then publishes the code to AppUtils2.currentLanguage and saves it through
     * LabelLoader.
     */
    public static void syncLanguageSetting(Activity context) {
        try {

            StringDecryptor.decrypt(-428423802731451L);
            String language = StringDecryptor.decrypt(-428531176913851L);
            try {

                String alternateKey = StringDecryptor.decrypt(-428518292011963L);
                try {
                    // readBooleanPref already catches its own errors, so a failed read yields the
                    // last stored boolean rather than reaching this catch.
                    boolean enabled = readBooleanPref(AppConstants.flagKeyLang, context);

                    // langKey is the default; langKeyAlt is used only when the flag is true.
                    alternateKey = AppConstants.langKey;

                    if (enabled) {
                        alternateKey = AppConstants.langKeyAlt;
                    }
                } catch (Exception exp){
                    AppUtils2.logError(exp);
                }
                // readStringPref returns an empty string for a missing value, which leads to the
                // empty branch below.
                language = readStringPref(alternateKey, context);

            } catch (Exception exp) {
                AppUtils2.logError(exp);
            }

            // Each non-empty value is run through StringUtils2.normalize and compared with
            // languageCodes[0] to [4] in order; index n applies languageNames[n].
            if (!(language.length() == 0)) {
                if (StringUtils2.normalize(language).equals(
                        AppConstants.languageCodes[0])) {
                    LanguageSetter.apply(AppConstants.languageNames[0],
                            context);
                } else if (StringUtils2.normalize(language).equals(
                        AppConstants.languageCodes[1])) {
                    LanguageSetter.apply(AppConstants.languageNames[1],
                            context);
                } else if (StringUtils2.normalize(language).equals(
                        AppConstants.languageCodes[2])) {
                    LanguageSetter.apply(AppConstants.languageNames[2],
                            context);
                } else if (StringUtils2.normalize(language).equals(
                        AppConstants.languageCodes[3])) {
                    LanguageSetter.apply(AppConstants.languageNames[3],
                            context);
                } else if (StringUtils2.normalize(language).equals(
                        AppConstants.languageCodes[4])) {
                    LanguageSetter.apply(AppConstants.languageNames[4],
                            context);
                } else {
                    // An unrecognised code is overwritten in storage with languageCodes[0] and
                    // languageNames[0] is applied, while the local language keeps the unrecognised
                    // value that is published below.
                    AppConstants.saveString(AppConstants.langKey,
                            AppConstants.languageCodes[0], context);
                    LanguageSetter.apply(AppConstants.languageNames[0],
                            context);
                }
            } else {
                // An empty value defaults to languageCodes[4], which is written under both keys so
                // either key choice finds it on the next call.
                language = AppConstants.languageCodes[4];
                LanguageSetter.apply(AppConstants.languageNames[4],
                        context);
                AppConstants.saveString(AppConstants.langKey,
                        AppConstants.languageCodes[4], context);
                AppConstants.saveString(AppConstants.langKeyAlt,
                        AppConstants.languageCodes[4], context);
            }
            // Set on every path that reaches here, including the default and fallback cases.
            AppUtils2.currentLanguage = language;
            LabelLoader.saveLabel(StringDecryptor.decrypt(-428428097698747L), language, context);

        } catch (Exception exp) {
        }
    }

    /**
     * Reads the stored language and, depending on whether it equals a fixed code, writes one of
     * two sets of four dialog labels and shows a single-button dialog with the matching
     * change-language text.
     */
    public static void showLanguageChangeDialog(final Activity context) {
        // Check current language and update UI accordingly
        String languageNames;
        // readStringPref returns an empty string for a missing value, so the comparison below
        // takes the else branch.
        String languageValue = readStringPref(AppConstants.langKey, context);


        languageNames = StringUtils2.orEmpty(languageValue);
        // The comparison ignores case, so upper or lower case forms of the stored code take the
        // same branch.
        if (languageNames.equalsIgnoreCase(StringDecryptor.decrypt(-426555491957691L))) {
            AppUtils2.setLabel(AppConstants.dialogKeys[0], StringDecryptor.decrypt(-426564081892283L), context);
            AppUtils2.setLabel(AppConstants.dialogKeys[1], StringDecryptor.decrypt(-424519677459387L), context);
            AppUtils2.setLabel(AppConstants.dialogKeys[2], StringDecryptor.decrypt(-424588396936123L), context);
            AppUtils2.setLabel(AppConstants.dialogKeys[5], StringDecryptor.decrypt(-424674296282043L), context);
            Object pendingRequest = SingleButCustomDialog.pendingRequest;
            String dialogMessage = ApiClient.resolveTitle(context, R.string.ChangeLanguagetxt, R.string.app_name);
            String existenceMessage = context.getResources().getString(R.string.Ok);
            String okMessage = context.getResources().getString(R.string.Cancel);
            // Only the OK label is passed to the dialog; the labels written just above are stored
            // through AppUtils2.setLabel before it is built.
            new SingleButCustomDialog(context, dialogMessage, existenceMessage).show();
        } else {
            // Same sequence as the branch above with the second label set and the alternate
            // change-language string.
            AppUtils2.setLabel(AppConstants.dialogKeys[0], StringDecryptor.decrypt(-424691476151227L), context);
            AppUtils2.setLabel(AppConstants.dialogKeys[1], StringDecryptor.decrypt(-424876159744955L), context);
            AppUtils2.setLabel(AppConstants.dialogKeys[2], StringDecryptor.decrypt(-425009303731131L), context);
            AppUtils2.setLabel(AppConstants.dialogKeys[5], StringDecryptor.decrypt(-425056548371387L), context);
            Object pendingRequest = SingleButCustomDialog.pendingRequest;
            String dialogMessage = ApiClient.resolveTitle(context, R.string.ChangeLanguageatoetxt, R.string.app_name);
            String existenceMessage = context.getResources().getString(R.string.Ok);
            String okMessage = context.getResources().getString(R.string.Cancel);
            new SingleButCustomDialog(context, dialogMessage, existenceMessage).show();

        }
    }

    /**
     * Returns the session-expired resource text, or a fixed fallback string if the resource lookup
     * throws.
     */
    public static String getSessionExpiredMessage(final Activity context) {
        String apiResMsg = StringDecryptor.decrypt(-432546971335611L);
        try {
            return context.getResources().getString(R.string.appSessionExpMessage);
        } catch (Exception exp) {
            AppUtils2.logError(exp);
            return apiResMsg;
        }
    }
    /**
     * Reads a boolean from the store that AppConstants.storeFor opens for DialogUtils.prefsName.
     */
    public static boolean readBooleanPref(String key, Activity context) {
        try {
            // Success overwrites the shared lastBoolResult; a failure leaves it as the previous
            // call's result or the initial flags[1].
            lastBoolResult = AppConstants.storeFor(DialogUtils.prefsName, context).getBoolean(key);
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
        return lastBoolResult;
    }

    /**
     * Falls back to the value under AppConstants.fallbackKey when the given key yields an empty
     * string; for example a missing key gives "" and then the fallback value.
     */
    public static String getStoredStringValue(String key, Activity context) {
        try {
            lastStringValue = StringUtils2.orEmpty(readStringPref(key, context));
            // An empty string stored under the fallback key is also returned as "".
            if (lastStringValue.isEmpty()){
                lastStringValue = StringUtils2.orEmpty(readStringPref(AppConstants.fallbackKey, context));
            }
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
        return lastStringValue;
    }
    /**
     * Rebuilds AppConstants.prefStore on every call before reading, with the secure-pref flag
     * fixed at false.
     */
    public static boolean readSecurePref(String key, Activity context) {
        final boolean SECURE_PREF_FLAG = false;
        try {
            String prefsName = DialogUtils.prefsName;

            try {

                String prefAlias = StoreConfig.prefAlias;
                String activeKey;
                try {
                    // The key is taken from AppFlags2.storeKeys[5] and cached in
                    // StoreConfig.activeKey so a later failing lookup can reuse it.
                    activeKey = AppFlags2.storeKeys[5];
                    StoreConfig.activeKey = activeKey;
                } catch (Exception exp) {
                    // Used when the array lookup throws, for example on an index out of range.
                    activeKey = StoreConfig.activeKey;
                }
                // If construction throws, AppConstants.prefStore keeps its previous instance,
                // which is then read below.
                AppConstants.prefStore = new PrefStore(context, prefsName,
                        activeKey, SECURE_PREF_FLAG);
            } catch (PrefStore.StoreException exp) {
                AppUtils2.logError(exp);
            } catch (Exception exp) {
                AppUtils2.logError(exp);
            }

            // A null prefStore throws here and the outer catch returns the last stored boolean.
            lastBoolResult = AppConstants.prefStore.getBoolean(key);
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
        return lastBoolResult;
    }

        /**
         * Reads a string from the same store as readBooleanPref; null or missing values become "".
         */
        public static String readStringPref(String key, Activity context) {

            try {

                PrefStore keys = AppConstants.storeFor(DialogUtils.prefsName,
                        context);
                String valuePref = keys.getString(key);
                // Only a successful read updates lastStringValue; a thrown read returns the
                // previous value.
                lastStringValue = StringUtils2.orEmpty(valuePref);
            } catch (Exception exp) {
                AppUtils2.logError(exp);
            }
            return lastStringValue;
        }

        /**
         * Accepts only a non-blank string in the 17-character colon-separated hex form checked by
         * BluetoothAdapter.checkBluetoothAddress, and rejects one fixed address string as well.
         */
        public static boolean isValidBluetoothAddress(String address) {
            return !(address == null || address.trim().length() < 1) && BluetoothAdapter.checkBluetoothAddress(address)
                    && !address.equals(StringDecryptor.decrypt(-425451685362619L));
        }
        /**
         * Returns the Bluetooth adapter address when it passes isValidBluetoothAddress, otherwise
         * a Settings.Secure value read under a fixed key.
         */
        @SuppressLint("MissingPermission")
        public static String getDeviceId(Activity context) {

            // Returned when getDefaultAdapter gives null on a device without Bluetooth, since the
            // call on it then throws and the catch leaves this value.
            String returnAddress = StringDecryptor.decrypt(-425438800460731L);

            try {
                returnAddress = BluetoothAdapter.getDefaultAdapter().getAddress();

                if (isValidBluetoothAddress(returnAddress)) {
                    return returnAddress;
                }

                // The Settings.Secure value is returned without passing it through the validity
                // check.
                returnAddress = Settings.Secure.getString(context.getContentResolver(),
                        StringDecryptor.decrypt(-425425915558843L));

                isValidBluetoothAddress(returnAddress);
            } catch (Exception exp) {
            }
            // If the Settings.Secure read throws, the adapter address that failed validation is
            // returned.
            return returnAddress;
        }
    /**
     * Walks every interface and returns the first non-loopback address that is not IPv4,
     * uppercased and without its zone suffix; a fixed string is returned if none is found or
     * enumeration throws.
     */
    public static String getIpAddress() {

        try {

            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());

                for (InetAddress addr : addrs) {
                    // Loopback addresses are skipped on each interface.
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        // Only non-IPv4 text is returned, so an interface with just IPv4 addresses
                        // is passed over.
                        if (!InetAddressUtils.isIPv4Address(sAddr)) {

                            // Cuts the zone after '%', for example fe80::1%wlan0 becomes
                            // FE80::1%WLAN0 and then FE80::1.
                            int delim = sAddr.indexOf('%');
                            return delim < 0 ? sAddr : sAddr.substring(0, delim);
                        }
                    }
                }
            }
        } catch (final Exception exp) {
            AppUtils2.logError(exp);
        }
        return StringDecryptor.decrypt(-425434505493435L);
    }

    /**
     * A missing extra is returned as "" and also stored in lastStringValue.
     */
    public static String getIntentExtraString(String key, Activity context) {

        try {
            lastStringValue = StringUtils2.orEmpty(context.getIntent().getStringExtra(key));
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
        return lastStringValue;
    }

    /**
     * Returns false whenever a default proxy host is set, before any network is examined;
     * otherwise true if any reported network is in the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringDecryptor.decrypt(-425885477059515L));

        NetworkInfo mobNwInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


        // There is no try here, so a null ConnectivityManager or other error propagates to the
        // caller.
        String proxyAddress = Proxy.getDefaultHost();

        if (proxyAddress != null)
            return false;

        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null) {
            for (int i = 0; i < networkInfos.length; i++) {
                // The first CONNECTED entry of any type ends the loop with true.
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

        /**
         * Targets API 23 and later; any exception, including a null FingerprintManager, returns
         * false.
         */
        @TargetApi(Build.VERSION_CODES.M)
        public static boolean hasFingerprintEnrolled(final Activity globalActivity) {

            try {
                return ((FingerprintManager) globalActivity
                        .getSystemService(StringDecryptor.decrypt(-427521859599291L)))
                        .hasEnrolledFingerprints();
            } catch (Exception exp) {
                exp.printStackTrace();
                return false;
            }
        }

    /**
     * Shows a non-cancelable dialog whose OK button starts an activity for a fixed intent action;
     * Cancel just closes it, and any failure is ignored.
     */
    public static void showFingerprintNotRegistered(final Activity context) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    context, R.style.AlertDialogTheme);

            alertDialogBuilder.setTitle(context.getResources().getString(
                    R.string.apPerDialogTitle));

            alertDialogBuilder.setMessage(context.getResources().getString(R.string.fpNotRegDevice));

            alertDialogBuilder.setPositiveButton(context.getResources()
                            .getString(R.string.apPerOKBtn),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Dismisses the dialog before starting the next activity.
                            dialog.cancel();
                            Intent i = new Intent(StringDecryptor.decrypt(-423136697990075L));

                            context.startActivity(i);

                        }
                    })
                    .setNegativeButton(context.getResources().getString(
                                    R.string.Cancel),
                            new DialogInterface.OnClickListener() {
                                // Empty because AlertDialog already dismisses itself when a button
                                // is pressed.
                                public void onClick(DialogInterface dialog,
                                                    int id) {


                                }
                            }).setCancelable(false).create().show();

        } catch (Exception exp) {

        }
    }


    /**
     * permissionName is shown as the dialog message text; OK opens an activity for this app's
     * package and Cancel only closes the dialog.
     */
    public static void showPermissionDialog(final String permissionName, final Activity context) {
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(context.getResources().getString(R.string.apPerDialogTitle))
                    .setMessage(permissionName).setPositiveButton(context.getResources().getString(R.string.apPerOKBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.cancel();
                            // The data URI is built from a fixed scheme and this app's package
                            // name.
                            Intent intent = new Intent(StringDecryptor.decrypt(-425554764577723L),
                                    Uri.fromParts(StringDecryptor.decrypt(-425666433727419L),
                                            context.getPackageName(), null));
                            // FLAG_ACTIVITY_NEW_TASK starts the target as a separate task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton(context.getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {

                        }
                    }).setCancelable(false).create().show();
        } catch (Exception exp) {

        }
    }

   
   
    /**
     * Reads the current coordinates from GlobalClass and either launches IntentHolder with the
     * chosen item's location data or starts a fixed activity with a URI joining current and item
     * coordinates.
     */
    public static void openLocation(final int index, final List namldList,
                                    final String menuID, final String menuCode,
                                    final String dealerRelation, final boolean group, final Activity context) {
        try {
            GlobalClass globalClass = (GlobalClass) context.getApplicationContext();
            boolean flagValue = AmountValidator.valid;

            try {
                // Reset first so a failed read below leaves false rather than a previous call's
                // value.
                AmountValidator.hasCoordinates = false;
                AmountValidator.latitude = GlobalClass.latitude;
                double dealerLongitudeGoogle = GlobalClass.longitude;

                // Both latitude and longitude must be non-zero; an exact 0.0 in either counts as
                // having no coordinates.
                if ((AmountValidator.latitude != 0.0 && dealerLongitudeGoogle != 0.0)
                        || (AmountValidator.latitude != 0.0 && dealerLongitudeGoogle != 0.0)) {
                    AmountValidator.hasCoordinates = true;
                } else {
                    AmountValidator.hasCoordinates = false;
                }
                flagValue = AmountValidator.hasCoordinates;
            } catch (Exception exp) {
                flagValue = AmountValidator.hasCoordinates;
            }


            // Without coordinates this takes IntentHolder when flags[1] is false; with coordinates
            // it takes IntentHolder when flags[0] is false; every other case builds the URI below.
            if (!flagValue ? !AppConstants.flags[1] : true !=  AppConstants.flags[0]) {
                IntentHolder.launch(
                        menuID,

                        ((BankLocation) namldList.get(index)).latitude,

                        ((BankLocation) namldList.get(index)).longitude,

                        ((BankLocation) namldList.get(index)).name,
                        ((BankLocation) namldList.get(index)).address, menuCode,
                        dealerRelation, context);

            } else {
                // URI order is fixed prefix, current latitude, separator, current longitude,
                // separator, item latitude, separator, item longitude.
                String uri = StringDecryptor.decrypt(-433904181001147L) + GlobalClass.latitude + StringDecryptor.decrypt(-434037324987323L) + GlobalClass.longitude + StringDecryptor.decrypt(-434063094791099L)
                        + ((BankLocation) namldList.get(index)).latitude
                        + StringDecryptor.decrypt(-434166174006203L) + ((BankLocation) namldList.get(index)).longitude;
                Intent intent = new Intent(
                        StringDecryptor.decrypt(-434157584071611L), Uri.parse(uri));
                // A fixed package and class name pin the intent to one component.
                intent.setClassName(StringDecryptor.decrypt(-434273548188603L),
                        StringDecryptor.decrypt(-436528406019003L));

                context.startActivity(intent);
            }

        } catch (Exception exp) {
            // An index out of range or an element that is not a BankLocation throws and is only
            // logged.
            AppUtils2.logError(exp);
        }

    }

    /**
     * True for a list with at least one element; null or a throwing size() gives false.
     */
    public static boolean isNonEmpty(final ItemList locLDList) {
        boolean adjustment = false;

        try {
            if (locLDList.size() > 0) {
                return true;
            }
        } catch (Exception exp) {
        }
        return adjustment;
    }
    /**
     * Replaces whatever sits in R.id.screenFrameLay with the fragment, registered under the given
     * tag.
     */
    public static void showFragment(final Fragment fragment,final String tag, final AppCompatActivity appCompatActivity) {
        try {
            FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.screenFrameLay, fragment,tag);
            // commit() throws IllegalStateException after the activity has saved its state; that
            // case is logged and the fragment is not shown.
            fragmentTransaction.commit();
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
    }

    /**
     * No try block, so a resource or dialog failure propagates to the caller.
     */
    public static void showSuccessDialog(String message ,final Activity context) {

        new MessageDialog(context, message,ApiClient.resolveTitle(context, R.string.successDigTitle, R.string.Ok), AppUtils2.getLabel(AppConstants.dialogKeys[0], context),
                AppUtils.successDialogTag).show();
    }

    /**
     * Uses the servErr resource as message and the first dialog label as the button, tagged as an
     * error dialog.
     */
    public static void showServerError(final Activity context) {

        String servErrDialogMessage = context.getResources().getString(R.string.servErr);
        String errorDialogTitle = ApiClient.resolveTitle(context, R.string.serErrDigTitle, R.string.errStr);
        String appSessionExpDialogCloseBtn = AppUtils2.getLabel(AppConstants.dialogKeys[0], context);
        new MessageDialog(context, servErrDialogMessage, errorDialogTitle,
                appSessionExpDialogCloseBtn, AppUtils.errorDialogTag).show();
    }

    /**
     * A message containing a fixed marker is replaced by the servErr resource; a null message
     * throws on contains.
     */
    public static void showErrorMessage(@NonNull String message, final Activity context) {
        String apiResMsg = message;
        String servErr = StringDecryptor.decrypt(-426156059999163L);

        // Matching is a substring test, so the marker anywhere in the message triggers the
        // replacement.
        if (message.contains(servErr)) {
            apiResMsg = context.getResources().getString(R.string.servErr);
        }

        new MessageDialog(context, apiResMsg, ApiClient.resolveTitle(context, R.string.errDigTitle, R.string.errStr), AppUtils2.getLabel(AppConstants.dialogKeys[0], context),
                AppUtils.errorDialogTag).show();
    }

    /**
     * Same as showErrorMessage but tagged with DialogUtils.tagDefault instead of errorDialogTag.
     */
    public static void showDialogMessage(@NonNull String message, final Activity mActivity) {
        String apiResMsg = message;
        // Checks a marker string from a different constant than showErrorMessage.
        if (apiResMsg.contains(StringDecryptor.decrypt(-426250549279675L))) {
            apiResMsg = mActivity.getResources().getString(R.string.servErr);
        }


        new MessageDialog(mActivity, apiResMsg,
                ApiClient.resolveTitle(mActivity, R.string.errDigTitle, R.string.errStr), AppUtils2.getLabel(AppConstants.dialogKeys[0], mActivity),
                DialogUtils.tagDefault).show();
    }

    /**
     * Same layout as showServerError, with the timeout message and title resources.
     */
    public static void showTimeoutError(final Activity context) {

        String timedOutErrdialogMessage = context.getResources().getString(R.string.timedOutErr);
        String errorDialogTitle = ApiClient.resolveTitle(context, R.string.timedOutErrDigTitle, R.string.errStr);
        String appSessionExpDialogCloseBtn = AppUtils2.getLabel(AppConstants.dialogKeys[0], context);
        new MessageDialog(context, timedOutErrdialogMessage, errorDialogTitle,
                appSessionExpDialogCloseBtn, AppUtils.errorDialogTag).show();
    }

    /**
     * Shows a toast of a fixed prefix plus the message only when AppFlags2.debugMode is on.
     */
    public static void showToast(String message, final Activity context) {

        try {
            // The cast runs before the debug check, so a plain Activity throws ClassCastException
            // here and no toast appears even in debug mode.
            String appSessionExpDialogCloseBtn = AppUtils2.getLabel(AppConstants.dialogKeys[2], (AppCompatActivity) context);
            if (AppFlags2.debugMode)
                Toast.makeText(context, StringDecryptor.decrypt(-426134585162683L) + message, Toast.LENGTH_SHORT).show();

        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }
    }

    /**
     * Same layout as showServerError, with the network-error message and title resources.
     */
    public static void showNetworkError(final Activity context) {

        String networkErrdialogMessage = context.getResources().getString(R.string.netWorkErr);
        String networkErrTitle = ApiClient.resolveTitle(context, R.string.netErrDigTitle, R.string.errStr);
        String apSesExpDialogBtnText = AppUtils2.getLabel(AppConstants.dialogKeys[0],
                context);
        new MessageDialog(context, networkErrdialogMessage, networkErrTitle,
                apSesExpDialogBtnText, AppUtils.errorDialogTag).show();
    }

    /**
     * The logOut string is passed twice, for two of the dialog's text slots, alongside the message
     * and the Cancel label.
     */
    public static void showLogoutConfirm(final Activity context) {

        new LogoutConfirmCustomDialog(context, context.getResources().getString(R.string.logoutConfMsg), context.getResources().getString(R.string.logOut),context.getResources().getString(R.string.logOut),context.getResources().getString(R.string.Cancel)).show();
    }

    /**
     * Opens a fixed package with a URL built from a fixed prefix and the phone number, after
     * checking that the package is installed.
     */
    public static void openWhatsApp(String phoneNum, Activity activity) {
        try {

            String packageName =  StringDecryptor.decrypt(-426667161107387L);
            boolean isAppInstalled = false;
            PackageManager pm = activity.getPackageManager();

            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // installation is detected.
            try {
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                isAppInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isAppInstalled = false;
            }

            if (!isAppInstalled) {

                // The error goes through showToast, so it only appears when AppFlags2.debugMode is
                // on.
                AppUtils.showToast(activity.getResources().getString(R.string.whatsAppErr), activity);

                return;
            }

            // phoneNum is appended exactly as given, with no formatting applied.
            String url =  StringDecryptor.decrypt(-426740175551419L) + phoneNum;

            Intent intent = new Intent(StringDecryptor.decrypt(-426830369864635L));
            // The intent is restricted to one package so no chooser is offered.
            intent.setPackage(StringDecryptor.decrypt(-427015053458363L));
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);

        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }

    }

    
    /**
     * Replaces the message with the session-expired text when it contains any of five fixed
     * markers, otherwise shows it unchanged in a logout-tagged dialog.
     */
    public static void showLogoutDialog(String stringMessage, Activity context) {
        String logoutMessage = StringDecryptor.decrypt(-426400873135035L);

        // StringUtils2.orEmpty lets a null message match none of the markers, so it goes to the
        // else branch.
        if (StringUtils2.orEmpty(stringMessage).contains(StringDecryptor.decrypt(-426387988233147L))  || StringUtils2.orEmpty(stringMessage).contains(StringDecryptor.decrypt(-426452412742587L)) || StringUtils2.orEmpty(stringMessage).contains(StringDecryptor.decrypt(-426435232873403L))||  StringUtils2.orEmpty(stringMessage).contains(StringDecryptor.decrypt(-426482477513659L)) || StringUtils2.orEmpty(stringMessage).contains(StringDecryptor.decrypt(-426495362415547L))) {

            logoutMessage = getSessionExpiredMessage(context);
        }else{

            // The original message is passed on as is, including a null value.
            logoutMessage = stringMessage;
        }

        new MessageDialog(context, logoutMessage, ApiClient.resolveTitle(context, R.string.logoutTitle, R.string.close), AppUtils2.getLabel(AppConstants.dialogKeys[0], context),
                AppUtils.logoutDialogTag).show();
    }

    /**
     * Inserts a MediaStore image row named fileName under DCIM/directoryName and writes the bitmap
     * into it as a JPEG at quality 100, then shows a success toast.
     */
    public static void saveImageToGallery(String directoryName, String fileName, Bitmap bitmap, Activity context) {
        try {

            FileOutputStream imageOutStream;
            ContentResolver cr = context.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(StringDecryptor.decrypt(-425924131765179L), fileName);
            contentValues.put(StringDecryptor.decrypt(-426001441176507L),  StringDecryptor.decrypt(-426095930457019L));
            // The relative path puts the file in a subfolder of DCIM named by directoryName.
            contentValues.put(StringDecryptor.decrypt(-426091635489723L), Environment.DIRECTORY_DCIM + File.separator + directoryName);


            // insert can return null, and requireNonNull below then throws, which the catch logs,
            // so no toast appears.
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            imageOutStream = (FileOutputStream) cr.openOutputStream(Objects.requireNonNull(uri));
            // Write the compressed bitmap at the destination specified by uri.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
            // The stream is closed after compress so the data is flushed before the success toast.
            imageOutStream.close();
            // The toast is reached only after a successful write and close; any earlier failure is
            // logged instead.
            Toast.makeText(context, context.getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        } catch (Exception exp) {
            AppUtils2.logError(exp);
        }

    }
}
