package app.scale.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.scale.visitor.ScaleVisitor;
import app.scale.visitor.ViewVisitor;

/**
 * Abstract base class for scaler implementations.
 *
 * <p>Implements the Template Method pattern to provide the traverse() algorithm, leaving the actual
 * scaling logic to concrete subclasses via the ScaleTarget interface.
 *
 * <p><strong>Subclasses:</strong>
 *
 * <ul>
 *   <li>{@link DimensionScaler} - Specialized scaling for target dimensions
 * </ul>
 *
 */
public abstract class BaseScaler implements ScaleTarget {
    /** Target scaling mode: auto, width, or height. */
    protected String target;

    /** Design width in pixels. */
    protected int designWidth;

    /** Design height in pixels. */
    protected int designHeight;

    /** Design DPI. */
    protected int designDpi;

    /** Additional text scaling factor. */
    protected float textScale;

    /** Unit for design dimensions: "px" or "dp". */
    protected String unit;

    /** Current screen width in pixels. */
    protected float screenWidth;

    /** Current screen height in pixels. */
    protected float screenHeight;

    /** Current density scaling factor. */
    protected float density;

    /** Current density in DPI. */
    protected float densityDpi;

    /** Current screen orientation. */
    protected int orientation;

    /**
     * Creates a new BaseScaler.
     *
     * @param context the context to use for reading display metrics
     * @param target the target scaling mode
     * @param designWidth the design width in pixels
     * @param designHeight the design height in pixels
     * @param designDpi the design DPI
     * @param textScale additional text scaling factor
     * @param unit the unit for design dimensions
     */
    public BaseScaler(
            Context context,
            String target,
            int designWidth,
            int designHeight,
            int designDpi,
            float textScale,
            String unit) {
        this.target = target;
        this.designWidth = designWidth;
        this.designHeight = designHeight;
        this.designDpi = designDpi;
        this.textScale = textScale;
        this.unit = unit;
        // Metrics are read last. If the read fails here, the screen and density fields stay 0 and
        // every scaled value comes out 0 until a refresh succeeds.
        loadMetrics(context);
    }

    /**
     * Reads and caches current display metrics.
     *
     * @param context the context to use
     */
    private void loadMetrics(Context context) {
        float[] metrics = DisplayMetricsReader.readDisplayMetrics(context);
        // A failed read leaves all five previous values untouched, so a failed refresh keeps the
        // last good metrics.
        if (metrics != null && metrics.length == 5) {
            orientation = (int) metrics[0];
            screenWidth = metrics[1];
            screenHeight = metrics[2];
            density = metrics[3];
            densityDpi = metrics[4];
        }
    }

    /**
     * Refreshes the cached display metrics.
     *
     * <p>Call this method if the display configuration has changed.
     *
     * @param context the context to use
     */
    public void refresh(Context context) {
        // This only updates the cached metrics. Views already tagged by ScaleVisitor are skipped
        // by a later apply, so they keep their old scaled sizes.
        loadMetrics(context);
    }

    /**
     * Recursively visits all View hierarchies.
     *
     * <p>This is the Template Method pattern: defines the algorithm, delegating View-specific logic
     * to the ViewVisitor.
     *
     * <p><strong>Algorithm:</strong>
     *
     * <ol>
     *   <li>If view is a ViewGroup, visit it.
     *   <li>For each child:
     *       <ul>
     *         <li>If child is a ViewGroup, recurse.
     *         <li>Otherwise, visit the child.
     *       </ul>
     *   <li>Otherwise, visit the view.
     * </ol>
     *
     * @param view the view to visit
     * @param visitor the visitor to use for scaling logic
     */
    public final void traverse(View view, ViewVisitor visitor) {
        // A parent is visited before its children, so its own params and padding are scaled first.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            // Visit the ViewGroup itself
            visitor.visit(vg, this);
            // Visit all child Views
            for (int i = 0; i < vg.getChildCount(); i++) {
                // A ViewGroup child is left to the recursive call, which visits it itself. This
                // way each view is visited once per traversal.
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    traverse(vg.getChildAt(i), visitor);
                } else {
                    visitor.visit(vg.getChildAt(i), this);
                }
            }
        } else {
            // Visit the View itself
            visitor.visit(view, this);
        }
    }

    /**
     * Scales a single View hierarchy.
     *
     * <p>Uses the ScaleVisitor to recursively scale the specified View.
     *
     * @param view the view to scale
     */
    public void apply(View view) {
        // The visitor holds no state; idempotency lives in each view's tag, so a new instance per
        // call changes nothing.
        traverse(view, new ScaleVisitor());
    }
}
