package magpie.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

/**
 * html转字符串
 */
public class HtmlUtil {

    /**
     * Html to CharSequence
     *
     * @param html 需要转换的html字符串
     * @return 返回文字
     */
    @SuppressWarnings("deprecation")
    public static CharSequence fromHtml(String html) {

        // FROM_HTML_MODE_LEGACY keeps the parsing used before API 24, so the output matches across
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        else {
            return Html.fromHtml(html);
        }
    }

    /**
     * 打开第三方浏览器
     *
     * @param context 上下文
     * @param tip 选择器标题
     * @param url 链接
     */
    public static boolean openUrl(Context context, String tip, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // When no app handles the URL, the method returns false instead of starting the chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // tip becomes the chooser title, and the chooser is shown even when only one app can
            // handle the URL.
            context.startActivity(Intent.createChooser(intent, tip));
            return true;
        }
        else {
            return false;
        }
    }
}
