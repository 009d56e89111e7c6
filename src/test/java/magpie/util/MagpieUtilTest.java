package magpie.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.LocaleList;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import me.zhouzhuo810.autoclick.Apps;

@RunWith(RobolectricTestRunner.class)
public class MagpieUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void spUtilReadsBackFromOneStore() {
        SpUtil.putLong("long", 5L);
        SpUtil.putBoolean("flag", true);
        SpUtil.putString("text", "a");
        app.getSharedPreferences("magpie_sp", Context.MODE_PRIVATE).edit().putInt("int", 7).commit();
        assertEquals(5L, SpUtil.getLong("long", 0L));
        assertTrue(SpUtil.getBoolean("flag", false));
        assertEquals("a", app.getSharedPreferences("magpie_sp", Context.MODE_PRIVATE).getString("text", null));
        assertEquals(7, SpUtil.getInt("int", 0));
        assertEquals(7, SpUtil.getInt(app, "int", 0));
        assertEquals(-1, SpUtil.getInt(app, "none", -1));
    }

    @Test
    public void clipboardGetsText() {
        assertTrue(ClipboardUtil.copyText("label", "copied"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void idleUntil(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void delayRunsOnMainThreadAndHandsErrorsToCaller() throws Exception {
        AtomicReference<Thread> thread = new AtomicReference<>();
        DelayUtil.delay(50, TimeUnit.MILLISECONDS, value -> thread.set(Thread.currentThread()));
        idleUntil(thread);
        assertSame(Looper.getMainLooper().getThread(), thread.get());

        AtomicReference<Throwable> error = new AtomicReference<>();
        DelayUtil.delay(10, TimeUnit.MILLISECONDS, value -> {
            throw new IllegalStateException("failed");
        }, error::set);
        idleUntil(error);
        assertEquals("failed", error.get().getMessage());
    }

    @Test
    public void htmlIsStyledAndUrlOpensOnlyWhenHandled() {
        Spanned bold = (Spanned) HtmlUtil.fromHtml("<b>bold</b>");
        assertEquals("bold", bold.toString());
        assertEquals(Typeface.BOLD, bold.getSpans(0, 4, StyleSpan.class)[0].getStyle());
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertFalse(HtmlUtil.openUrl(activity, "tip", "https://none.example/"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Apps.installBrowser("https://works.example/");
        assertTrue(HtmlUtil.openUrl(activity, "tip", "https://works.example/"));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void appInfoReadsVersionPackagesAndLaunches() throws Exception {
        assertEquals("1.0.0", AppInfoUtil.getVersionName());
        assertTrue(AppInfoUtil.isPackageNotInstalled(app, "com.example.other"));
        Intent launch = new Intent().setComponent(Apps.installLauncher("com.example.other"));
        assertFalse(AppInfoUtil.isPackageNotInstalled(app, "com.example.other"));
        AppInfoUtil.launchApp(app, "com.example.other");
        assertEquals(launch.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        try {
            AppInfoUtil.launchApp(app, "com.example.missing");
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void animationBundleHoldsBothAnimations() {
        Bundle options = AnimationUtil.makeCustomAnimationBundle(app, android.R.anim.fade_in, android.R.anim.fade_out);
        assertEquals(android.R.anim.fade_in, options.getInt("android:activity.animEnterRes"));
        assertEquals(android.R.anim.fade_out, options.getInt("android:activity.animExitRes"));
    }

    @Test
    public void randomCodeHasSixDigits() {
        for (int i = 0; i < 100; i++) {
            assertEquals(6, String.valueOf(RandomUtil.nextRandomCode()).length());
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void screenWidthIsInPixels() {
        assertEquals(822, ScreenUtil.getScreenWidth());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void toastShowsAtApplicationGravityAndScaledOffset() {
        ToastUtil.showToast("hello");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, toast.getGravity());
        assertEquals(ScaleManager.getInstance().getConfigValue(200), toast.getYOffset());
        assertEquals(114, toast.getYOffset());
    }

    @Test
    public void languageWrapsOnlyWhenAsked() {
        Context english = LanguageUtil.wrapContext(app, 1, Collections.singletonMap(1, Locale.ENGLISH));
        assertEquals(Locale.ENGLISH, english.getResources().getConfiguration().getLocales().get(0));
        Context system = LanguageUtil.wrapContext(app, -1, Collections.singletonMap(1, Locale.ENGLISH));
        assertEquals(LanguageUtil.getSystemLocale(), system.getResources().getConfiguration().getLocales().get(0));
        assertEquals(LocaleList.getDefault().get(0), LanguageUtil.getSystemLocale());
        // MyApplication turns switching off: the application context is neither wrapped nor replaced.
        assertSame(app, AppContext.getAppContext());
        // Below API 24 the context's own resources take the language.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            assertEquals("Abbrechen", LanguageUtil.wrapContext(app, 1, Collections.singletonMap(1, Locale.GERMAN)).getString(android.R.string.cancel));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
