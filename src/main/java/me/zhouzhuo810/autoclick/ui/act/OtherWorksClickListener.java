package me.zhouzhuo810.autoclick.ui.act;

import android.content.pm.PackageManager;
import android.widget.TextView;

import magpie.util.AppInfoUtil;
import magpie.util.HtmlUtil;
import me.zhouzhuo810.magpiex.ui.dialog.TwoBtnTextDialog;

/**
 * 打开作者的另一个APP「示例记事本」，未安装时打开它的页面
 */
class OtherWorksClickListener implements TwoBtnTextDialog.OnTwoBtnClickListener {

    /**
     * Placeholder for the notepad's package name.
     */
    static final String NOTEPAD_PACKAGE = "com.example.notepad";

    final AboutActivity activity;

    OtherWorksClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick(TextView tv) {
        // ignore
    }

    @Override
    public void onOkClick(TextView tv) {
        try {
            if (AppInfoUtil.isPackageNotInstalled(activity, NOTEPAD_PACKAGE)) {
                HtmlUtil.openUrl(activity, "其他作品", "https://works.example/");
            } else {
                AppInfoUtil.launchApp(activity, NOTEPAD_PACKAGE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
    }
}
