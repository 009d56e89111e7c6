package me.zhouzhuo810.autoclick.ui.act;

import android.widget.ImageView;
import android.widget.TextView;

import me.zhouzhuo810.magpiex.ui.widget.MarkView;
import me.zhouzhuo810.magpiex.ui.widget.TitleBar;

/**
 * Tied to AboutActivity only. SettingActivity makes the same j() call through its own lambda
 * instead.
 */
class TitleBarBackListener implements TitleBar.a_2 {
    final AboutActivity activity;

    TitleBarBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ImageView imageView, MarkView markView, TextView textView) {
        activity.j();

    }
}
