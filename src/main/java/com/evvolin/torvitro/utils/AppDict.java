/*
 * Tells which app variant is running by reading the package name through AppUtils.getPackageName
 * on the stored application context and comparing it with the constants of the nested Dict
 * interface. Most checks match one constant; isLatinAmerica, isLatinAmericaNotHardVendorId and
 * isCampus test membership in a fixed group, and the isNot methods negate a single check. Nothing
 * is cached, so every call asks the PackageManager again. AppUtils.init must have stored the
 * context first; before that getPackageName returns null and the single-constant checks answer
 * false.
 */
package com.evvolin.torvitro.utils;

import android.content.Context;

/**
 * 应用使用字典
 */
public class AppDict {

    /**
     * 应用非法初始化
     */
    public AppDict() {
        // Every member of the class is static; a public constructor that always throws makes any
        // instantiation, including through a subclass, fail at runtime.
        throw new RuntimeException("You can not initialize me ~");
    }

    /**
     * Calls equals on the constant rather than on the fetched name, so a null package name gives
     * false instead of an exception; the other single-constant checks follow the same pattern.
     */
    public static boolean isCpmobile() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Cpmobile.equals(packageName);
    }

    /**
     * Negates isCpmobile, so it is true for every other variant and also when the package name
     * could not be read and is null.
     */
    public static boolean isNotCpmobile(Context context) {
        return !isCpmobile();
    }

    public static boolean isUWash() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_UWash.equals(packageName);
    }

    public static boolean isPIERCEPAY() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_PIERCEPAY.equals(packageName);
    }

    /**
     * Matches only App_Clothesline; the campus build uses the separate APP_CLOTHEALINE_CAMPUS
     * constant, so this is false there while isCampus is true.
     */
    public static boolean isClothesline() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Clothesline.equals(packageName);
    }

    public static boolean isNotClothesline(Context context) {
        return !isClothesline();
    }

    public static boolean isCoinamatic() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Coinamatic.equals(packageName);
    }

    public static boolean isNotCoinamatic(Context context) {
        return !isCoinamatic();
    }

    /**
     * APP_Multihousing is also listed in both isLatinAmerica and isLatinAmericaNotHardVendorId, so
     * a true result here makes both group checks true as well.
     */
    public static boolean isMultihousing() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_Multihousing.equals(packageName);
    }

    public static boolean isBDS() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_BDS.equals(packageName);
    }

    public static boolean isNotBDS(Context context) {
        return !isBDS();
    }

    /**
     * APP_CLEAN_CASH belongs to no group check, so only this method recognises it.
     */
    public static boolean isCleanCash() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_CLEAN_CASH.equals(packageName);
    }

    /**
     * App_PrirozoWash is a member of both Latin America groups.
     */
    public static boolean isPrirozoWash() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_PrirozoWash.equals(packageName);
    }

    public static boolean isCeclaundrypay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Ceclaundrypay.equals(packageName);
    }

    public static boolean isNotCeclaundrypay(Context context) {
        return !isCeclaundrypay();
    }

    public static boolean isHercules() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Hercules.equals(packageName);
    }

    public static boolean isNotHercules(Context context) {
        return !isHercules();
    }

    /**
     * Each of the three Prontopay checks matches one country constant; all three constants belong
     * to isLatinAmerica but not to isLatinAmericaNotHardVendorId.
     */
    public static boolean isProntopayChile() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_ProntopayChile.equals(packageName);
    }

    public static boolean isProntopayPeru() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_ProntopayPeru.equals(packageName);
    }

    public static boolean isProntopayColombia() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_ProntopayColombia.equals(packageName);
    }

    /**
     * App_SerfacPay is a member of both Latin America groups.
     */
    public static boolean isSerfacPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_SerfacPay.equals(packageName);
    }

    /**
     * App_MayalavPay is a member of isLatinAmerica only.
     */
    public static boolean isMayalavPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_MayalavPay.equals(packageName);
    }

    /**
     * True when the package name equals any of eleven constants. Here equals is called on the
     * fetched name, so unlike the single checks this needs a non-null package name, meaning
     * AppUtils.init must have run.
     */
    public static boolean isLatinAmerica() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return packageName.equals(Dict.APP_LAVAX) || packageName.equals(Dict.APP_Lavanti)
                || packageName.equals(Dict.APP_Multihousing) || packageName.equals(Dict.App_ProntopayChile)
                || packageName.equals(Dict.App_ProntopayPeru) || packageName.equals(Dict.App_ProntopayColombia)
                || packageName.equals(Dict.App_SerfacPay) || packageName.equals(Dict.App_MayalavPay)
                || packageName.equals(Dict.App_PrirozoWash) || packageName.equals(Dict.App_EcoPay)
                || packageName.equals(Dict.App_ActivPay);
    }

    /**
     * A subset of the isLatinAmerica group, six of its eleven constants. The three Prontopay
     * variants, App_MayalavPay and App_ActivPay are left out, so for those builds isLatinAmerica
     * is true and this is false.
     */
    public static boolean isLatinAmericaNotHardVendorId() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return packageName.equals(Dict.APP_Lavanti) || packageName.equals(Dict.APP_LAVAX)
                || packageName.equals(Dict.APP_Multihousing) || packageName.equals(Dict.App_EcoPay)
                || packageName.equals(Dict.App_PrirozoWash) || packageName.equals(Dict.App_SerfacPay);
    }

    /**
     * Groups four campus constants; isPrirozoCampus below checks just one of them.
     */
    public static boolean isCampus() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_CLOTHEALINE_CAMPUS.equals(packageName)
                || Dict.APP_PRIROZO_CAMPUS.equals(packageName) || Dict.APP_CALECO_CAMPUS.equals(packageName) || Dict.APP_WASHLAVA_CAMPUS.equals(packageName);
    }

    /**
     * The five checks from here through isNAL each match a single constant that belongs to no
     * group check.
     */
    public static boolean isNWLPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_NWLPay.equals(packageName);
    }

    public static boolean isWASHCOPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_WASHCOPay.equals(packageName);
    }

    public static boolean isJLSPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_JLSPay.equals(packageName);
    }

    public static boolean isWASHCLEANPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_WASHClEANPay.equals(packageName);
    }

    public static boolean isNAL() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_NAL.equals(packageName);
    }

    public static boolean isALS() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_ALS.equals(packageName);
    }

    public static boolean isNotALS(Context context) {
        return !isALS();
    }

    /**
     * Narrower than isCampus: a true result here implies isCampus is true, not the reverse.
     */
    public static boolean isPrirozoCampus() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_PRIROZO_CAMPUS.equals(packageName);
    }

    public static boolean isPILIP() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_PILIP.equals(packageName);
    }

    public static boolean isLaundryvalue() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Laundryvalue.equals(packageName);
    }

    public static boolean isNotLaundryvalue(Context context) {
        return !isLaundryvalue();
    }

    /**
     * APP_LAVAX and APP_Lavanti, checked here and next, each appear in both Latin America groups.
     */
    public static boolean isLavax() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_LAVAX.equals(packageName);
    }

    public static boolean isLavanti() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_Lavanti.equals(packageName);
    }

    /**
     * App_Caleco differs from APP_CALECO_CAMPUS, so the campus build is recognised by isCampus and
     * not by this check.
     */
    public static boolean isCaleco() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Caleco.equals(packageName);
    }

    public static boolean isNotCaleco(Context context) {
        return !isCaleco();
    }

    public static boolean isSudkick() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Sudkick.equals(packageName);
    }

    public static boolean isNotSudkick(Context context) {
        return !isSudkick();
    }

    public static boolean isTLC() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_TLC.equals(packageName);
    }

    public static boolean isNotTLC(Context context) {
        return !isTLC();
    }

    public static boolean isAVSPINCYCLE() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_AVSPINCYCLE.equals(packageName);
    }

    /**
     * App_EcoPay is in both Latin America groups, while App_ActivPay, checked next, is only in
     * isLatinAmerica.
     */
    public static boolean isEcoPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_EcoPay.equals(packageName);
    }

    public static boolean isActivPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_ActivPay.equals(packageName);
    }

    public static boolean isHASH() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.APP_HWASHMOBILE.equals(packageName);
    }

    public static boolean isAadvantage() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Aadvantage.equals(packageName);
    }

    /**
     * Unlike the other isNot methods it takes no Context; it is the plain negation of
     * isAadvantage.
     */
    public static boolean isNotAadvantage() {
        return !isAadvantage();
    }

    public static boolean isAaxon() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Aaxon.equals(packageName);
    }

    public static boolean isNotAaxon(Context context) {
        return !isAaxon();
    }

    public static boolean isLavaya() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_Lavaya.equals(packageName);
    }

    public static boolean isCleanPay() {
        String packageName = AppUtils.getPackageName(AppUtils.getAppContext());
        return Dict.App_CleanPay.equals(packageName);
    }

    /**
     * Interface fields are implicitly public static final. Each value is compared with
     * String.equals against the installed package name, so every character, case included, must
     * match exactly. Adding a variant means adding a constant here and a check above; the group
     * checks only see the constants they list explicitly.
     */
    public interface Dict {
        String App_ALS = "com.tti.kiosoftals";
        String App_Clothesline = "com.prirozo.clothesline";
        String APP_CLOTHEALINE_CAMPUS = "com.prirozo.clotheslinecampus";
        String App_Coinamatic = "com.coinamatic.cpmobile";
        String APP_Multihousing = "com.prirozo.multihousing";
        String App_BDS = "com.tti.kiosoftbds";
        String APP_WASHLAVA_CAMPUS = "com.prirozo.washlavacampus";
        String APP_CLEAN_CASH = "com.prirozo.cleancash";
        String App_PrirozoWash = "com.prirozo.kiosoftwash";
        String App_Ceclaundrypay = "com.tti.ceclaundrypay";
        String App_Hercules = "com.tti.kiosofthercules";
        String App_EcoPay = "com.prirozo.ecopay";
        String App_ActivPay = "com.prirozo.activpay";
        String App_Cpmobile = "com.evvolin.torvitro";
        String App_ProntopayChile = "com.prirozo.prontopaychile";
        String App_ProntopayPeru = "com.prirozo.prontopayperu";
        String App_ProntopayColombia = "com.prirozo.prontopaycolombia";
        String App_SerfacPay = "com.prirozo.serfacpay";
        String App_MayalavPay = "com.prirozo.mayalavpay";
        String APP_UWash = "com.prirozo.uwash";
        String App_NWLPay = "com.tti.nwlaundrypay";
        String App_WASHCOPay = "com.tti.washcopay";
        String App_JLSPay = "com.tti.justinlaundrypay";
        String App_WASHClEANPay = "com.tti.washcleanpay";
        String App_NAL = "com.tti.nallaundrypay";
        String APP_PRIROZO_CAMPUS = "com.prirozo.kiosoftcampus";
        String App_Laundryvalue = "com.prirozo.laundryvalue";
        String APP_LAVAX = "com.prirozo.lavax";
        String APP_Lavanti = "com.prirozo.lavanti";
        String App_Caleco = "com.tti.caleco";
        String APP_CALECO_CAMPUS = "com.tti.calecocampus";
        String App_Sudkick = "com.prirozo.sudkick";
        String App_TLC = "com.prirozo.tlc";
        String APP_AVSPINCYCLE = "com.tti.avspincycle";
        String APP_HWASHMOBILE = "com.tti.hwashmobile";
        String App_PILIP = "com.tti.exatech";
        String App_Aadvantage = "com.tti.aadvantage";
        String App_Aaxon = "com.prirozo.aaxonpay";
        String APP_PIERCEPAY = "com.prirozo.piercepay";
        String App_Lavaya = "com.prirozo.lavaya";
        String App_CleanPay = "com.prirozo.cleanpay";
    }
}
