/*
 * An abstract AppCompat activity base that, when the class loads, fills many public static String
 * fields from static native methods of the "native" library. Most of those strings pass through
 * Tracer.decode and Tracer.resolve, and other code reads them from these fields. Instances also
 * provide helpers for symmetric encryption in GCM or plain-IV form, single-line Base64 output,
 * random byte arrays and removing spaces. onCreate sets the subclass layout, resets jhhjkjmg,
 * transforms two fields and calls getGenDevID. That method observes StateHub's LiveData and, on
 * each emission, stores the id via setDevId and, while no stored value was found earlier, calls
 * setGetDetails to fill the native store. Static initializers run in textual order, so combined
 * fields such as Uodhhtk and fhhikitlk depend on the fields declared above them.
 */
package com.mellenex.fib.application;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppConstants;
import unnamed.AppFlags2;
import unnamed.AppUtils;
import unnamed.ConfigKeys;
import unnamed.ConnectionState;
import unnamed.DialogUtils;
import unnamed.StateHub;
import unnamed.StoreHolder;
import unnamed.StringUtils2;
import unnamed.Tracer;

@Keep
public abstract class DefaultBaseActivity extends AppCompatActivity {
    /**
     * Measured in bytes: assemble multiplies it by 8 to get the 128-bit tag length that
     * GCMParameterSpec takes, and generateLow uses it as its fixed output size of 16 bytes.
     */
    public static final int GCM_TAG_LENGTH = 16;

    // The native library must be loaded before any of the fields below call into it.
    static {
        // If the library cannot be found, loadLibrary throws and class initialization fails, so
        // neither this class nor any subclass can be used.
        System.loadLibrary("native");
    }

    /**
     * Holds the last argument that setGetDetails received before it called stringFromJNI; it is
     * written only on the path where the native store was empty.
     */
    @NonNull
    public static String beforeStoredValues = "";
    /**
     * Holds the trimmed result of getStoredValues, or AppFlags2.fallbackStored on failure, and is
     * persisted under ConfigKeys.eMbKey.
     */
    @NonNull
    public static String storedValues = "";
    /**
     * Shared by all instances: the last value emitted by StateHub's LiveData, or
     * AppFlags2.fallbackDevId when reading it throws.
     */
    @NonNull
    public static String devIdValue = "";
    /**
     * A copy of the eMbKey preference read once per getGenDevID call; while it is empty, every
     * LiveData emission triggers setGetDetails.
     */
    @NonNull
    public static String kDdIoVbMe = "";

    /**
     * Each initializer below calls its native method exactly once at class load; an exception
     * thrown by any of them aborts class initialization.
     */
    public static final String cInglt = new String(Tracer.decode(cTnscetaa()));
    public static final String orgInts = new String(aRTjkERrj());
    public static final String orIngss = new String(ERTECERQj());

    public static final String degitjdOrg = new String(Tracer.decode(tPytuiHk()));
    /**
     * Removes each non-overlapping "00" pair, scanning left to right; for example "A000B" becomes
     * "A0B" because only the first two zeros match.
     */
    public static final String degitjd = degitjdOrg.replaceAll("00", "");
    public static final String jiitkdj = new String(tP4jdkMk());
    public static final String hfklktfs = new String(wPyyuiLM());
    /**
     * toString on a String returns it unchanged; substring(11, 22) keeps the 11 characters at
     * indices 11 to 21 and throws during class load if the native string is shorter than 22
     * characters.
     */
    public static String huuenjjf = gPQTTWiGRE().toString().substring(11, 22);
    /**
     * The bytes of str and str2 are decoded as URL-safe Base64 when Uodhhtk is built, so invalid
     * input makes Base64.decode throw IllegalArgumentException at class load.
     */
    public static byte[] str = (new String(zKmOtgE2uk()).getBytes());
    public static byte[] str2 = (new String(qyTkop7hdy()).getBytes());
    /**
     * Concatenates four parts in a fixed order: decoded str, jiitkdj, huuenjjf, then decoded str2.
     * All four are declared above, so they are already set when this runs.
     */
    public static String Uodhhtk = new String(Base64.decode(str, Base64.URL_SAFE)) + jiitkdj + huuenjjf + new String(Base64.decode((str2), Base64.URL_SAFE));
    public static byte[] str3 = (new String(gBtUrtxLbh()).getBytes());
    public static byte[] str4 = (new String(rSdRQLoPHF()).getBytes());
    public static String nkkoofh = new String(Base64.decode(str3, Base64.DEFAULT));
    public static String hjhjgkkd = new String(Base64.decode(str4, Base64.NO_WRAP));
    /**
     * Starts equal to Uodhhtk, and onCreate assigns it again, so any value other code stores here
     * is replaced each time an activity is created.
     */
    public static String jhhjkjmg = Uodhhtk;

