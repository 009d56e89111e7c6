/*
 * Feeds hand-built accessibility node trees to AutoClickAccessibilityService and checks which
 * nodes receive ACTION_CLICK and which SpUtil counters rise. It also covers how the main and
 * settings screens reflect the accessibility service and ForeService. The helpers build a
 * three-level tree: a FrameLayout root tagged with a package, a clickable LinearLayout row, and a
 * target. The event helper gives the root to a new service, sends one TYPE_WINDOW_STATE_CHANGED
 * event, and reports whether the row was clicked. Feature switches and the hint flag live in
 * SpUtil, so tests store them before sending the event.
 */
package me.zhouzhuo810.autoclick.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import magpie.util.SpUtil;
import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.autoclick.ui.act.MainActivity;
import me.zhouzhuo810.autoclick.ui.act.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private static AccessibilityNodeInfo node(String className, String text, boolean clickable) {
        // Nodes start unclickable unless asked, so the flags set here alone decide which node in
        // the tree can take a click.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(className);
        node.setText(text);
        node.setClickable(clickable);
        return node;
    }

    /** A window whose target sits inside a clickable row, as such controls usually do. */
    private static AccessibilityNodeInfo window(String packageName, String className, String text, AccessibilityNodeInfo target) {
        // Only the root carries the package name, so the service has to read it from the window
        // root rather than from the target.
        AccessibilityNodeInfo root = node("android.widget.FrameLayout", null, false);
        root.setPackageName(packageName);
        AccessibilityNodeInfo row = node("android.widget.LinearLayout", null, true);
        shadowOf(root).addChild(row);
        // With no target given, a plain unclickable node of className and text is made. The
        // service must then climb to the clickable row to click it.
        shadowOf(row).addChild(target == null ? node(className, text, false) : target);
        // The row is returned rather than the root. The event helper recovers the root through
        // getParent and checks the row's recorded actions.
        return row;
    }

    /** Sends one window event to the bound service with that window; returns whether the row was clicked. */
    private static boolean event(AccessibilityNodeInfo row) {
        // A new service instance is set up on every call, so no instance state carries from one
        // event to the next.
        AutoClickAccessibilityService service = Robolectric.setupService(AutoClickAccessibilityService.class);
        shadowOf(service).setRootInActiveWindow(row.getParent());
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        return shadowOf(row).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK);
    }

    @Test
    public void skipControlIsClickedAndCountedOnMainScreen() {
        // This target is clickable itself, so the click must land on it rather than the row. Its
        // text carries a trailing count after the matched word.
        AccessibilityNodeInfo skip = node("android.widget.TextView", "跳过 3", true);
        window("com.example.app", null, null, skip);
        AutoClickAccessibilityService service = Robolectric.setupService(AutoClickAccessibilityService.class);
        // The target's grandparent is the root, because window returns the row.
        shadowOf(service).setRootInActiveWindow(skip.getParent().getParent());
        assertEquals(0, SpUtil.getLong("auto_jump_ad_times", 0L));
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        assertEquals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(skip).getPerformedActions());
        assertEquals(1, SpUtil.getLong("auto_jump_ad_times", 0L));
        // A freshly created MainActivity must show the raised count, which ties the service's
        // counter key to the screen's label.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_jump_ads_times)).getText().toString());
    }

    @Test
    public void eachFeatureClicksItsOwnTargetThroughItsClickableParent() {
        // Each row holds a package, the target's class, its text, and the SpUtil counter key that
        // one click must raise from 0 to 1. Every key is distinct, so a case reading exactly 1
        // also shows that no earlier case raised it.
        String[][] cases = {
                {"com.example.app", "android.widget.TextView", "跳过", "auto_jump_ad_times"},
                {"com.example.video", "android.widget.Button", "我知道了", "auto_jump_young_times"},
                {"com.eg.android.AlipayGphone", "android.widget.Button", "收集能量", "auto_green_power_times"},
                {"com.tencent.mm", "android.widget.Button", "登录", "auto_login_wechat_times"},
                {"com.android.packageinstaller", "android.widget.Button", "继续安装", "auto_install_app_times"},
        };
        for (String[] c : cases) {
            assertTrue(c[2], event(window(c[0], c[1], c[2], null)));
            assertEquals(c[2], 1, SpUtil.getLong(c[3], 0L));
        }
        // 登录 is WeChat's only.
        assertFalse(event(window("com.example.app", "android.widget.Button", "登录", null)));
    }

    @Test
    public void switchedOffFeatureClicksAndCountsNothing() {
        // With the ad switch stored as false, a matching text must get no click, and the counter
        // must stay at its default of 0.
        SpUtil.putBoolean("sp_key_of_enable_auto_jump_ad", false);
        assertFalse(event(window("com.example.app", "android.widget.TextView", "跳过广告", null)));
        assertEquals(0, SpUtil.getLong("auto_jump_ad_times", 0L));
    }

    @Test
    public void hintToastShowsOnlyWithHintOn() {
        // Nothing is stored for the hint flag here, so its default must be on and the click must
        // show the toast.
        event(window("com.android.packageinstaller", "android.widget.Button", "安装", null));
        assertEquals("已点击安装", ShadowToast.getTextOfLatestToast());
        // The reset clears the first toast, so the null check below sees only what the second
        // event produced.
        ShadowToast.reset();
        SpUtil.putBoolean("sp_key_of_enable_hint", false);
        // The click must still happen with the hint off; only the toast depends on the flag.
        assertTrue(event(window("com.android.packageinstaller", "android.widget.Button", "安装", null)));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void serviceBoxIsTickedWhenSystemListsTheService() {
        Context app = RuntimeEnvironment.getApplication();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Listing this service's ComponentName among the AccessibilityManager's enabled services
        // is what must leave cb_service ticked when MainActivity is created.
        info.setComponentName(new ComponentName(app, AutoClickAccessibilityService.class));
        shadowOf((AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_service)).isChecked());
    }

    @Test
    public void noticeServiceStartsWithAppAndStopsFromSettingsRow() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupActivity(MainActivity.class);
        // Setting up MainActivity alone must start ForeService.
        assertEquals(ForeService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // Creating the service and running startCommand must post a foreground notification. Its
        // channel id must also be registered with NotificationManager, and its title must be
        // app_name.
        ForeService service = Robolectric.buildService(ForeService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("auto_click_service", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("auto_click_service"));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));

        // This makes ActivityManager report ForeService as running before the settings screen is
        // created. A click on ll_enable_notice must then stop it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ForeService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.ll_enable_notice).performClick();
        assertEquals(ForeService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
