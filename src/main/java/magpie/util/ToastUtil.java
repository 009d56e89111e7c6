package magpie.util;

/**
 * toast显示工具
 */
public class ToastUtil {

    /**
     * 显示TOAST消息
     * @param content 消息
     */
    public static void showToast(CharSequence content) {
        // The content is passed on unchanged. MagpieApplication.onCreate sets up b.c.a.k before
        // any toast can be shown.
        b.c.a.k.a(content);
    }
}
