package me.zhouzhuo810.magpiex.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import magpie.res.ResourceIds;
import magpie.util.ComponentUtil;
import me.zhouzhuo810.magpiex.ui.dialog.TwoBtnTextDialog;

/**
 * Activity父类
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ComponentUtil.applyView(findViewById(android.R.id.content));
        // Listeners are set before the data is filled, because filling may click a view.
        initView(savedInstanceState);
        initEvent();
        initData();
    }

    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 查找控件
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 填充数据
     */
    public abstract void initData();

    /**
     * 设置监听
     */
    public abstract void initEvent();

    public abstract boolean e();

    public boolean s() {
        return false;
    }

    /**
     * 关闭页面
     */
    public void closeActivity() {
        finish();
    }

    /**
     * 打开页面
     */
    public void openActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void showTwoBtnDialog(String title, String msg, TwoBtnTextDialog.OnTwoBtnClickListener l) {
        showTwoBtnDialog(title, msg, false, l);
    }

    public void showTwoBtnDialog(String title, String msg, boolean cancelable, TwoBtnTextDialog.OnTwoBtnClickListener l) {
        showTwoBtnDialog(title, msg, getString(ResourceIds.magpie_ok_text), cancelable, l);
    }

    /**
     * 显示两个按钮的对话框
     */
    public void showTwoBtnDialog(String title, String msg, String okText, boolean cancelable, TwoBtnTextDialog.OnTwoBtnClickListener l) {
        TwoBtnTextDialog dialog = new TwoBtnTextDialog(this, title, msg, getString(ResourceIds.magpie_cancel_text), okText, l);
        dialog.setCancelable(cancelable);
        ComponentUtil.applyView(dialog.findViewById(android.R.id.content));
        dialog.show();
    }
}
