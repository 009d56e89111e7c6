package magpie.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import magpie.app.MagpieApplication;

import java.util.Locale;
import java.util.Map;

/**
 * 语言切换辅助类.
 */

public class LanguageUtil {

    /**
     * This is set by the three-argument wrapContext from attachBaseContext, which runs before init
     * stores the application. getLocale prefers this map whenever it is set.
     */
    private static Map<Integer, Locale> languageMap = null;

    /**
     * This stays null until MagpieApplication.onCreate calls init.
     */
    private static MagpieApplication application;

    /**
     * 设置语言
     *
     * @param context  上下文
     * @return 返回包装COntext
     */
    public static Context wrapContext(Context context, Integer language) {

        // From API 24, a new configuration context is returned. Before that, the configuration of
        // the given context is changed in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = createLocaleContext(context, language);
        }

        else {
            updateLocale(context, language);
        }
        return context;
    }

    /**
     * 设置语言
     *
     * @param context  上下文
     * @return 返回包装COntext
     */
    public static Context wrapContext(Context context, Integer language, Map<Integer, Locale> languages) {
        languageMap = languages;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = createLocaleContext(context, language);
        }

        else {
            updateLocale(context, language);
        }
        return context;
    }

    /**
     * 获取系统语言.
     *
     * @return 返回系统语言
     */
    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The first entry of the default LocaleList is the user's top preference.
            return LocaleList.getDefault().get(0);
        }

        else {
            return Locale.getDefault();
        }
    }

    /**
     * 获取语言编码对象.
     *
     * @param languageCode 语言代码
     * @return 返回语言对应的LOCALE
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocale(Integer languageCode) {
        // Codes missing from the supported map fall back to the system locale.
        if (!isLanguageSupported(languageCode)) {
            return getSystemLocale();
        }

        if (languageMap != null)
            return languageMap.get(languageCode);
        else
            return application.getSupportLanguages().get(languageCode);
    }

    public static void init(MagpieApplication context) {
        // The check fails only when switching is enabled and no map is given. With switching off,
        // a null map is accepted.
        if (context.getSupportLanguages() == null && context.isLocaleSwitchEnabled()) {
            throw new UnsupportedOperationException("Please invoke method #getSupportLanguages() in your application.");
        }

        application = context;
    }

    private static Context updateLocale(Context context, Integer language) {
        Configuration configuration = context.getResources().getConfiguration();
        // This changes the configuration of the passed context in place and applies it to its
        // resources. wrapContext ignores the returned context.
        configuration.setLocale(getLocale(language));
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }

    public static void applyLanguage() {
        Configuration configuration = AppContext.getAppContext().getResources().getConfiguration();
        // This uses the same key as attachBaseContext, and -1 is the value when nothing is stored.
        Integer languageCode = SpUtil.getInt("sp_key_of_choosed_language", -1);
        Locale locale = getLocale(languageCode);
        // If no locale resolves, the configuration and AppContext are left untouched.
        if (locale == null) {
            return;
        }

        // From API 24, both the LocaleList default and the Locale default are set, so code reading
        // either one sees the chosen language.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = new LocaleList(locale);
            LocaleList.setDefault(list);
            configuration.setLocales(list);
            Locale.setDefault(locale);
        }
        else {
            configuration.setLocale(locale);
        }
        // This replaces the global context with one carrying the new configuration. Passing true
        // skips ScaleManager.init.
        AppContext.init(AppContext.getAppContext().createConfigurationContext(configuration), true);
    }

    public static boolean isLanguageSupported(Integer languageCode) {
        // Once wrapContext has set a map, only that map is consulted, as in getLocale; before init
        // too. With neither set, no code counts as supported.
        if (application == null || languageMap != null) {
            if (languageMap == null) {
                return false;
            }
            return languageMap.containsKey(languageCode);
        }
        return application.getSupportLanguages().containsKey(languageCode);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context, Integer language) {
        Configuration configuration = context.getResources().getConfiguration();
        // A negative code means the system locale is used without a map lookup.
        configuration.setLocale(language < 0 ? getSystemLocale() : getLocale(language));
        return context.createConfigurationContext(configuration);
    }
}
