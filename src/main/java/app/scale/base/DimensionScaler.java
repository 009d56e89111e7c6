package app.scale.base;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import magpie.util.ViewMinSizeUtil;

/**
 * Scaler implementation for scaling values along a single chosen dimension.
 *
 * <p><strong>Supported targets:</strong>
 *
 * <ul>
 *   <li>"auto" - Orientation-aware (landscape→height, portrait→width)
 *   <li>"width" - Always uses width scaling
 *   <li>"height" - Always uses height scaling
 * </ul>
 *
 * <p>Any other target falls back to width scaling.
 *
 * <p><strong>Usage example:</strong>
 *
 * <pre>{@code
 * DimensionScaler scaler = new DimensionScaler(context, "width", 720, 1280, 320, 1.0f, "px");
 *
 * int scaled = scaler.scaleValue(100);  // Scales based on width
 * scaler.apply(rootView);  // Apply scaling to views
 * }</pre>
 *
 */
public class DimensionScaler extends BaseScaler {
    /**
     * Creates a new DimensionScaler.
     *
     * @param context the context
     * @param target the target scaling mode
     * @param designWidth the design width in pixels
     * @param designHeight the design height in pixels
     * @param designDpi the design DPI
     * @param textScale additional text scaling factor
     * @param unit the unit for design dimensions
     */
    public DimensionScaler(
            Context context,
            String target,
            int designWidth,
            int designHeight,
            int designDpi,
            float textScale,
            String unit) {
        super(context, target, designWidth, designHeight, designDpi, textScale, unit);
    }

    /**
     * Scales a TextView's text size.
     *
     * <p>Dispatches to the appropriate scaling method based on the target mode. The text scale
     * factor is applied before scaling.
     *
     * @param tv the TextView whose text size to scale
     * @return the scaled text size in pixels
     */
    private float scaleTextSize(TextView tv) {
        // getTextSize is in pixels, and textScale is multiplied in before the dimension scaling.
        // Unknown targets, including null, fall through to width.
        if ("auto".equals(target)) {
            // Auto mode: use the appropriate dimension based on orientation
            return isLandscape() ? scaleHeightValue(tv.getTextSize() * textScale) : scaleWidthValue(tv.getTextSize() * textScale);
        } else if ("width".equals(target)) {
            return scaleWidthValue(tv.getTextSize() * textScale);
        } else if ("height".equals(target)) {
            return scaleHeightValue(tv.getTextSize() * textScale);
        }
        // Default to width scaling
        return scaleWidthValue(tv.getTextSize() * textScale);
    }

    /**
     * Divides with rounding to the nearest integer.
     *
     * @param divisor the divisor
     * @param dividend the dividend
     * @return the rounded quotient
     */
    private int divideRounded(float divisor, float dividend) {
        // Adding 0.5 before the int cast rounds half up only for non-negative quotients. For
        // example, 35 / 2.0 = 17.5 gives 18, but -2.7 gives -2.
        return (int) ((dividend / divisor) + 0.5f);
    }

