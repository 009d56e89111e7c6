package magpie.util;

import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

public class AnimationUtil {

    /**
     * 自定义动画.
     * @param context 上下文
     * @param enterResId 入场动画
     * @param exitResId 出场动画
     * @return 返回动画参数
     */
    public static Bundle makeCustomAnimationBundle(Context context, int enterResId, int exitResId) {
        // The enter and exit ids are animation resources. The returned Bundle is meant to be
        // passed as activity start options.
        return ActivityOptionsCompat.makeCustomAnimation(context, enterResId, exitResId).toBundle();
    }
}
