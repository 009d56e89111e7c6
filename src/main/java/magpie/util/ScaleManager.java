package magpie.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import app.scale.base.BaseScaler;

/**
 * 屏幕适配管理.
 * The design settings come from the application's meta-data in AndroidManifest.xml.
 */
public class ScaleManager {

    /**
     * 创建适配器
     */
    public interface Factory {
        BaseScaler create(Context context, String target, int designWidth, int designHeight, int designDpi, float textScale, String unit);
    }

    private static ScaleManager instance;

    private final BaseScaler scaler;

    private ScaleManager(BaseScaler scaler) {
        this.scaler = scaler;
    }

    public static void init(Context context) {
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        instance = new ScaleManager(new DimensionScalerFactory().create(context, meta.getString("design_target"),
                meta.getInt("design_width"), meta.getInt("design_height"), meta.getInt("design_dpi"),
                meta.getFloat("design_text_scale"), meta.getString("design_unit")));
    }

    public static ScaleManager getInstance() {
        return instance;
    }

    public int getConfigValue(int value) {
        return scaler.scaleValue(value);
    }

    public void refresh(Context context) {
        scaler.refresh(context);
    }

    public void applyView(View view) {
        scaler.apply(view);
    }
}