    /**
     * These two start as the raw native strings; each onCreate replaces them with Tracer.transform
     * of their current value.
     */
    public static String tgrklmt = new String(zXuytfmu0r());
    public static String krmeTyl = new String(jO5JEMTF2i());
    /**
     * Takes the five characters at indices 32 to 36, so the native string must be at least 37
     * characters long.
     */
    public static String fjjjgir = sUQWWyTBEs().toString().substring(32, 37);
    /**
     * Joined in the order nkkoofh, hfklktfs, fjjjgir, hjhjgkkd; each part has its own native
     * source and decoding step.
     */
    public static String fhhikitlk = nkkoofh + hfklktfs + fjjjgir + hjhjgkkd;
    /**
     * Most fields from here on follow one pipeline: native string, then Tracer.decode, then a
     * String in the platform default charset, then Tracer.resolve. Fields without resolve keep
     * only the decoded form.
     */
    public static String ah652s = Tracer.resolve(new String(Tracer.decode(has652())));
    public static String sstPadd3 = Tracer.resolve(new String(Tracer.decode(BecDdaPsEA())));
    public static String sstPadd2 = Tracer.resolve(new String(Tracer.decode(cBcDdaPsEA())));
    public static String sstPadd1 = Tracer.resolve(new String(Tracer.decode(McGnOddaPsEA())));
    public static String sstPadd = Tracer.resolve(new String(Tracer.decode(BecDdaPsEd())));

