package app.scale.base;

import android.view.View;

/**
 * A target object that can scale values and views.
 *
 * @see app.scale.visitor.ScaleVisitor
 *
 */
public interface ScaleTarget {

    /**
     * Scales a value from the design size to the current screen size.
     *
     * <p>Dispatches to scaleWidthValue() or scaleHeightValue() based on the target configuration.
     *
     * @param value the value to scale
     * @return the scaled value (pixels)
     */
    int scaleValue(int value);

    /**
     * Scales layout-specific properties of a view.
     *
     * <p>This method handles integer ConstraintLayout LayoutParams values, helper margins and the
     * custom size of a FloatingActionButton.
     *
     * @param view the view to scale
     */
    void scaleLayout(View view);

    /**
     * Scales the padding of a view.
     *
     * <p>All four edges (left, top, right, bottom) are scaled.
     *
     * @param view the view to scale
     */
    void scalePadding(View view);

    /**
     * Scales the size (width and height) of a view.
     *
     * <p>Handles three modes:
     *
     * <ul>
     *   <li>Both width and height specified: scales both proportionally
     *   <li>Width specified only: scales width only
     *   <li>Height specified only: scales height only
     * </ul>
     *
     * <p>Negative values (MATCH_PARENT, WRAP_CONTENT) are preserved as-is.
     *
     * @param view the view to scale
     */
    void scaleSize(View view);

    /**
     * Scales minimum and maximum size limits of a view.
     *
     * <p>This includes the minimum width and height, TextView min width/height and max width,
     * ImageView max width, and ConstraintLayout min width/height.
     *
     * @param view the view to scale
     */
    void scaleLimits(View view);

    /**
     * Scales the margins of a view.
     *
     * <p>This applies to ViewGroup.MarginLayoutParams instances (e.g., LinearLayout,
     * ConstraintLayout).
     *
     * @param view the view to scale
     */
    void scaleMargins(View view);
}
