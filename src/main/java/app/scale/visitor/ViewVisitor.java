package app.scale.visitor;

import android.view.View;

import app.scale.base.BaseScaler;

/**
 * Defines a callback for visiting views.
 *
 * <p>Implement this interface to apply custom logic to each View during traversal.
 *
 */
public interface ViewVisitor {

    /**
     * Visits a view and applies the specified scaling logic.
     *
     * @param view the view to visit
     * @param scaler the scaler to use for scaling the view
     */
    void visit(View view, BaseScaler scaler);
}
