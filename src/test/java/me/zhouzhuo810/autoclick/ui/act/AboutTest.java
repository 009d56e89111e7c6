/*
 * Drives AboutActivity under Robolectric. Each test builds the activity with setupActivity, clicks
 * a row or the title bar's first child, and then checks the result through shadows: finishing,
 * clipboard contents, toasts, the next started intent, or log entries. Dialog buttons are pressed
 * through ScreensTest.tap, which also drains the main looper so the click handlers have run before
 * anything is asserted. The upgrade test is the one exception: it polls the log, because its
 * result may arrive later than the click.
 */
package me.zhouzhuo810.autoclick.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.zhouzhuo810.autoclick.Apps;
import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.magpiex.ui.widget.TitleBar;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsVersionAndBackCloses() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("版本：1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        ((TitleBar) activity.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackCopiesQqNumberAndOpensQq() throws Exception {
        // The launcher component is set up before the activity starts, and the last assertion
        // expects the started intent to target this same component.
        Intent qq = new Intent().setComponent(Apps.installLauncher("com.tencent.mobileqq"));
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        activity.findViewById(R.id.ll_update).performClick();
        ScreensTest.tap(ShadowDialog.getLatestDialog(), "确定");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item is compared with the listener's own DEVELOPER_QQ constant, so
        // changing that constant does not break the test.
        assertEquals(DeveloperQqClickListener.DEVELOPER_QQ, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));
        assertEquals(qq.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void feedbackWithoutQqSaysSo() {
        // No launcher component is set up here, so the same row and dialog flow must end in the
        // toast checked below rather than a started activity.
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        activity.findViewById(R.id.ll_update).performClick();
        ScreensTest.tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportOpensNotepadOrItsPage() throws Exception {
        Apps.installBrowser("https://works.example/");
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        activity.findViewById(R.id.ll_support).performClick();
        ScreensTest.tap(ShadowDialog.getLatestDialog(), "现在就去");
        // On the first pass no launcher exists for NOTEPAD_PACKAGE, so the click must fall back to
        // a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // Once the launcher for that package is added, repeating the same click and dialog must
        // start its component directly rather than a chooser.
        Intent notepad = new Intent().setComponent(Apps.installLauncher(OtherWorksClickListener.NOTEPAD_PACKAGE));
        activity.findViewById(R.id.ll_support).performClick();
        ScreensTest.tap(ShadowDialog.getLatestDialog(), "现在就去");
        assertEquals(notepad.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void upgradeCheckRunsOnceStorageIsGranted() throws Exception {
        // Granting WRITE_EXTERNAL_STORAGE before the activity is created is the precondition under
        // which the upgrade row must reach Beta.checkUpgrade, which writes one log entry under the
        // tag Beta.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        activity.findViewById(R.id.ll_upgrade).performClick();
        // The check may finish after the click returns. The loop therefore polls up to 100 times,
        // sleeping 20 ms and idling the main looper on each pass, for about 2 seconds at most. It
        // stops as soon as a Beta log entry appears.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Beta").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one entry shows the click triggered a single check, rather than none or repeated
        // ones.
        assertEquals(1, ShadowLog.getLogsForTag("Beta").size());
    }
}
