package me.zhouzhuo810.magpiex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏: 左边返回，中间标题（布局的 android:text）
 */
public class TitleBar extends LinearLayout {

    /**
     * 左边点击监听
     */
    public interface OnLeftClickListener {
        void onLeftClick(ImageView imageView, MarkView markView, TextView textView);
    }

    private final LinearLayout leftLayout;
    private final ImageView leftImage;
    private final MarkView leftMark;
    private final TextView leftText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(android.R.color.holo_blue_dark);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftImage = new ImageView(context);
        leftMark = new MarkView(context);
        leftMark.setVisibility(View.GONE);
        leftText = text(context, "返回", 30);
        leftLayout.addView(leftImage);
        leftLayout.addView(leftMark);
        leftLayout.addView(leftText);
        leftLayout.setPadding(30, 0, 30, 0);
        addView(leftLayout, new LayoutParams(150, LayoutParams.MATCH_PARENT));
        addView(text(context, title, 36), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(new View(context), new LayoutParams(150, 1));
    }

    private static TextView text(Context context, CharSequence text, int size) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setOnLeftClickListener(OnLeftClickListener l) {
        leftLayout.setOnClickListener(v -> l.onLeftClick(leftImage, leftMark, leftText));
    }
}
