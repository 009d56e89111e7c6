package app.scale.visitor;

import android.view.View;

import magpie.res.AppIds;
import app.scale.base.BaseScaler;

/**
 * Visitor that applies all scaling operations to a single view.
 *
 * <p>This visitor applies the following transformations:
 *
 * <ul>
 *   <li>Size (width and height)
 *   <li>Padding
 *   <li>Margins
 *   <li>Minimum/maximum limits
 *   <li>Layout-specific properties
 * </ul>
 *
 * <p><strong>Idempotency:</strong>
 *
 * <p>The visitor uses a tag to ensure each view is scaled only once:
 *
 * <pre>{@code
 * // Check if already scaled
 * Object tag = view.getTag(AppIds.view_scale_tag);
 * if (tag instanceof Boolean && (Boolean) tag) {
 *   // Skip scaling
 *   return;
 * }
 *
 * // Apply scaling...
 *
 * // Mark as scaled
 * view.setTag(AppIds.view_scale_tag, true);
 * }</pre>
 *
 * <p><strong>Requirements:</strong>
 *
 * <ul>
 *   <li>View must have LayoutParams
 *   <li>Views without LayoutParams are skipped
 * </ul>
 *
 */
public class ScaleVisitor implements ViewVisitor {

    @Override
    public void visit(View view, BaseScaler scaler) {
        // Skip Views without LayoutParams
        if (view.getLayoutParams() != null) {
            // Check if View has already been scaled (idempotency)
            Object tag = view.getTag(AppIds.view_scale_tag);
            // The tag is set only after all five steps have run. A view reached again, for example
            // by a second apply on the same tree, returns here, so its sizes are not multiplied a
            // second time.
            if (tag instanceof Boolean && (Boolean) tag) {
                return; // Skip if already scaled
            }

            // Apply scaling in order
            scaler.scaleSize(view);
            scaler.scalePadding(view);
            scaler.scaleMargins(view);
            scaler.scaleLimits(view);
            scaler.scaleLayout(view);

            // Mark View as scaled
            view.setTag(AppIds.view_scale_tag, true);
        }
    }
}