    /**
     * Checks if the current orientation is landscape.
     *
     * @return true if landscape, false otherwise
     */
    private boolean isLandscape() {
        // This reads the cached orientation, which changes only through refresh.
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Scales a width value to the current screen size.
     *
     * <p>Conversion formula depends on the design unit (the screen height stands in for the screen
     * width in landscape):
     *
     * <ul>
     *   <li>px: <code>value * (screenWidth / designWidth)</code>
     *   <li>dp: <code>(value / density) * (designDpi / 160) * (screenWidth / designWidth)</code>
     * </ul>
     *
     * @param value the width value in design pixels/dp
     * @return the scaled width in screen pixels
     */
    private float scaleWidthValue(float value) {
        // Units are compared case-sensitively. Worked example: designWidth 720, portrait
        // screenWidth 1080, value 100 gives 100 * 1.5 = 150.
        if ("px".equals(unit)) {
            // Linear scaling based on screen width ratio
            return value * ((isLandscape() ? screenHeight : screenWidth) / designWidth);
        } else if ("dp".equals(unit)) {
            // Scale using DPI ratio
            int densityValue = divideRounded(density, value);
            // Worked example: density 2.0, value 40 px gives 20. With designDpi 320 that is 2.0 *
            // 20 * (1080 / 720) = 60.
            return ((float) designDpi / 160F) * densityValue * ((isLandscape() ? screenHeight : screenWidth) / designWidth);
        }
        // Any unit other than "px" or "dp", including null, scales every value to 0.
        return 0;
    }

    /**
     * Scales a height value to the current screen size.
     *
     * <p>Conversion formula depends on the design unit (the screen width stands in for the screen
     * height in landscape):
     *
     * <ul>
     *   <li>px: <code>value * (screenHeight / designHeight)</code>
     *   <li>dp: <code>(value / density) * (designDpi / 160) * (screenHeight / designHeight)</code>
     * </ul>
     *
     * @param value the height value in design pixels/dp
     * @return the scaled height in screen pixels
     */
    private float scaleHeightValue(float value) {
        if ("px".equals(unit)) {
            // Linear scaling based on screen height ratio
            return value * ((isLandscape() ? screenWidth : screenHeight) / designHeight);
        } else if ("dp".equals(unit)) {
            // Scale using DPI ratio
            int densityValue = divideRounded(density, value);
            return ((float) designDpi / 160F) * densityValue * ((isLandscape() ? screenWidth : screenHeight) / designHeight);
        }
        return 0;
    }

    /**
     * Scales an integer value based on the target mode.
     *
     * @param value the integer value to scale
     * @return the scaled value
     */
    private int scaleAuto(int value) {
        // This uses the same target dispatch as scaleTextSize, but through the int paths, which
        // keep 0 and 1 unchanged.
        if ("auto".equals(target)) {
            return isLandscape() ? scaleHeightInt(value) : scaleWidthInt(value);
        } else if ("width".equals(target)) {
            return scaleWidthInt(value);
        } else if ("height".equals(target)) {
            return scaleHeightInt(value);
        }
        // Default to width scaling
        return scaleWidthInt(value);
    }

    /**
     * Scales a height value as an integer.
     *
     * <p>Special values are preserved:
     *
     * <ul>
     *   <li>0: No scaling applied (preserved)
     *   <li>1: No scaling applied (preserved)
     * </ul>
     *
     * @param value the integer height value to scale
     * @return the scaled height as an integer
     */
    private int scaleHeightInt(int value) {
        // 0 and 1 return before the formula, so they stay exact whatever the ratio or unit.
        if (value == 0) { // no scale
            return 0;
        }
        if (value == 1) { // no scale
            return 1;
        }
        // The cast truncates toward zero. For example, 150.9 becomes 150, unlike the rounding in
        // divideRounded.
        return (int) scaleHeightValue(value);
    }

    /**
     * Scales a width value as an integer.
     *
     * <p>Special values are preserved:
     *
     * <ul>
     *   <li>0: No scaling applied (preserved)
     *   <li>1: No scaling applied (preserved)
     * </ul>
     *
     * @param value the integer width value to scale
     * @return the scaled width as an integer
     */
    private int scaleWidthInt(int value) {
        if (value == 0) { // no scale
            return 0;
        }
        if (value == 1) { // no scale
            return 1;
        }
        return (int) scaleWidthValue(value);
    }

    /**
     * Scales ConstraintLayout LayoutParams properties.
     *
     * <p>Handles:
     *
     * <ul>
     *   <li>The two set values (not -1) of the params of a {@code Guideline} view
     *   <li>The integer size and margin properties of the params
     *   <li>The margin of {@code Barrier} helper views
     * </ul>
     *
     * @param view the View whose LayoutParams to scale
     */
    private void scaleLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;

            // The -1 guard covers only these two fields and only for a Guideline view. The fields below
            // pass through scaleAuto even when negative.
            if (view instanceof Guideline) {
                // -1 marks an unset value
                if (lp.guideBegin != -1) {
                    lp.guideBegin = scaleAuto(lp.guideBegin);
                }
                if (lp.guideEnd != -1) {
                    lp.guideEnd = scaleAuto(lp.guideEnd);
                }
            }
            lp.matchConstraintMinHeight = scaleAuto(lp.matchConstraintMinHeight);
            lp.matchConstraintMinWidth = scaleAuto(lp.matchConstraintMinWidth);
            lp.matchConstraintMaxWidth = scaleAuto(lp.matchConstraintMaxWidth);
            lp.matchConstraintMaxHeight = scaleAuto(lp.matchConstraintMaxHeight);
            lp.goneBottomMargin = scaleAuto(lp.goneBottomMargin);
            lp.goneEndMargin = scaleAuto(lp.goneEndMargin);
            lp.goneLeftMargin = scaleAuto(lp.goneLeftMargin);
            lp.goneRightMargin = scaleAuto(lp.goneRightMargin);
            lp.goneStartMargin = scaleAuto(lp.goneStartMargin);
            lp.goneTopMargin = scaleAuto(lp.goneTopMargin);

            lp.circleRadius = scaleAuto(lp.circleRadius);

            // The params were changed in place, and setting them again requests a new layout.
            view.setLayoutParams(lp);
        }
        if (view instanceof Barrier) {
            Barrier gl = (Barrier) view;
            gl.setMargin(scaleAuto(gl.getMargin()));
        }
    }

    /**
     * Scales custom size for FloatingActionButton.
     *
     * <p>Only applies to FloatingActionButton instances with custom size set.
     *
     * @param view the View to check for custom size
     */
    private void scaleCustomSize(View view) {
        if (view instanceof FloatingActionButton) {
            FloatingActionButton fab = (FloatingActionButton) view;
            int size = fab.getCustomSize();
            // 0 means no custom size is set, so the FAB keeps its standard size.
            if (size > 0) {
                fab.setCustomSize(scaleAuto(size));
            }
        }
    }

    /**
     * Scales text size for TextView instances.
     *
     * <p>If the view is a TextView, its text size is scaled and the text scale factor is applied.
     *
     * @param view the View to check for TextView
     */
    private void scaleTextView(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // scaleTextSize already returns pixels. Passing SP here would apply the density a
            // second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize(tv));
        }
    }

    @Override
    public int scaleValue(int value) {
        // Dispatch to auto scaling which selects the appropriate dimension
        return scaleAuto(value);
    }

    @Override
    public void scaleLayout(View view) {
        scaleLayoutParams(view);
        scaleCustomSize(view);
    }

    @Override
    public void scalePadding(View view) {
        // Scale all four padding values
        view.setPadding(
                scaleAuto(view.getPaddingLeft()),
                scaleAuto(view.getPaddingTop()),
                scaleAuto(view.getPaddingRight()),
                scaleAuto(view.getPaddingBottom()));
    }

    @Override
    public void scaleSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp.width;
        int height = lp.height;
        // Only positive sizes are scaled. MATCH_PARENT, WRAP_CONTENT and ConstraintLayout's 0
        // match-constraint are left as is.
        if (width > 0 && height > 0) {
            // Both width and height are set: scale both
            lp.width = scaleAuto(width);
            lp.height = scaleAuto(height);
        } else if (width > 0) {
            // Only width is set: scale width only
            lp.width = scaleAuto(width);
        } else if (height > 0) {
            // Only height is set: scale height only
            lp.height = scaleAuto(height);
        }
        // Text scaling runs inside the size step, so it is covered by the visitor's tag.
        scaleTextView(view);
    }

    @Override
    public void scaleLimits(View view) {
        ViewMinSizeUtil.setMinimumWidth(view, scaleAuto(ViewMinSizeUtil.getMinimumWidth(view)));
        ViewMinSizeUtil.setMinimumHeight(view, scaleAuto(ViewMinSizeUtil.getMinimumHeight(view)));

        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            ViewMinSizeUtil.setMinWidth(tv, scaleAuto(ViewMinSizeUtil.getMinWidth(tv)));
            ViewMinSizeUtil.setMinHeight(tv, scaleAuto(ViewMinSizeUtil.getMinHeight(tv)));
            // Integer.MAX_VALUE is the no-limit default and is kept as that marker. TextView
            // reports -1 when max width was set in ems, so the check for > 0 skips that case.
            if (tv.getMaxWidth() != Integer.MAX_VALUE && tv.getMaxWidth() > 0) {
                tv.setMaxWidth(scaleAuto(tv.getMaxWidth()));
            }
        } else if (view instanceof ImageView) {
            ImageView iv = (ImageView) view;
            if (iv.getMaxWidth() != Integer.MAX_VALUE && iv.getMaxWidth() > 0) {
                iv.setMaxWidth(scaleAuto(iv.getMaxWidth()));
            }
        } else if (view instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout) view;
            layout.setMinHeight(scaleAuto(layout.getMinHeight()));
            layout.setMinWidth(scaleAuto(layout.getMinWidth()));
        }
    }

    @Override
    public void scaleMargins(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            // Negative margins go through the same formula, and 0 and 1 are kept.
            params.leftMargin = scaleAuto(params.leftMargin);
            params.rightMargin = scaleAuto(params.rightMargin);
            params.topMargin = scaleAuto(params.topMargin);
            params.bottomMargin = scaleAuto(params.bottomMargin);
            // Reassigning the params requests a new layout after the in-place change.
            view.setLayoutParams(params);
        }
    }
}
