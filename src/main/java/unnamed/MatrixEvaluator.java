package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * The start and end matrices are never read or changed.
 */
public final class MatrixEvaluator implements TypeEvaluator<Matrix> {
    // Always yields null; no interpolation is performed.
    @Override
    public Matrix evaluate(float fraction, Matrix start, Matrix end) {
        return null;
    }
}
