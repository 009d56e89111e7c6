/*
 * Base activity that sets up the status and navigation bars with ImmersionBar right after the base
 * onCreate. Subclasses choose full-screen mode or bar colors by overriding the hooks.
 */
package me.zhouzhuo810.autoclick.ui.act;

import android.os.Bundle;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

import me.zhouzhuo810.autoclick.R;
import me.zhouzhuo810.magpiex.ui.act.BaseActivity;

public abstract class BaseImmersionActivity extends BaseActivity {

    private boolean isSoftInputAdjustResize() {
        // The mask keeps only the adjust bits of softInputMode. An activity declared adjustResize
        // yields true, so keyboardEnable makes ImmersionBar handle the keyboard; adjustPan or
        // unspecified yields false.
        return (getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base activity's own setup is done before the bars are
        // configured.
        initImmersionBar();
    }

    protected int getNavigationBarColor() {
        return R.color.colorWhite;
    }

    protected int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    protected void initImmersionBar() {
        //在BaseActivity里初始化
        ImmersionBar mImmersionBar= ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(isSoftInputAdjustResize());

        // In full-screen mode the status bar is only made transparent, so getStatusBarColor and
        // getNavigationBarColor are not used at all.
        if (isImmersionFullScreen()){
            mImmersionBar.fullScreen(true);
            mImmersionBar.transparentStatusBar();
        } else {
            mImmersionBar.fullScreen(false);
            //设置状态栏颜色
            mImmersionBar.statusBarColor(getStatusBarColor());
            //设置导航栏颜色
            mImmersionBar.navigationBarColor(getNavigationBarColor());
            mImmersionBar.autoDarkModeEnable(true);
            mImmersionBar.fitsSystemWindows(true);
        }
        // Nothing set on the builder above takes effect until init() applies it.
        mImmersionBar.init();

    }

    protected boolean isImmersionFullScreen() {
        return false;
    }
}
