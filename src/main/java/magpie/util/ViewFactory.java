package magpie.util;

import android.content.Context;

import app.scale.base.BaseScaler;
import app.scale.base.DimensionScaler;

final class ViewFactory implements ScaleManager.Factory {
    @Override
    public BaseScaler create(Context context, String attrs, int width, int height, int dpi, float fontScaleRatio, String typedValue) {
        // Every argument is passed on unchanged and in the same order, with width before height.
        return new DimensionScaler(context, attrs, width, height, dpi, fontScaleRatio, typedValue);
    }
}
