package me.zhouzhuo810.magpiex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题、内容和取消、确定两个按钮的对话框
 */
public class TwoBtnTextDialog extends Dialog {

    /**
     * 按钮点击监听
     */
    public interface OnTwoBtnClickListener {
        /**
         * 点击取消
         */
        void onCancelClick(TextView tv);

        /**
         * 点击确定
         */
        void onOkClick(TextView tv);
    }

    public TwoBtnTextDialog(Context context, String title, String msg, String cancelText, String okText, OnTwoBtnClickListener l) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(text(context, title, 36, Color.BLACK), new LinearLayout.LayoutParams(600, 100));
        root.addView(text(context, msg, 30, Color.DKGRAY), new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = text(context, cancelText, 32, Color.GRAY);
        TextView ok = text(context, okText, 32, Color.rgb(0x15, 0x65, 0xC0));
        buttons.addView(cancel, new LinearLayout.LayoutParams(300, 100));
        buttons.addView(ok, new LinearLayout.LayoutParams(300, 100));
        root.addView(buttons, new LinearLayout.LayoutParams(600, 100));
        cancel.setOnClickListener(v -> {
            dismiss();
            if (l != null) {
                l.onCancelClick(cancel);
            }
        });
        ok.setOnClickListener(v -> {
            dismiss();
            if (l != null) {
                l.onOkClick(ok);
            }
        });
        setContentView(root);
    }

    private static TextView text(Context context, String text, int size, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 20, 20, 20);
        return tv;
    }
}
