package magpie.util;

import android.content.Context;
import android.view.View;

/**
 * 组件设置及获取.
 */

public class ComponentUtil {

    public static int getConfigValue(int configResId) {
        // MagpieApplication calls this only after AppContext.init has initialised ScaleManager.
        return ScaleManager.getInstance().getConfigValue(configResId);
    }

    public static void initComponent(Context context) {
        // This is called on every configuration change so that scaling picks up the new
        // configuration.
        ScaleManager.getInstance().refresh(context);
    }

    public static void applyView(View view) {
        ScaleManager.getInstance().applyView(view);
    }
}
