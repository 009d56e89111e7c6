/*
 * Two-button dialog callback for enabling the service: OK opens the system accessibility settings
 * through the switch listener's activity. Cancel does nothing, so the checkbox stays checked until
 * MainActivity resyncs it on its next resume.
 */
package me.zhouzhuo810.autoclick.ui.act;

import android.widget.TextView;

import me.zhouzhuo810.autoclick.util.AccessibilityHelper;
import me.zhouzhuo810.magpiex.ui.dialog.TwoBtnTextDialog;

/**
 * 打开无障碍开关
 */
class OpenAccessibilityListener implements TwoBtnTextDialog.OnTwoBtnClickListener {

    final AccessibilitySwitchListener listener;

    OpenAccessibilityListener(AccessibilitySwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancelClick(TextView tv) {
        // ignore
    }

    @Override
    public void onOkClick(TextView tv) {
        AccessibilityHelper.openAccessibilitySettings(listener.activity);
    }
}
