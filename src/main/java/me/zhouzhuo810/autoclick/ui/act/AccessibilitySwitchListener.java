/*
 * Reacts to the user toggling MainActivity's service checkbox: checking it shows a guide dialog
 * that leads to the system accessibility settings, and unchecking it opens those settings
 * directly.
 */
package me.zhouzhuo810.autoclick.ui.act;

import android.widget.CompoundButton;

import me.zhouzhuo810.autoclick.util.AccessibilityHelper;

/**
 * 无障碍开关变化监听器
 */
class AccessibilitySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    AccessibilitySwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only when the new checkbox state differs from the real service state, so
        // MainActivity.onResume syncing the box with setChecked does not pop dialogs or open
        // settings.
        if (activity.isAccessibilityServiceEnabled() != isChecked) {
            if (isChecked) {
                activity.showTwoBtnDialog("开启辅助服务",
                        "1. 找到【已下载的服务】\n2.点击【自动点击】\n3.打开开关",
                        new OpenAccessibilityListener(this));
            } else {
                AccessibilityHelper.openAccessibilitySettings(activity);
            }
        }
    }
}
