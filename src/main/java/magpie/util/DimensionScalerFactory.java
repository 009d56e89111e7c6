package magpie.util;

import android.content.Context;

import app.scale.base.BaseScaler;
import app.scale.base.DimensionScaler;

final class DimensionScalerFactory implements ScaleManager.Factory {
    @Override
    public BaseScaler create(Context context, String target, int designWidth, int designHeight, int designDpi, float textScale, String unit) {
        // Every argument is passed on unchanged and in the same order, with width before height.
        return new DimensionScaler(context, target, designWidth, designHeight, designDpi, textScale, unit);
    }
}
