package magpie.util;

import android.view.View;
import android.widget.TextView;

/**
 * 获取最小宽度高度
 */
public class ViewMinSizeUtil {
    /**
     * The View minimum and the TextView minimum are separate properties. Setting one does not
     * change what the other getter returns.
     */
    public static int getMinimumHeight(View view) {
        return view.getMinimumHeight();
    }

    /**
     * This returns -1 when the minimum was set in lines instead of pixels.
     */
    public static int getMinHeight(TextView view) {
        return view.getMinHeight();
    }

    public static void setMinimumHeight(View view, int minHeight) {
        view.setMinimumHeight(minHeight);
    }

    public static void setMinHeight(TextView view, int minHeight) {
        view.setMinHeight(minHeight);
    }

    public static int getMinimumWidth(View view) {
        return view.getMinimumWidth();
    }

    /**
     * This returns -1 when the minimum was set in ems instead of pixels.
     */
    public static int getMinWidth(TextView view) {
        return view.getMinWidth();
    }

    public static void setMinimumWidth(View view, int minWidth) {
        view.setMinimumWidth(minWidth);
    }

    public static void setMinWidth(TextView view, int minWidth) {
        view.setMinWidth(minWidth);
    }
}
