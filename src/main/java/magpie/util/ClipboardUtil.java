package magpie.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * 复制文本到剪切板.
     * @param label 标签
     * @param text 文本内容
     * @return 返回复制是否成功
     */
    public static boolean copyText(CharSequence label, CharSequence text) {
        // AppContext.init must have run before this, or getAppContext throws.
        ClipboardManager clipboardManager = (ClipboardManager)AppContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager == null) {
            return false;
        }

        // Any exception from setPrimaryClip is reported as false instead of being propagated.
        try {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
