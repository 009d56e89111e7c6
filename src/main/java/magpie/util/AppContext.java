package magpie.util;

import android.content.Context;

public class AppContext {

    private static Context appContext;

    /**
     * Every getter fails fast with NullPointerException until init has run.
     */
    private static void checkInitialized()
    {
        if (appContext == null)
        {
            throw new NullPointerException("Please invoke AppContext.init(Context applicationContext) method first");
        }
    }

    public static Context getAppContext()
    {
        checkInitialized();
        return appContext;
    }

    public static void init(Context applicationContext)
    {
        init(applicationContext, false);
    }

    public static void init(Context applicationContext, boolean skipApplyResource)
    {
        // Each call replaces the stored context. applyLanguage passes true so that ScaleManager is
        // not initialised again with the locale-wrapped context.
        appContext = applicationContext;
        if (skipApplyResource)
        {
            return;
        }
        ScaleManager.init(applicationContext);
    }
}
