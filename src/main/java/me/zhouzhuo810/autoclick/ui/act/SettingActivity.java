/*
 * Settings screen for seven feature flags stored with SpUtil. initData loads each checkbox from
 * its key, defaulting to true. initEvent makes every checkbox write its key whenever it changes
 * and makes every row toggle its checkbox, so a tap on the row or on the box persists the same
 * way. The notification row also starts or stops ForeService at once, using the key that
 * MainActivity reads on resume.
 */
package me.zhouzhuo810.autoclick.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import magpie.util.SpUtil;

import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.autoclick.util.AccessibilityHelper;
import me.zhouzhuo810.autoclick.ui.service.ForeService;
import me.zhouzhuo810.magpiex.ui.widget.TitleBar;

public class SettingActivity extends BaseImmersionActivity {

    private TitleBar titleBar;
    private CheckBox autoJumpAdCheckBox;
    private CheckBox enableHintCheckBox;
    private CheckBox autoGreenPowerCheckBox;
    private LinearLayout autoJumpAdsLayout;
    private LinearLayout enableHintLayout;
    private LinearLayout autoGreenPowerLayout;
    private CheckBox autoJumpYoungCheckBox;
    private LinearLayout autoJumpYoungLayout;
    private CheckBox autoLoginWechatCheckBox;
    private LinearLayout autoLoginWeChatLayout;
    private CheckBox autoInstallAppCheckBox;
    private CheckBox enableNoticeCheckBox;
    private LinearLayout autoInstallAppLayout;
    private LinearLayout enableNoticeLayout;

    /**
     * Same logic as MainActivity's copy. It reads the flag right after the notification row's
     * toggle has written it, so the service follows the new value.
     */
    private void updateForeService() {
        if (SpUtil.getBoolean("sp_key_of_enable_fore_service", true)) {
            if (!AccessibilityHelper.isServiceRunning(this, ForeService.class.getSimpleName())) {
                startService(new Intent(SettingActivity.this, ForeService.class));
            }
        } else {
            if (AccessibilityHelper.isServiceRunning(this, ForeService.class.getSimpleName())) {
                stopService(new Intent(SettingActivity.this, ForeService.class));
            }
        }
    }


    @Override
    public void initData() {
        // Every default is true, so keys never written show as checked. If the change listeners
        // are already attached when this runs, each setChecked writes back the value it just read,
        // which leaves storage unchanged.
        autoJumpAdCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_auto_jump_ad", true));
        enableHintCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_hint", true));
        autoGreenPowerCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_auto_green_power", true));
        autoJumpYoungCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_auto_jump_young", true));
        autoLoginWechatCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_auto_wechat_login", true));
        autoInstallAppCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_auto_install_app", true));
        // This key is the one both updateForeService methods read, with the same true default, so
        // the box and the service agree on a fresh install.
        enableNoticeCheckBox.setChecked(SpUtil.getBoolean("sp_key_of_enable_fore_service", true));
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        autoJumpAdCheckBox = findViewById(R.id.cb_auto_jump_ad);
        autoJumpYoungCheckBox = findViewById(R.id.cb_auto_jump_young);
        enableHintCheckBox = findViewById(R.id.cb_enable_hint);
        autoGreenPowerCheckBox = findViewById(R.id.cb_auto_green_power);
        autoJumpAdsLayout = findViewById(R.id.ll_auto_jump_ads);
        autoJumpYoungLayout = findViewById(R.id.ll_auto_jump_young);
        enableHintLayout = findViewById(R.id.ll_enable_hint);
        autoLoginWechatCheckBox = findViewById(R.id.cb_auto_login_wechat);
        autoLoginWeChatLayout = findViewById(R.id.ll_auto_login_we_chat);
        autoInstallAppCheckBox = findViewById(R.id.cb_auto_install_app);
        enableNoticeCheckBox = findViewById(R.id.cb_enable_notice);
        autoInstallAppLayout = findViewById(R.id.ll_auto_install_app);
        autoGreenPowerLayout = findViewById(R.id.ll_auto_green_power);
        enableNoticeLayout = findViewById(R.id.ll_enable_notice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initEvent() {
        titleBar.setOnLeftClickListener((imageView, markView, textView) -> closeActivity());
        // Listeners fire on any checked change, including row taps and setChecked calls, so every
        // path that flips a box also persists it.
        autoJumpAdCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtil.putBoolean("sp_key_of_enable_auto_jump_ad", isChecked));
        enableHintCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtil.putBoolean("sp_key_of_enable_hint", isChecked);
        });
        autoGreenPowerCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtil.putBoolean("sp_key_of_enable_auto_green_power", isChecked);
        });
        autoJumpYoungCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtil.putBoolean("sp_key_of_enable_auto_jump_young", isChecked);
        });
        autoLoginWechatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtil.putBoolean("sp_key_of_enable_auto_wechat_login", isChecked);
        });
        autoInstallAppCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtil.putBoolean("sp_key_of_enable_auto_install_app", isChecked);
        });
        enableNoticeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtil.putBoolean("sp_key_of_enable_fore_service", isChecked);
        });

        // Rows only flip their checkbox; persistence happens in the checkbox's own listener
        // registered above.
        autoJumpAdsLayout.setOnClickListener(v -> {
            autoJumpAdCheckBox.setChecked(!autoJumpAdCheckBox.isChecked());
        });
        enableHintLayout.setOnClickListener(v -> {
            enableHintCheckBox.setChecked(!enableHintCheckBox.isChecked());
        });
        autoGreenPowerLayout.setOnClickListener(v -> {
            autoGreenPowerCheckBox.setChecked(!autoGreenPowerCheckBox.isChecked());
        });
        autoJumpYoungLayout.setOnClickListener(v -> {
            autoJumpYoungCheckBox.setChecked(!autoJumpYoungCheckBox.isChecked());
        });
        autoLoginWeChatLayout.setOnClickListener(v -> {
            autoLoginWechatCheckBox.setChecked(!autoLoginWechatCheckBox.isChecked());
        });
        autoInstallAppLayout.setOnClickListener(v -> {
            autoInstallAppCheckBox.setChecked(!autoInstallAppCheckBox.isChecked());
        });
        // Tapping the checkbox itself only writes the flag; only this row tap also applies it to
        // ForeService right away.
        enableNoticeLayout.setOnClickListener(v -> {
            // setChecked runs the listener synchronously, so the flag is written before
            // updateForeService reads it. For example, checked true, then a tap writes false, and
            // a running ForeService is stopped.
            enableNoticeCheckBox.setChecked(!enableNoticeCheckBox.isChecked());
            // Failures to start or stop the service are ignored, so the flag stays saved and the
            // row remains usable.
            try {
                updateForeService();
            } catch (Exception e) {
                //ignore
            }
        });

    }

    @Override
    public boolean e() {
        return false;
    }

    /**
     * Same color as the base default, kept as an explicit override here.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }
}