    public static String sstSeA8 = Tracer.resolve(new String(Tracer.decode(lAvFerpEAP())));
    public static String sstSeA9 = Tracer.resolve(new String(Tracer.decode(lAvEnOFerpsEAP())));
    public static String sstSeA10 = Tracer.resolve(new String(Tracer.decode(lAvOwTFerpsEAP())));
    public static String sstSeA11 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTFerpsEAP())));
    public static String sstSeA12 = Tracer.resolve(new String(Tracer.decode(lAvFerpsEAdU())));
    public static String sstSeA13 = Tracer.resolve(new String(Tracer.decode(lAvEnOMFerpEAdU())));
    public static String sstSeA14 = Tracer.resolve(new String(Tracer.decode(lAvOwTMFerpEAdU())));
    public static String sstSeA15 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTFerpEAdU())));
    public static String sstSeA = Tracer.resolve(new String(Tracer.decode(lAvMoCsEAP())));
    public static String sstSeA1 = Tracer.resolve(new String(Tracer.decode(lAvEnOMoCsEAP())));
    public static String sstSeA2 = Tracer.resolve(new String(Tracer.decode(lAvOwTMoCsEAP())));
    public static String sstSeA3 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTMoCsEAP())));
    public static String sstSeA4 = Tracer.resolve(new String(Tracer.decode(lAvMoCsEAUd())));
    public static String sstSeA5 = Tracer.resolve(new String(Tracer.decode(lAvEnOMoCsEAUd())));
    public static String sstSeA6 = Tracer.resolve(new String(Tracer.decode(lAvOwTMoCsEAUd())));
    public static String sstSeA7 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTMoCsEAUd())));
    public static String sstSeA31 = Tracer.resolve(new String(Tracer.decode(lAvpFsEAP())));
    public static String sstSeA30 = Tracer.resolve(new String(Tracer.decode(lAvEnOpFsEAP())));
    public static String sstSeA29 = Tracer.resolve(new String(Tracer.decode(lAvOwTpFsEAP())));
    public static String sstSeA28 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTpFsEAP())));
    public static String sstSeA27 = Tracer.resolve(new String(Tracer.decode(lAvpFsEAUd())));
    public static String sstSeA26 = Tracer.resolve(new String(Tracer.decode(lAvEnOpFsEAUd())));
    public static String sstSeA25 = Tracer.resolve(new String(Tracer.decode(lAvOwTpFsEAUd())));
    public static String sstSeA24 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTpFsEAUd())));
    public static String sstSeA23 = Tracer.resolve(new String(Tracer.decode(lAvmDevDisEAP())));
    public static String sstSeA22 = Tracer.resolve(new String(Tracer.decode(lAvEnOmDevDisEAP())));
    public static String sstSeA21 = Tracer.resolve(new String(Tracer.decode(lAvOwTmDevDisEAP())));
    public static String sstSeA20 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTmDevDisEAP())));
    public static String sstSeA19 = Tracer.resolve(new String(Tracer.decode(lAvMmDevDisEAUd())));
    public static String sstSeA18 = Tracer.resolve(new String(Tracer.decode(lAvEnOmDevDisEAUd())));
    public static String sstSeA17 = Tracer.resolve(new String(Tracer.decode(lAvOwTmDevDisEAUd())));
    public static String sstSeA16 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTmDevDisEAUd())));

    public static String sstFedSeA = Tracer.resolve(new String(Tracer.decode(lAvMoCsEAFeD())));
    public static String sstFedSeA1 = Tracer.resolve(new String(Tracer.decode(lAvEnOMoCsEAFeD())));
    public static String sstFedSeA2 = Tracer.resolve(new String(Tracer.decode(lAvOwTMoCsEAFeD())));
    public static String sstFedSeA3 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTMoCsEAFeD())));
    public static String sstSeD = Tracer.resolve(new String(Tracer.decode(lAvMoCsEd())));
    public static String sstSeD1 = Tracer.resolve(new String(Tracer.decode(lAvEnOMoCsEd())));
    public static String sstSeD2 = Tracer.resolve(new String(Tracer.decode(lAvOwTMoCsEd())));
    public static String sstSeD3 = Tracer.resolve(new String(Tracer.decode(lAvEeRhTMoCsEd())));

    public static String sstRSeD = Tracer.resolve(new String(Tracer.decode(lARvMoCsEd())));
    public static String sstRSeD1 = Tracer.resolve(new String(Tracer.decode(lARvEnOMoCsEd())));
    public static String sstRSeD2 = Tracer.resolve(new String(Tracer.decode(lARvOwTMoCsEd())));
    public static String sstRSeD3 = Tracer.resolve(new String(Tracer.decode(lARvEeRhTMoCsEd())));
    public static String sstRSeD4 = Tracer.resolve(new String(Tracer.decode(lARvoUrFMoCsEd())));
    public static String sstSeA32 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSUd())));
    public static String sstSeA33 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSEnOUd())));
    public static String sstSeA34 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSOwTUd())));
    public static String sstSeA35 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSEerhud())));
    public static String sstSeA36 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSP())));
    public static String sstSeA37 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSEnOP())));
    public static String sstSeA38 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSOwTP())));
    public static String sstSeA39 = Tracer.resolve(new String(Tracer.decode(CAmh215ahSEerhTP())));

    public static String m5SHHc2Aa1 = Tracer.resolve(new String(Tracer.decode(ahS512cAmh())));
    public static String sstUsMmOc = Tracer.resolve(new String(Tracer.decode(uSmmOc())));
    public static String sstYdsMmOc = Tracer.resolve(new String(Tracer.decode(dSmmOc())));
    public static String sstYudsMmOc = Tracer.resolve(new String(Tracer.decode(udSmmOc())));

    public static String mobdevid = Tracer.resolve(new String(Tracer.decode(mobdevidstr())));
    public static String sstLSmMoc = Tracer.resolve(new String(Tracer.decode(lSmmOc())));
    public static String sstUlsMmOc = Tracer.resolve(new String(Tracer.decode(UlSmmOc())));
    public static String sstUagEsMmOc = Tracer.resolve(new String(Tracer.decode(uAgSmmOc())));
    public static String sstLagESmMoc = Tracer.resolve(new String(Tracer.decode(lAgSmmOc())));
    public static String sstUdiNsMmOc = Tracer.resolve(new String(Tracer.decode(uIdnSmmOc())));
    public static String sstLdiNsMmOc = Tracer.resolve(new String(Tracer.decode(lIdnSmmOc())));
    public static String sstLpUdiNsMmOc = Tracer.resolve(new String(Tracer.decode(commsDinDaoLpu())));

    public static String verCdApp = new String(ppaDcrev());
    public static String cdCust = new String(tsuCdc());
    public static String dcEncTpCd = new String(dcPtCneCd());
    public static String enderApp = new String(ppaRedne());
    public static String skbvalL = Tracer.resolve(new String(Tracer.decode(pValskbL())));
    public static String skbvalU = Tracer.resolve(new String(Tracer.decode(pValskbU())));
    public static String yeKqErPpaS;
    /**
     * The inner assignment leaves yeKqErPpaS holding the decoded string before resolve, while
     * yeKqErPpaSF gets the resolved result; yeKqErPpaD and yeKqErPpaDF below are paired the same
     * way.
     */
    public static String yeKqErPpaSF = Tracer.resolve(yeKqErPpaS = new String(Tracer.decode(yeKqErPpaSa())));
    public static String yeKqErPpaD;
    public static String yeKqErPpaDF = Tracer.resolve(yeKqErPpaD = new String(Tracer.decode(yeKqErPpaDy())));

    public static String reeKvS = new String(Tracer.decode(kVeser()));
    public static String eoSruK = new String(Tracer.decode(kUoser()));
    public static String eoruKVS = Tracer.resolve(new String(Tracer.decode(kVuoSer())));
    public static String vOrcueAgneSyK = Tracer.resolve(new String(Tracer.decode(kYcnegAVuoSer())));
    public static String vsSPeouoKr = Tracer.resolve(new String(Tracer.decode(kSoPVuoSer())));
    public static String rKyouSMeVek = Tracer.resolve(new String(Tracer.decode(kYeKMVuoSer())));
    public static String reSouidK = new String(Tracer.decode(kDiuoSer()));
    public static String apVK = new String(Tracer.decode(kVpa()));
    public static String relKK = new String(Tracer.decode(kKler()));
    public static String relKVK = new String(Tracer.decode(kVKler()));
    public static String reSessidK = new String(Tracer.decode(kDisseSer()));
    public static String ipvaK = new String(Tracer.decode(kAvpi()));
    public static String btwK = new String(Tracer.decode(kWtb()));
    public static String isEmpK = new String(Tracer.decode(kPmEsi()));
    public static String lgCdK = new String(Tracer.decode(kDCgl()));
    public static String rootDevK = new String(Tracer.decode(kVeDtoor()));
    public static String cValDK = new String(Tracer.decode(kDlaVc()));
    public static String eRiOnAVnds = Tracer.resolve(new String(Tracer.decode(nOisreVdnA())));
    public static String eMbvoIDd = Tracer.resolve(new String(Tracer.decode(dIveDboM())));

    public static String rMruaatEDnvecfu = Tracer.resolve(new String(Tracer.decode(rErutcafunaMveD())));
    public static String eEvldDoM = Tracer.resolve(new String(Tracer.decode(lEdoMveD())));
    /**
     * yEkSmmocoediv is called twice during class load: here its result is decoded and resolved,
     * and the next field keeps the raw string.
     */
    public static String GenRevp = Tracer.resolve(new String(Tracer.decode(new String(yEkSmmocoediv()))));
    public static String kMmSdcoEevoiy = new String(yEkSmmocoediv());
    public static String kDoIpvyeiyoauE = new String(yEkIpaoedivyou());
    public static String aGlAseO = new String(gOlAseA());
    public static String aGesDol = new String(gOlAseD());

    /**
     * These four keep only the decoded string and do not pass through Tracer.resolve.
     */
    public static String aSoScNMemdNA = new String(Tracer.decode(dNeSmMocaS()));
    public static String mNDSdomeycNA = new String(Tracer.decode(dNeSmMocyD()));
    public static String gDmseaNmySeoMcINA = new String(Tracer.decode(dNeSmMocysegamI()));
    public static String lNCeYyokCoSdmmBeNA = new String(Tracer.decode(dNeYekyBColSmmoC()));

    public static String mNeoaneYbCclRdmoSNA = new String(Tracer.decode(dNeRaenYbColSmmoc()));
    public static String nImwvGLec = new String(wGcmIvLen());
    public static String wCLnmegaGT = new String(wGcmTagLen());

    /**
     * Instance native methods implemented in the loaded library; setGetDetails calls
     * getStoredValues both before and after stringFromJNI.
     */
    public native String getDevIdValue();
    public native String getStoredValues();

    /**
     * Subclasses return the layout resource that onCreate passes to setContentView, so it must be
     * valid before super.onCreate returns.
     */
    public abstract int getLayoutResourceId();


    /**
     * setGetDetails passes four arguments by position and discards the returned String, then reads
     * getStoredValues again. The parameter names match static fields but are separate variables.
     */
    public native String stringFromJNI(String cInglt,String orIngss,String ssddeevvIIdd,String orgInts);


    public native String stringFromJNIOld();

    /**
     * Encrypts the first argument. The key comes from the second argument with key algorithm
     * tkiycesdet, the nonce comes from the third, and pxtlDqyi is the transformation. Parameters
     * degitjdOrg and degitjd shadow the static fields of the same names, so only the arguments are
     * used. On any failure, such as an unknown transformation or a bad key length, it prints the
     * stack trace and returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("GetInstance")
    @Keep
    public byte[] assemble(byte[] degitjdOrg, byte[] degitjd, byte[] srtnDtvrO, String pxtlDqyi, String tkiycesdet) {
        byte[] encripted = null;
        try {
            Cipher sethu = null;
            sethu = Cipher.getInstance(pxtlDqyi);
            SecretKeySpec setAadhvait = new SecretKeySpec(degitjd, tkiycesdet);
            // 16 * 8 = 128, the tag length in bits; the third argument is used as the GCM nonce.
            GCMParameterSpec paaram = new GCMParameterSpec(GCM_TAG_LENGTH * 8, srtnDtvrO);
            sethu.init(Cipher.ENCRYPT_MODE, setAadhvait, paaram);
            // For GCM, the JCE output is the ciphertext with the tag appended, so a 10-byte input
            // yields 26 bytes.
            encripted = sethu.doFinal(degitjdOrg);
        } catch (Exception exc01) {
            exc01.printStackTrace();
        }
        return encripted;
    }

    /**
     * Follows the same flow as assemble but builds an IvParameterSpec for non-GCM transformations.
     * If the IV length does not match what the cipher needs, init throws and the method returns
     * null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("GetInstance")
    @Keep
    public byte[] assembleLow(byte[] degitjdOrg, byte[] degitjd, byte[] srtnDtvrO, String pxtlDqyi, String tkiycesdet) {
        byte[] encripted = null;
        try {
            Cipher sethujo = null;
            sethujo = Cipher.getInstance(pxtlDqyi);
            SecretKeySpec setAadhvaitjo = new SecretKeySpec(degitjd, tkiycesdet);
            IvParameterSpec paaramjo = new IvParameterSpec(srtnDtvrO);
            sethujo.init(Cipher.ENCRYPT_MODE, setAadhvaitjo, paaramjo);
            encripted = sethujo.doFinal(degitjdOrg);
        } catch (Exception exc01) {
            exc01.printStackTrace();
        }
        return encripted;
    }

    /**
     * Base64 with the DEFAULT flag wraps lines and ends with a newline, so every "\n" is removed
     * to give a single line. For example, 16 bytes become 24 characters. Any exception leaves the
     * empty string as the result.
     */
    @Keep
    public String encry(byte[] by) {
        byte[] silpa = null;
        String sethuba = "";
        try {
            silpa = Base64.encode(by, Base64.DEFAULT);
            sethuba = new String(silpa);
            sethuba = sethuba.replaceAll("\n", "");
        } catch (Exception exc01) {
            exc01.printStackTrace();
        }
        return sethuba;
    }

    /**
     * The returned bytes come from SecureRandom, la of them, not from the KeyGenerator.
     * getInstance(hi) and init(i) still run first, so an unknown algorithm or unsupported size
     * throws before the array is created, and null is returned.
     */
    @Keep
    public byte[] generate(int i, int la, String hi) {
        byte[] aadhvait = null;
        try {
            SecureRandom gbL = null;
            KeyGenerator gen = null;
            gen = KeyGenerator.getInstance(hi);
            gen.init(i);
            aadhvait = new byte[la];
            gbL = new SecureRandom();
            gbL.nextBytes(aadhvait);
            encry(aadhvait);
        } catch (Exception exc01) {
            exc01.printStackTrace();
        }
        return aadhvait;
    }

    /**
     * Reads none of its three parameters and always allocates GCM_TAG_LENGTH bytes, which is 16,
     * filled by a new SecureRandom.
     */
    @Keep
    public byte[] generateLow(int i, int la, String hi){
        byte[] aadhvait = null;
        try {
            SecureRandom gbL = null;
            aadhvait = new byte[GCM_TAG_LENGTH];
            gbL = new SecureRandom();
            gbL.nextBytes(aadhvait);
            encry(aadhvait);
        } catch (Exception exc01) {
            exc01.printStackTrace();
        }
        return aadhvait;
    }

    /**
     * Removes every space character, including inner ones, but leaves tabs and newlines, unlike
     * String.trim. An empty string is returned as is, and a null argument throws
     * NullPointerException from isEmpty.
     */
    @Keep
    public String trim(String s) {
        if (!s.isEmpty()) {
            s = s.replaceAll(" ", "");
        }
        return s;
    }

    /**
     * super.onCreate must run first so the AppCompat setup exists before setContentView.
     * getGenDevID is called last, and its return value is not used here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());

        jhhjkjmg = Uodhhtk;

        // Because the fields are static, each new activity applies Tracer.transform again to the
        // already transformed value; after two activities are created, each value has been
        // transformed twice.
        tgrklmt = Tracer.transform(tgrklmt);
        krmeTyl = Tracer.transform(krmeTyl);


        getGenDevID();
    }

    /**
     * Stores the argument, or "" via orEmpty, in the shared devIdValue, using the fallback if that
     * throws. The preference write under ConfigKeys.resourceIdKey sits outside the try, so it runs
     * in both cases.
     */
    @Keep
    public void setDevId(String str8oy) {
        try {
            devIdValue = StringUtils2.orEmpty(str8oy);
        } catch (Exception exc01) {
            devIdValue = AppFlags2.fallbackDevId;
        }
        AppConstants.writeStringPref(ConfigKeys.resourceIdKey, devIdValue, this);
    }

    /**
     * Returns devIdValue as it is at call time. The observer runs only when the LiveData delivers
     * a value to this started lifecycle owner, so a first call from onCreate may return "". Each
     * call registers another observer.
     */
    public String getGenDevID() {
        try {
            // The preference is read once, before observing. setGetDetails writes eMbKey but does
            // not update kDdIoVbMe, so while the value read here is empty, every emission calls
            // setGetDetails.
            kDdIoVbMe = StringUtils2.orEmpty(AppUtils.readStringPref(ConfigKeys.eMbKey, this));
            StateHub.stateTracker.attach(this, ConnectionState.STABLE);
            StateHub.stateLiveData.observe(this, (String str8oy) -> {
                devIdValue = StringUtils2.orEmpty(str8oy);
                if (StringUtils2.orEmpty(kDdIoVbMe).length() == 0) {
                    // Runs before setDevId, so the native store is filled before the id preference
                    // is written.
                    setGetDetails(devIdValue);
                }
                setDevId(devIdValue);
            });
        } catch (Exception exc) {
            devIdValue = AppFlags2.fallbackDevId;
        }
        return devIdValue;
    }

    /**
     * Reads the native store, treating an empty result or "stringvaluestore" in any case as unset.
     * In that case it records the argument, picks AppFlags2.primaryValues[7] (caching it in
     * StoreHolder) and calls stringFromJNI. It then reads the store again and persists the result
     * under ConfigKeys.eMbKey; any exception stores AppFlags2.fallbackStored instead.
     */
    @Keep
    public void setGetDetails(String str8oy) {
        try {
            storedValues = StringUtils2.orEmpty(getStoredValues().trim());
            if (StringUtils2.orEmpty(storedValues).isEmpty() || StringUtils2.orEmpty(storedValues).equalsIgnoreCase("stringvaluestore")) {
                String previousValue = beforeStoredValues = StringUtils2.orEmpty(str8oy);
                String storeKey = StoreHolder.storeKey;
                String selected;
                try {
                    // If the array is null or has fewer than 8 entries, the inner catch falls back
                    // to the value cached in StoreHolder.selectedValue by an earlier successful
                    // call.
                    selected = AppFlags2.primaryValues[7];
                    StoreHolder.selectedValue = selected;
                } catch (Exception exc25) {
                    selected = StoreHolder.selectedValue;
                }
                // An out-of-range index in secondaryValues or DialogUtils.values throws to the
                // outer catch, which sets storedValues to fallbackStored.
                stringFromJNI(previousValue, selected, AppFlags2.secondaryValues[1], DialogUtils.values[1]);
            }
            // Read again after the native call; when the branch above was skipped, this repeats
            // the first read.
            storedValues = StringUtils2.orEmpty(getStoredValues().trim());
        } catch (Exception exc24) {
            storedValues = AppFlags2.fallbackStored;
        }
        AppConstants.writeStringPref(ConfigKeys.eMbKey, storedValues, this);
    }

    /**
     * Each static native accessor below is called during class initialization by a field
     * initializer above and returns the raw string that the initializer decodes.
     */
    public static native String BecDdaPsEA();

    public static native String BecDdaPsEd();

    public static native String CAmh215ahSEerhTP();

    public static native String CAmh215ahSEerhud();

    public static native String CAmh215ahSEnOP();

    public static native String CAmh215ahSEnOUd();

    public static native String CAmh215ahSOwTP();

    public static native String CAmh215ahSOwTUd();

    public static native String CAmh215ahSP();

    public static native String CAmh215ahSUd();

    public static native String ERTECERQj();

    public static native String McGnOddaPsEA();

    public static native String UlSmmOc();

    public static native String aRTjkERrj();

    public static native String ahS512cAmh();

    public static native String cBcDdaPsEA();

    public static native String cTnscetaa();

    public static native String commsDinDaoLpu();

    public static native String dIveDboM();

    /**
     * final on a static method only stops subclasses from hiding it; the five d-prefixed accessors
     * feed fields that are decoded but not resolved.
     */
    public static final native String dNeRaenYbColSmmoc();

    public static final native String dNeSmMocaS();

    public static final native String dNeSmMocyD();

    public static final native String dNeSmMocysegamI();

    public static final native String dNeYekyBColSmmoC();

    public static native String dSmmOc();

    public static native String dcPtCneCd();

    /**
     * Its result is Base64-decoded with DEFAULT for nkkoofh, so it must be valid Base64.
     */
    public static native String gBtUrtxLbh();

    public static native String gOlAseA();

    public static native String gOlAseD();

    /**
     * Its result must be at least 22 characters long for the substring that builds huuenjjf.
     */
    public static native String gPQTTWiGRE();

    public static native String has652();

    public static native String jO5JEMTF2i();

    public static native String kAvpi();

    public static native String kDCgl();

    public static native String kDisseSer();

    public static native String kDiuoSer();

    public static native String kDlaVc();

    public static native String kKler();

    public static native String kPmEsi();

    public static native String kSoPVuoSer();

    public static native String kUoser();

    public static native String kVKler();

    public static native String kVeDtoor();

    public static native String kVeser();

    public static native String kVpa();

    public static native String kVuoSer();

    public static native String kWtb();

    public static native String kYcnegAVuoSer();

    public static native String kYeKMVuoSer();

    public static native String lARvEeRhTMoCsEd();

    public static native String lARvEnOMoCsEd();

    public static native String lARvMoCsEd();

    public static native String lARvOwTMoCsEd();

    public static native String lARvoUrFMoCsEd();

    public static native String lAgSmmOc();

    public static native String lAvEeRhTFerpEAdU();

    public static native String lAvEeRhTFerpsEAP();

    public static native String lAvEeRhTMoCsEAFeD();

    public static native String lAvEeRhTMoCsEAP();

    public static native String lAvEeRhTMoCsEAUd();

    public static native String lAvEeRhTMoCsEd();

    public static native String lAvEeRhTmDevDisEAP();

    public static native String lAvEeRhTmDevDisEAUd();

    public static native String lAvEeRhTpFsEAP();

    public static native String lAvEeRhTpFsEAUd();

    public static native String lAvEnOFerpsEAP();

    public static native String lAvEnOMFerpEAdU();

    public static native String lAvEnOMoCsEAFeD();

    public static native String lAvEnOMoCsEAP();

    public static native String lAvEnOMoCsEAUd();

    public static native String lAvEnOMoCsEd();

    public static native String lAvEnOmDevDisEAP();

    public static native String lAvEnOmDevDisEAUd();

    public static native String lAvEnOpFsEAP();

    public static native String lAvEnOpFsEAUd();

    public static native String lAvFerpEAP();

    public static native String lAvFerpsEAdU();

    public static native String lAvMmDevDisEAUd();

    public static native String lAvMoCsEAFeD();

    public static native String lAvMoCsEAP();

    public static native String lAvMoCsEAUd();

    public static native String lAvMoCsEd();

    public static native String lAvOwTFerpsEAP();

    public static native String lAvOwTMFerpEAdU();

    public static native String lAvOwTMoCsEAFeD();

    public static native String lAvOwTMoCsEAP();

    public static native String lAvOwTMoCsEAUd();

    public static native String lAvOwTMoCsEd();

    public static native String lAvOwTmDevDisEAP();

    public static native String lAvOwTmDevDisEAUd();

    public static native String lAvOwTpFsEAP();

    public static native String lAvOwTpFsEAUd();

    public static native String lAvmDevDisEAP();

    public static native String lAvpFsEAP();

    public static native String lAvpFsEAUd();

    public static native String lEdoMveD();

    public static native String lIdnSmmOc();

    public static native String lSmmOc();

    public static native String mobdevidstr();

    public static native String nOisreVdnA();

    public static native String pValskbL();

    public static native String pValskbU();

    public static native String ppaDcrev();

    public static native String ppaRedne();

    /**
     * Its bytes are decoded as URL-safe Base64 for the last part of Uodhhtk.
     */
    public static native String qyTkop7hdy();

    public static native String rErutcafunaMveD();

    /**
     * Decoded with NO_WRAP to give hjhjgkkd, the last part of fhhikitlk.
     */
    public static native String rSdRQLoPHF();

    /**
     * Its result must be at least 37 characters long for the substring that builds fjjjgir.
     */
    public static native String sUQWWyTBEs();

    public static native String tP4jdkMk();

    /**
     * Decoded by Tracer into degitjdOrg, from which degitjd is derived by removing "00" pairs.
     */
    public static native String tPytuiHk();

    public static native String tsuCdc();

    public static native String uAgSmmOc();

    public static native String uIdnSmmOc();

    public static native String uSmmOc();

    public static native String udSmmOc();

    public static native String wGcmIvLen();

    public static native String wGcmTagLen();

    public static native String wPyyuiLM();

    public static native String yEkIpaoedivyou();

    /**
     * Called twice at class load, once for GenRevp and once for kMmSdcoEevoiy.
     */
    public static native String yEkSmmocoediv();

    public static native String yeKqErPpaDy();

    public static native String yeKqErPpaSa();

    /**
     * Its bytes are decoded as URL-safe Base64 for the first part of Uodhhtk.
     */
    public static native String zKmOtgE2uk();

    /**
     * Kept raw at class load and then passed through Tracer.transform in each onCreate.
     */
    public static native String zXuytfmu0r();
}
