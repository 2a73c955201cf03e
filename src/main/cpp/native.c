/* The native library of DefaultBaseActivity: the constants it reads at class load and the
   device fingerprint kept by stringFromJNI/getStoredValues. Values that the Java side passes
   through Tracer.decode are Base64; those it also passes through Tracer.resolve are stored reversed. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char stored[64] = "stringvaluestore";
static char devId[256] = "";

#define NATIVE(name, value) \
JNIEXPORT jstring JNICALL Java_com_mellenex_fib_application_DefaultBaseActivity_##name(JNIEnv *env, jclass cls) \
{ (void) cls; return (*env)->NewStringUTF(env, value); }

NATIVE(BecDdaPsEA, "M2RkYVB0c3M=")
NATIVE(BecDdaPsEd, "ZGRhUHRzcw==")
NATIVE(CAmh215ahSEerhTP, "OTNBZVN0c3M=")
NATIVE(CAmh215ahSEerhud, "NTNBZVN0c3M=")
NATIVE(CAmh215ahSEnOP, "NzNBZVN0c3M=")
NATIVE(CAmh215ahSEnOUd, "MzNBZVN0c3M=")
NATIVE(CAmh215ahSOwTP, "ODNBZVN0c3M=")
NATIVE(CAmh215ahSOwTUd, "NDNBZVN0c3M=")
NATIVE(CAmh215ahSP, "NjNBZVN0c3M=")
NATIVE(CAmh215ahSUd, "MjNBZVN0c3M=")
NATIVE(ERTECERQj, "AES/CBC/PKCS5Padding")
NATIVE(McGnOddaPsEA, "MWRkYVB0c3M=")
NATIVE(UlSmmOc, "Y09tTXNsVXRzcw==")
NATIVE(aRTjkERrj, "AES")
NATIVE(ahS512cAmh, "MWFBMmNISFM1bQ==")
NATIVE(cBcDdaPsEA, "MmRkYVB0c3M=")
NATIVE(cTnscetaa, "QUVTL0dDTS9Ob1BhZGRpbmc=")
NATIVE(commsDinDaoLpu, "Y09tTXNOaWRVcEx0c3M=")
NATIVE(dIveDboM, "ZXJvdFNkSXZlRGJvbQ==")
NATIVE(dNeRaenYbColSmmoc, "bU5lb2FuZVliQ2NsUmRtb1NOQQ==")
NATIVE(dNeSmMocaS, "YVNvU2NOTWVtZE5B")
NATIVE(dNeSmMocyD, "bU5EU2RvbWV5Y05B")
NATIVE(dNeSmMocysegamI, "Z0Rtc2VhTm15U2VvTWNJTkE=")
NATIVE(dNeYekyBColSmmoC, "bE5DZVl5b2tDb1NkbW1CZU5B")
NATIVE(dSmmOc, "Y09tTXNkWXRzcw==")
NATIVE(dcPtCneCd, "AES")
NATIVE(gBtUrtxLbh, "RklCOg==")
NATIVE(gOlAseA, "AES")
NATIVE(gOlAseD, "AES/GCM/NoPadding")
NATIVE(gPQTTWiGRE, "com.mellenex.fib.mobile.channel")
NATIVE(has652, "czI1Nmhh")
NATIVE(jO5JEMTF2i, "RSA")
NATIVE(kAvpi, "aXBBZGRyZXNz")
NATIVE(kDCgl, "bGFuZ3VhZ2VDb2Rl")
NATIVE(kDisseSer, "c2Vzc2lvbklk")
NATIVE(kDiuoSer, "cmVzb3VyY2VJZA==")
NATIVE(kDlaVc, "Y1ZhbEQ=")
NATIVE(kKler, "cmVsZWFzZQ==")
NATIVE(kPmEsi, "aXNFbXVsYXRvcg==")
NATIVE(kSoPVuoSer, "cktvdW9lUFNzdg==")
NATIVE(kUoser, "ZW9LZXk=")
NATIVE(kVKler, "cmVsZWFzZVZlcnNpb24=")
NATIVE(kVeDtoor, "cm9vdERldmljZQ==")
NATIVE(kVeser, "cmVlS2V5")
NATIVE(kVpa, "YXBwVmVyc2lvbg==")
NATIVE(kVuoSer, "U1ZLdXJvZQ==")
NATIVE(kWtb, "YnR3")
NATIVE(kYcnegAVuoSer, "S3lTZW5nQWV1Y3JPdg==")
NATIVE(kYeKMVuoSer, "a2VWZU1TdW95S3I=")
NATIVE(lARvEeRhTMoCsEd, "M0RlU1J0c3M=")
NATIVE(lARvEnOMoCsEd, "MURlU1J0c3M=")
NATIVE(lARvMoCsEd, "RGVTUnRzcw==")
NATIVE(lARvOwTMoCsEd, "MkRlU1J0c3M=")
NATIVE(lARvoUrFMoCsEd, "NERlU1J0c3M=")
NATIVE(lAgSmmOc, "Y29NbVNFZ2FMdHNz")
NATIVE(lAvEeRhTFerpEAdU, "NTFBZVN0c3M=")
NATIVE(lAvEeRhTFerpsEAP, "MTFBZVN0c3M=")
NATIVE(lAvEeRhTMoCsEAFeD, "M0FlU2RlRnRzcw==")
NATIVE(lAvEeRhTMoCsEAP, "M0FlU3Rzcw==")
NATIVE(lAvEeRhTMoCsEAUd, "N0FlU3Rzcw==")
NATIVE(lAvEeRhTMoCsEd, "M0RlU3Rzcw==")
NATIVE(lAvEeRhTmDevDisEAP, "MDJBZVN0c3M=")
NATIVE(lAvEeRhTmDevDisEAUd, "NjFBZVN0c3M=")
NATIVE(lAvEeRhTpFsEAP, "ODJBZVN0c3M=")
NATIVE(lAvEeRhTpFsEAUd, "NDJBZVN0c3M=")
NATIVE(lAvEnOFerpsEAP, "OUFlU3Rzcw==")
NATIVE(lAvEnOMFerpEAdU, "MzFBZVN0c3M=")
NATIVE(lAvEnOMoCsEAFeD, "MUFlU2RlRnRzcw==")
NATIVE(lAvEnOMoCsEAP, "MUFlU3Rzcw==")
NATIVE(lAvEnOMoCsEAUd, "NUFlU3Rzcw==")
NATIVE(lAvEnOMoCsEd, "MURlU3Rzcw==")
NATIVE(lAvEnOmDevDisEAP, "MjJBZVN0c3M=")
NATIVE(lAvEnOmDevDisEAUd, "ODFBZVN0c3M=")
NATIVE(lAvEnOpFsEAP, "MDNBZVN0c3M=")
NATIVE(lAvEnOpFsEAUd, "NjJBZVN0c3M=")
NATIVE(lAvFerpEAP, "OEFlU3Rzcw==")
NATIVE(lAvFerpsEAdU, "MjFBZVN0c3M=")
NATIVE(lAvMmDevDisEAUd, "OTFBZVN0c3M=")
NATIVE(lAvMoCsEAFeD, "QWVTZGVGdHNz")
NATIVE(lAvMoCsEAP, "QWVTdHNz")
NATIVE(lAvMoCsEAUd, "NEFlU3Rzcw==")
NATIVE(lAvMoCsEd, "RGVTdHNz")
NATIVE(lAvOwTFerpsEAP, "MDFBZVN0c3M=")
NATIVE(lAvOwTMFerpEAdU, "NDFBZVN0c3M=")
NATIVE(lAvOwTMoCsEAFeD, "MkFlU2RlRnRzcw==")
NATIVE(lAvOwTMoCsEAP, "MkFlU3Rzcw==")
NATIVE(lAvOwTMoCsEAUd, "NkFlU3Rzcw==")
NATIVE(lAvOwTMoCsEd, "MkRlU3Rzcw==")
NATIVE(lAvOwTmDevDisEAP, "MTJBZVN0c3M=")
NATIVE(lAvOwTmDevDisEAUd, "NzFBZVN0c3M=")
NATIVE(lAvOwTpFsEAP, "OTJBZVN0c3M=")
NATIVE(lAvOwTpFsEAUd, "NTJBZVN0c3M=")
NATIVE(lAvmDevDisEAP, "MzJBZVN0c3M=")
NATIVE(lAvpFsEAP, "MTNBZVN0c3M=")
NATIVE(lAvpFsEAUd, "NzJBZVN0c3M=")
NATIVE(lEdoMveD, "bGVkb012ZWQ=")
NATIVE(lIdnSmmOc, "Y09tTXNOaWRMdHNz")
NATIVE(lSmmOc, "Y29NbVNMdHNz")
NATIVE(mobdevidstr, "ZGl2ZWRib20=")
NATIVE(nOisreVdnA, "bm9pc3JlVmRpb3JkbmE=")
NATIVE(pValskbL, "TGxhdmJrcw==")
NATIVE(pValskbU, "VWxhdmJrcw==")
NATIVE(ppaDcrev, "1.0")
NATIVE(ppaRedne, "ANDROID")
NATIVE(qyTkop7hdy, "LUFQUA==")
NATIVE(rErutcafunaMveD, "cmVydXRjYWZ1bmFNdmVk")
NATIVE(rSdRQLoPHF, "OktFWQ==")
NATIVE(sUQWWyTBEs, "com.mellenex.fib.application.session.token")
NATIVE(tP4jdkMk, "FIB")
NATIVE(tPytuiHk, "MDBGMDBJMDBCMDBLMDBFMDBZMDA=")
NATIVE(tsuCdc, "CUST")
NATIVE(uAgSmmOc, "Y09tTXNFZ2FVdHNz")
NATIVE(uIdnSmmOc, "Y09tTXNOaWRVdHNz")
NATIVE(uSmmOc, "Y09tTXNVdHNz")
NATIVE(udSmmOc, "Y09tTXNkdVl0c3M=")
NATIVE(wGcmIvLen, "12")
NATIVE(wGcmTagLen, "128")
NATIVE(wPyyuiLM, "MOB")
NATIVE(yEkIpaoedivyou, "deviceApiKey")
NATIVE(yEkSmmocoediv, "eWVLbm9tbW9j")
NATIVE(yeKqErPpaDy, "RkRhcFByRXFLZXk=")
NATIVE(yeKqErPpaSa, "RlNhcFByRXFLZXk=")
NATIVE(zKmOtgE2uk, "RklCLQ==")
NATIVE(zXuytfmu0r, "RSA/ECB/PKCS1Padding")

static void fnv(unsigned long long *h, const char *s)
{
    for (; s && *s; s++) { *h ^= (unsigned char) *s; *h *= 1099511628211ULL; }
    *h ^= '|'; *h *= 1099511628211ULL;
}

static const char *chars(JNIEnv *env, jstring s) { return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL; }
static void release(JNIEnv *env, jstring s, const char *c) { if (s) (*env)->ReleaseStringUTFChars(env, s, c); }

/* Derives the stored device fingerprint from the device id and three app constants. */
JNIEXPORT jstring JNICALL Java_com_mellenex_fib_application_DefaultBaseActivity_stringFromJNI(JNIEnv *env, jobject self,
        jstring a, jstring b, jstring c, jstring d)
{
    jstring args[4] = {a, b, c, d};
    unsigned long long h = 1469598103934665603ULL;
    (void) self;
    for (int i = 0; i < 4; i++) {
        const char *s = chars(env, args[i]);
        if (i == 0) snprintf(devId, sizeof devId, "%s", s ? s : "");
        fnv(&h, s);
        release(env, args[i], s);
    }
    snprintf(stored, sizeof stored, "%016llx", h);
    return (*env)->NewStringUTF(env, stored);
}

JNIEXPORT jstring JNICALL Java_com_mellenex_fib_application_DefaultBaseActivity_getStoredValues(JNIEnv *env, jobject self)
{ (void) self; return (*env)->NewStringUTF(env, stored); }

JNIEXPORT jstring JNICALL Java_com_mellenex_fib_application_DefaultBaseActivity_stringFromJNIOld(JNIEnv *env, jobject self)
{ (void) self; return (*env)->NewStringUTF(env, stored); }

JNIEXPORT jstring JNICALL Java_com_mellenex_fib_application_DefaultBaseActivity_getDevIdValue(JNIEnv *env, jobject self)
{ (void) self; return (*env)->NewStringUTF(env, devId); }
