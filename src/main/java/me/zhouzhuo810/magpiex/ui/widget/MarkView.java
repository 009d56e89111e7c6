package me.zhouzhuo810.magpiex.ui.widget;

import android.content.Context;
import android.view.View;

/**
 * 角标
 */
public class MarkView extends View {

    public MarkView(Context context) {
        super(context);
    }
}
