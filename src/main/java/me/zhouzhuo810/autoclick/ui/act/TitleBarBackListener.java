package me.zhouzhuo810.autoclick.ui.act;

import android.widget.ImageView;
import android.widget.TextView;

import me.zhouzhuo810.magpiex.ui.widget.MarkView;
import me.zhouzhuo810.magpiex.ui.widget.TitleBar;

/**
 * Tied to AboutActivity only. SettingActivity makes the same closeActivity() call through its own lambda
 * instead.
 */
class TitleBarBackListener implements TitleBar.OnLeftClickListener {
    final AboutActivity activity;

    TitleBarBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(ImageView imageView, MarkView markView, TextView textView) {
        activity.closeActivity();

    }
}
