/*
 * Robolectric tests for the main and settings screens, plus the shared tap helper that AboutTest
 * also uses for dialog buttons. Tests store SpUtil values before calling setupActivity so the
 * screens read them at creation. After clicks, they verify text views, check boxes, stored flags
 * and the next started intent. shadowOf(activity).getNextStartedActivity takes started intents in
 * order, so each call checks the intent from the click just before it.
 */
package me.zhouzhuo810.autoclick.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import magpie.util.SpUtil;
import me.zhouzhuo810.autoclick.Apps;
import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.magpiex.ui.widget.TitleBar;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The cast is unchecked, so the id must name a TextView or one of its subclasses.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the dialog's button with that text. */
    static void tap(Dialog dialog, String text) {
        // FIND_VIEWS_WITH_TEXT matches case-insensitively on containment, so the list can hold
        // views whose text only contains the label. The equality check below clicks exact matches
        // only. If nothing matches, nothing is clicked and no error is raised.
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Every match is cast to TextView, which holds for dialog buttons because Button
            // extends TextView.
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
            }
        }
        // Idling the main looper runs any work the click posted, such as dismissing the dialog or
        // starting an activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsVersionAndStoredCounters() {
        // The counters are stored before the activity is set up, because the screen reads them
        // when it is created. Each value is distinct, so a label wired to the wrong key would
        // fail.
        SpUtil.putLong("auto_jump_ad_times", 3);
        SpUtil.putLong("auto_jump_young_times", 4);
        SpUtil.putLong("auto_install_app_times", 5);
        SpUtil.putLong("auto_login_wechat_times", 6);
        SpUtil.putLong("auto_green_power_times", 7);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("版本: 1.0.0", text(activity, R.id.tv_version));
        assertEquals("3", text(activity, R.id.tv_jump_ads_times));
        assertEquals("4", text(activity, R.id.tv_jump_young_times));
        assertEquals("5", text(activity, R.id.tv_install_times));
        assertEquals("6", text(activity, R.id.tv_wechat_login_times));
        assertEquals("7", text(activity, R.id.tv_green_power_times));
    }

    @Test
    public void mainScreenRowsOpenSettingsAboutAndOtherWorks() {
        Apps.installBrowser("https://works.example/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.ll_set_up).performClick();
        // Each row must start its own target. The settings and about rows start their activity
        // classes, and the other-works row starts a chooser whose wrapped EXTRA_INTENT carries the
        // works URL.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_other).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://works.example/", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void settingBoxesStartFromStoreAndStoreEachFlip() {
        // Only the hint flag is stored, as false. The six boxes in the loop have nothing stored
        // and must still come up checked, so their default is on.
        SpUtil.putBoolean("sp_key_of_enable_hint", false);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        CheckBox hint = activity.findViewById(R.id.cb_enable_hint);
        CheckBox ad = activity.findViewById(R.id.cb_auto_jump_ad);
        assertFalse(hint.isChecked());
        for (int id : new int[]{R.id.cb_auto_jump_ad, R.id.cb_auto_jump_young, R.id.cb_auto_green_power,
                R.id.cb_auto_login_wechat, R.id.cb_auto_install_app, R.id.cb_enable_notice}) {
            assertTrue(((CheckBox) activity.findViewById(id)).isChecked());
        }
        // Clicking the hint box itself must store true. The ad case below clicks the enclosing row
        // instead, which must flip its box and store false.
        hint.performClick();
        assertTrue(SpUtil.getBoolean("sp_key_of_enable_hint", false));
        activity.findViewById(R.id.ll_auto_jump_ads).performClick();
        assertFalse(ad.isChecked());
        assertFalse(SpUtil.getBoolean("sp_key_of_enable_auto_jump_ad", true));
        ((TitleBar) activity.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tickingServiceBoxOffersAccessibilitySettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        CheckBox box = activity.findViewById(R.id.cb_service);
        // The first click must open a dialog whose title text occurs exactly once. Tapping 取消 must
        // close it without starting any activity.
        box.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> title = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(title, "开启辅助服务", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
        tap(dialog, "取消");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After two more clicks, the newest dialog is the one tapped. Its 确定 must start
        // ACTION_ACCESSIBILITY_SETTINGS.
        box.performClick();
        box.performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backOnMainScreenMovesTaskToBack() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Back on the main screen must move the task to the back instead of finishing, so the
        // activity stays alive.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
