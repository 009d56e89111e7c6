/*
 * Home screen: it mirrors whether the auto-click accessibility service is enabled in a checkbox,
 * shows five usage counters read from SpUtil, and links to the settings, about and other-works
 * pages. On every resume it refreshes the checkbox and counters, and it starts or stops
 * ForeService to match the stored flag that SettingActivity writes under the same key. Back sends
 * the task to the background instead of finishing.
 */
package me.zhouzhuo810.autoclick.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import magpie.util.AppInfoUtil;
import magpie.util.HtmlUtil;
import magpie.util.SpUtil;

import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.autoclick.util.AccessibilityHelper;
import me.zhouzhuo810.autoclick.ui.service.AutoClickAccessibilityService;
import me.zhouzhuo810.autoclick.ui.service.ForeService;

public class MainActivity extends BaseImmersionActivity {

    private LinearLayout aboutLayout;
    private LinearLayout otherLayout;
    private LinearLayout setUpLayout;
    private CheckBox serviceCheckBox;
    private TextView versionText;
    private TextView greenPowerTimesText;
    private TextView jumpYoungTimesText;
    private TextView jumpAdsTimesText;
    private TextView installTimesText;
    private TextView wechatLoginTimesText;

    /**
     * Package-private so AccessibilitySwitchListener can compare the checkbox against the real
     * state; the service is looked up by its simple class name.
     */
    final boolean isAccessibilityServiceEnabled() {
        return AccessibilityHelper.isAccessibilityServiceEnabled(AutoClickAccessibilityService.class.getSimpleName());
    }


    @Override
    public void initData() {
        versionText.setText("版本: " + AppInfoUtil.getVersionName());
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        jumpAdsTimesText = findViewById(R.id.tv_jump_ads_times);
        jumpYoungTimesText = findViewById(R.id.tv_jump_young_times);
        installTimesText = findViewById(R.id.tv_install_times);
        wechatLoginTimesText = findViewById(R.id.tv_wechat_login_times);
        greenPowerTimesText = findViewById(R.id.tv_green_power_times);
        setUpLayout = findViewById(R.id.ll_set_up);
        aboutLayout = findViewById(R.id.ll_about);
        otherLayout = findViewById(R.id.ll_other);
        serviceCheckBox = findViewById(R.id.cb_service);
        versionText = findViewById(R.id.tv_version);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initEvent() {
        setUpLayout.setOnClickListener(view -> openActivity(SettingActivity.class));
        // The listener compares each change against isAccessibilityServiceEnabled, which keeps the
        // programmatic setChecked in onResume from triggering it.
        serviceCheckBox.setOnCheckedChangeListener(new AccessibilitySwitchListener(this));
        otherLayout.setOnClickListener(v -> {
            HtmlUtil.openUrl(MainActivity.this, "其他作品", "https://works.example/");
        });
        aboutLayout.setOnClickListener(v -> openActivity(AboutActivity.class));
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * moveTaskToBack keeps this activity alive in the background rather than finishing it, so
     * returning resumes it and refreshes the screen.
     */
    @Override
    public void onBackPressed() {
        this.moveTaskToBack(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume so the box reflects changes the user made in system settings; the
        // switch listener ignores this call because the value already equals the real state.
        serviceCheckBox.setChecked(isAccessibilityServiceEnabled());
        // Each counter defaults to 0 when its key has never been written and is shown as a plain
        // decimal string, for example 12.
        jumpAdsTimesText.setText(String.valueOf(SpUtil.getLong("auto_jump_ad_times", 0L)));
        jumpYoungTimesText.setText(String.valueOf(SpUtil.getLong("auto_jump_young_times", 0L)));
        installTimesText.setText(String.valueOf(SpUtil.getLong("auto_install_app_times", 0L)));
        wechatLoginTimesText.setText(String.valueOf(SpUtil.getLong("auto_login_wechat_times", 0L)));
        greenPowerTimesText.setText(String.valueOf(SpUtil.getLong("auto_green_power_times", 0L)));
        // Any exception from starting or stopping the service is swallowed so the rest of the
        // resume is not interrupted.
        try {
            updateForeService();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * The flag defaults to true, so on a fresh install ForeService is started if it is not
     * running. If the flag is false, the service is stopped only when running; the running check
     * avoids redundant start or stop calls.
     */
    private void updateForeService() {
        if (SpUtil.getBoolean("sp_key_of_enable_fore_service", true)) {
            if (!AccessibilityHelper.isServiceRunning(this, ForeService.class.getSimpleName())) {
                startService(new Intent(MainActivity.this, ForeService.class));
            }
        } else {
            if (AccessibilityHelper.isServiceRunning(this, ForeService.class.getSimpleName())) {
                stopService(new Intent(MainActivity.this, ForeService.class));
            }
        }
    }

    @Override
    public boolean s() {
        return false;
    }

    /**
     * Full-screen mode makes the base class use a transparent status bar and skip the color hooks.
     */
    @Override
    protected boolean isImmersionFullScreen() {
        return true;
    }
}
