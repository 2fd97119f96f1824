/*
 * Vector node that reports its type as "group" and keeps the Matrix reference setMatrix receives,
 * replacing any earlier one.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixGroupNode extends VectorNodeBase implements TransformableNode {
    public Matrix matrix;

    @Override // unnamed.TransformableNode
    public final void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String typeName() {
        return "group";
    }
}
