package me.zhouzhuo810.autoclick.ui.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import magpie.util.SpUtil;
import magpie.util.ToastUtil;
import me.zhouzhuo810.autoclick.util.AccessibilityHelper;
import me.zhouzhuo810.autoclick.util.Logger;

/**
 * 自动点击服务: clicks the known button of each feature whose switch is on and counts it.
 */
public class AutoClickAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (SpUtil.getBoolean("sp_key_of_enable_auto_jump_ad", true)) {
            click(findSkipNode(root), "auto_jump_ad_times", "已跳过广告");
        }
        if (SpUtil.getBoolean("sp_key_of_enable_auto_jump_young", true)) {
            click(AccessibilityHelper.findButtonByText(root, "我知道了"), "auto_jump_young_times", "已跳过青少年模式");
        }
        if (SpUtil.getBoolean("sp_key_of_enable_auto_green_power", true)) {
            click(AccessibilityHelper.findButtonByText(root, "收集能量"), "auto_green_power_times", "已收集能量");
        }
        if (SpUtil.getBoolean("sp_key_of_enable_auto_wechat_login", true) && "com.tencent.mm".equals(String.valueOf(root.getPackageName()))) {
            click(AccessibilityHelper.findButtonByText(root, "登录"), "auto_login_wechat_times", "已自动登录微信");
        }
        if (SpUtil.getBoolean("sp_key_of_enable_auto_install_app", true)) {
            for (String text : new String[]{"安装", "继续安装", "继续"}) {
                if (click(AccessibilityHelper.findButtonByText(root, text), "auto_install_app_times", "已点击" + text)) {
                    break;
                }
            }
        }
    }

    /**
     * The first node, parent before children, whose text begins with 跳过.
     */
    private AccessibilityNodeInfo findSkipNode(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        if (node.getText() != null && node.getText().toString().startsWith("跳过")) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findSkipNode(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the node, or its nearest clickable parent, adds 1 to the counter and shows the hint
     * when it is on.
     */
    private boolean click(AccessibilityNodeInfo node, String timesKey, String hint) {
        if (node == null) {
            return false;
        }
        AccessibilityNodeInfo target = node;
        while (target != null && !target.isClickable()) {
            target = target.getParent();
        }
        (target == null ? node : target).performAction(AccessibilityNodeInfo.ACTION_CLICK);
        SpUtil.putLong(timesKey, SpUtil.getLong(timesKey, 0L) + 1);
        Logger.log("AutoClick", hint);
        if (SpUtil.getBoolean("sp_key_of_enable_hint", true)) {
            ToastUtil.showToast(hint);
        }
        return true;
    }

    @Override
    public void onInterrupt() {
    }
}
