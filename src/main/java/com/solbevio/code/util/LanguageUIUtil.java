package com.solbevio.code.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.solbevio.code.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Locale helpers. The checks mix two sources: the context's resource configuration and
 * Locale.getDefault().
 */
public class LanguageUIUtil {
    private static final String TAG = "LanguageUIUtil";
    private static LanguageUIUtil instance;
    private Context context;
    /**
     * Read once at construction and never updated.
     */
    String language = Locale.getDefault().getLanguage();
    private static final String AGREEMENT_CHINESE = "http://www.vendor-site.example/license/app/agreement.html";
    private static final String AGREEMENT_ENGLISH = "http://www.vendor-site.example/license/app/agreement_en.html";
    private static final String AGREEMENT_ES = "http://vendor-site.example/license/app/agreement_spain.html";
    private static final String OFFICE_WEB_ENGLISH = "https://www.vendor-site.example/app/index-mobile_en.html";
    private static final String OFFICE_WEB_CHINESE = "https://www.vendor-site.example/app/index-mobile.html";
    private static String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    public LanguageUIUtil(Context context) {
        this.context = context;
    }

    public static LanguageUIUtil getInstance(Context context) {
        // The first context passed is kept, and later arguments are ignored.
        if (instance == null) {
            instance = new LanguageUIUtil(context);
        }
        return instance;
    }

    /**
     * Get months
     *
     * @param index Serial number of month
     * @return Abbreviation of month
     */

    public String getMonths(int index) {
        // Index 0 is "Jan" and 11 is "Dec". Any other value throws ArrayIndexOutOfBoundsException.
        return months[index];
    }

    /**
     * Get web url
     *
     * @return Web url
     */

    public String getWebUrl(){
        // A stored app language overrides the system one. Only the exact value "zh" selects the
        // Chinese site.
        String appLangType = PrefsUtil.getInstance(context).getAppLangType();
        if(TextUtils.isEmpty(appLangType)){
            return isChinese() ? OFFICE_WEB_CHINESE : OFFICE_WEB_ENGLISH;
        }else {
            return appLangType.equals("zh") ? OFFICE_WEB_CHINESE : OFFICE_WEB_ENGLISH;
        }
    }

    /**
     * Get html
     *
     * @return Agreement url
     */
    public String getHtml(){
        // Chinese is tested first, from the resource configuration. Spanish is then tested from
        // the default locale, and everything else gets English.
        if(isChinese()){
            return AGREEMENT_CHINESE;
        }else if(isES()){
            return AGREEMENT_ES;
        }else {
            return AGREEMENT_ENGLISH;
        }
    }

    /**
     * Is chinese
     *
     * @return True if chinese else false
     */
    public boolean isChinese() {
        // Compares display names, so the country is ignored and zh_TW or zh_HK also count as
        // Chinese.
        return context.getResources().getConfiguration().locale.getDisplayLanguage().equals(Locale.CHINESE.getDisplayLanguage());
    }

    public String getDisplayLanguage() {
        return context.getResources().getConfiguration().locale.getDisplayLanguage();
    }

    public static String getCurDisplayLanguage(Context context) {
        // Returns the language code, such as "zh", not a display name.
        return context.getResources().getConfiguration().locale.getLanguage();
    }


