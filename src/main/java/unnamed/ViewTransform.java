/*
 * Holds a view, two pivot coordinates and a TransformConfig in final fields, with no behaviour of
 * its own.
 */
package unnamed;

import android.view.View;

public final class ViewTransform {

    public final float pivotX;
    public final float pivotY;
    public final View view;

    public final TransformConfig config;

    public ViewTransform(View view, float pivotX, float pivotY, TransformConfig config) {
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.config = config;
    }

}
