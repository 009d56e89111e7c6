package me.zhouzhuo810.autoclick.ui.act;

import android.content.pm.PackageManager;
import android.widget.TextView;

import magpie.res.ResourceIds;
import magpie.util.AppInfoUtil;
import magpie.util.ClipboardUtil;
import magpie.util.ToastUtil;
import me.zhouzhuo810.magpiex.ui.dialog.TwoBtnTextDialog;

/**
 * 复制开发者QQ号并打开QQ
 */
class DeveloperQqClickListener implements TwoBtnTextDialog.OnTwoBtnClickListener {

    /**
     * Placeholder for the developer's QQ number.
     */
    static final String DEVELOPER_QQ = "10000";

    final AboutActivity activity;

    DeveloperQqClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick(TextView tv) {
        // ignore
    }

    @Override
    public void onOkClick(TextView tv) {
        ClipboardUtil.copyText("QQ", DEVELOPER_QQ);
        ToastUtil.showToast(activity.getString(ResourceIds.magpie_copy_ok));
        try {
            AppInfoUtil.launchApp(activity, "com.tencent.mobileqq");
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtil.showToast("未安装QQ");
        }
    }
}