    /**
     * Is de
     *
     * @return True if german else false
     */
    public boolean isDe() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("de");
    }

    /**
     * Is ar or iw
     *
     * @return True if ar or iw else false
     */
    public boolean isArOrIw() {
        // Hebrew is matched only by the code "iw".
        return Locale.getDefault().getLanguage().equalsIgnoreCase("ar") || Locale.getDefault().getLanguage().equalsIgnoreCase("iw");
    }

    /**
     * Is ar
     *
     * @return True if ar else false
     */
    public boolean isAr() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("ar");
    }

    /**
     * Is iw
     *
     * @return True if iw else false
     */
    public boolean isIw() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("iw");
    }

    /**
     * Is ru
     *
     * @return True if ru else false
     */
    public boolean isRu() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("ru");
    }

    /**
     * Is pl
     *
     * @return True if pl else false
     */
    public boolean isPl() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("pl");
    }

    /**
     * Is es
     *
     * @return True if es else false
     */
    public boolean isES() {
        return Locale.getDefault().getLanguage().equalsIgnoreCase("es");
    }

    /**
     * Get curr area
     *
     * @return Country of the default locale
     */
    public String getCurArea() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Get curr language
     *
     * @return Language of the default locale
     */
    public String getCurLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Language code of the app's current locale; Chinese in traditional script is "zh_Hant".
     */
    public String getCurAppLanguageCode() {
        Locale locale = context.getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
        if ("zh".equalsIgnoreCase(lang) && ("Hant".equals(locale.getScript())
                || "TW".equalsIgnoreCase(locale.getCountry()) || "HK".equalsIgnoreCase(locale.getCountry()))) {
            return "zh_Hant";
        }
        return lang;
    }

    /**
     * Placeholder shown when a role has no weight records.
     */
    public int getRoleDataEmptyDrawbleResId() {
        return R.mipmap.data_empty;
    }

    private static Locale getSystemLocaleObj() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /**
     * Language code of the device (system) locale, whatever language the app uses.
     */
    public static String getSystemLocale() {
        return getSystemLocaleObj().getLanguage();
    }

    public static String getSystemContryCode() {
        return getSystemLocaleObj().getCountry();
    }

    public static String getSystemLocaleScript() {
        return getSystemLocaleObj().getScript();
    }

    /**
     * Get support area codes
     *
     * @return ISO3166 alpha-2 country codes
     */
    public List<String> getCountryCodes(){
        List<String> codes = new ArrayList<>();
        codes.add("TW");
        codes.add("HK");
        codes.add("MO");
        codes.add("VN");
        codes.add("LA");
        codes.add("KH");
        codes.add("TH");
        codes.add("MM");
        codes.add("MY");
        codes.add("SG");
        codes.add("ID");
        codes.add("BN");
        codes.add("PH");
        codes.add("TL");
        return codes;
    }

    /**
     * Checks whether the given language code is one of the supported ones.
     */
    public static boolean isContain(String str) {
        // The match is exact and case-sensitive, so "zh-rTW" matches but "zh-TW" or "ZH" do not.
        // Null or empty input returns false.
        String[] arrLanguage = new String[]{"en", "ar", "da", "de", "es", "fr", "it", "iw", "ja", "ko", "nl", "pl", "pt", "ru", "tr", "vi", "zh", "zh-rHK", "zh-rTW"};
        boolean result = false;
        if (!TextUtils.isEmpty(str)) {

            for (int i = 0; i < arrLanguage.length; i++) {

                if (arrLanguage[i].equals(str)) {
                    result = true;
                    break;
                }
            }
        }
        LogUtil.i(TAG,"result:"+result);
        return result;
    }

    /**
     * Applies the given language to the context on Android N and above.
     *
     * @param context
     * @param language Reset language
     * @return
     */
    public Context attachBaseContext(Context context, String language) {
        Log.d(TAG, "attachBaseContext: "+Build.VERSION.SDK_INT);
        // Below Android N the context is returned unchanged and the language is not applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        } else {
            return context;
        }
    }

    public Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        // Only the exact "Tw" becomes Chinese with country TW. Every other value is used as a bare
        // language code.
        Locale locale = language.equals("Tw")? new Locale("zh", language) : new Locale(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);
        context = context.createConfigurationContext(configuration);
        return context;
    }

    public void changeAppLanguage(Context context, String sel) {
        // Null or empty input leaves the configuration untouched.
        if (TextUtils.isEmpty(sel)){
            return;
        }
        Locale locale = null;
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Here the value is "TW" in upper case, unlike "Tw" in updateResources.
        if (sel.equals("TW")) {
            locale = new Locale("zh", sel);
        } else {
            locale = new Locale(sel);
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
