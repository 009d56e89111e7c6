package magpie.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.webkit.WebView;

import b.c.a.k;

import magpie.util.AppContext;
import magpie.util.ComponentUtil;
import magpie.util.LanguageUtil;
import magpie.util.SpUtil;

import java.util.Locale;
import java.util.Map;

/**
 * APPLICATION父类
 */
public abstract class MagpieApplication extends Application {

    /**
     * 根据pid获取进程名，如果不存在，返回null.
     * @param context 上下文
     * @return 返回
     */
    private String getProcessName(Context context) {
        // A null context, a missing ActivityManager or no entry with this pid all give null.
        if(context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if(manager == null) {
            return null;
        }
        for(ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if(processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 根据Pid设置WebView.
     * android 9 保存数据目录
     */
    private void setWebViewDataSuffix() throws RuntimeException {
        // setDataDirectorySuffix exists only from API 28. The process whose name equals the
        // package keeps the default WebView data directory, and every other process gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if(!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The locale must be wrapped before super.attachBaseContext runs. SpUtil is read through
        // the passed context because AppContext is not yet set. The value -1 means no stored
        // language choice.
        super.attachBaseContext(isLocaleSwitchEnabled() ? LanguageUtil.wrapContext(context, SpUtil.getInt(context, "sp_key_of_choosed_language", -1), getSupportLanguages()) : context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The stored language is reapplied after every configuration change. The component refresh
        // runs whether or not switching is enabled.
        if (isLocaleSwitchEnabled()) {
            LanguageUtil.applyLanguage();
        }

        ComponentUtil.initComponent(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run first, because it also calls ScaleManager.init, and
        // ComponentUtil.getConfigValue below reads from ScaleManager.
        AppContext.init(this);
        LanguageUtil.init(this);
        k.a(this);
        k.a(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ComponentUtil.getConfigValue(200));
        //Android P 设置WebView私有目录
        try {
            // The suffix has to be set before any WebView is used, which is why this comes before
            // the WebView created below. A RuntimeException from it is ignored.
            setWebViewDataSuffix();
        } catch (RuntimeException ignore) {

        }
        
        //语言切换
        if (isLocaleSwitchEnabled()) {
            try {
                // This WebView is created and destroyed before applyLanguage runs. Any failure is
                // ignored, so the language is still applied.
                new WebView(this, null).destroy();
            } catch (Exception ignore) {

            }
            LanguageUtil.applyLanguage();
        }
    }

    /**
     * 获取当前支持的语言及语言对应的LOCALE信息.
     * @return 返回支持语言集合.
     */
    public abstract Map<Integer, Locale> getSupportLanguages();
    
    /**
     * 是否启用语言切换.
     * @return 返回是启用语言切换
     */
    public abstract boolean isLocaleSwitchEnabled();
}
