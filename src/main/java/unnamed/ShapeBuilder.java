/*
 * Contract for creating a shape spec from size and stem measurements, fitting a spec into a
 * rectangle at a scale, and removing one.
 */
package unnamed;

import android.graphics.RectF;

public interface ShapeBuilder {
    ShapeSpec createShape(float width, float height, float baselineDy, float stemOriginX, float stemOriginY, float stemHeight, float inflate);

    void fitShape(RectF sourceRect, float scale, ShapeSpec shapeSpec);

    boolean removeShape(ShapeSpec shapeSpec);
}
