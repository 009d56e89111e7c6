/*
 * Shows the about screen: initView binds the views, initEvent wires the back button, the version
 * label and three tappable rows, and initData taps the upgrade row in code when Bugly's Beta holds
 * upgrade info. The feedback and support rows each open a two-button dialog. The upgrade row first
 * asks for storage permission, and the update check runs from the granted callback.
 */
package me.zhouzhuo810.autoclick.ui.act;

import android.Manifest;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import magpie.util.AppInfoUtil;

import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.magpiex.ui.widget.TitleBar;

public class AboutActivity extends BaseImmersionActivity {


    private LinearLayout upgradeLayout;
    private LinearLayout updateLayout;
    private LinearLayout supportLayout;
    private TitleBar titleBar;
    private TextView versionText;


    @Override
    public void initData() {
        // When Beta has upgrade info, the upgrade row is clicked programmatically so the
        // permission request and update check start without a user tap; performClick only reaches
        // that logic if initEvent has already attached the row's listener.
        if (Beta.getUpgradeInfo() != null) {
            upgradeLayout.performClick();
        }
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        versionText = findViewById(R.id.tv_version);
        updateLayout = findViewById(R.id.ll_update);
        supportLayout = findViewById(R.id.ll_support);
        upgradeLayout = findViewById(R.id.ll_upgrade);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initEvent() {
        titleBar.setOnLeftClickListener(new TitleBarBackListener(this));
        versionText.setText("版本：" + AppInfoUtil.getVersionName());
        updateLayout.setOnClickListener(view -> showTwoBtnDialog("问题反馈",
                "点击「确定」按钮将复制开发者 QQ 号并跳转到 QQ",
                true,
                new DeveloperQqClickListener(this)));
        supportLayout.setOnClickListener(view -> showTwoBtnDialog("打赏作者",
                "非常感谢您的支持，如果想打赏作者，请去作者的另一个 APP「示例记事本」里打赏哦～",
                "现在就去",
                true,
                new OtherWorksClickListener(this)));
        upgradeLayout.setOnClickListener(view -> {
            // Both outcome listeners are attached before start() launches the request. Granted
            // leads to UpdateCheckPermissionListener, and denied leads to
            // IgnorePermissionListener.
            PermissionRequest permissionRequest = AndPermission.with(this).runtime().permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
            permissionRequest.onDenied(new IgnorePermissionListener(this));
            permissionRequest.onGranted(new UpdateCheckPermissionListener(this));
            permissionRequest.start();
        });
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }
}
