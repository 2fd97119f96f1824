package unnamed;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

/**
 * Used by ObjectAnimator to perform morphing between PathDataNodes.
 *
 * <p>One {@link PathParser.PathDataNode} represents a segment in the path. Evaluation of
 * each pair of PathDataNodes results in one path segment for the
 * overall {@link android.graphics.Path}.
 */
public final class PathDataEvaluator implements TypeEvaluator
{
    private PathParser.PathDataNode[] mNodeArray; // Reused between evaluations.

    /**
     * Interpolate between using two arrays of PathDataNodes.
     */
    @Override
    public final Object evaluate ( float fraction, Object from, Object to )
    {
        PathParser.PathDataNode[] p0 = (PathParser.PathDataNode[]) from;
        PathParser.PathDataNode[] p1 = (PathParser.PathDataNode[]) to;

        if ( PathParser.canMorph ( p0, p1 ) )
        {
            // Reusing the animator.
            if ( ! PathParser.canMorph(mNodeArray, p0))
            {
                mNodeArray = PathParser.deepCopyNodes(p0);
            }

            for ( int i = 0; i < p0.length; i++ )
            {
                // Each node is overwritten in place from the matching pair of nodes.
                mNodeArray[ i ].interpolatePathDataNode(p0[i], p1[i], fraction);
            }

            // The same array comes back on every call, so callers must use it before the next
            // evaluate.
            return mNodeArray;
        }

        lib.throwIllegalArgumentMessage
          ( "Can't interpolate between" + " two incompatible pathData" );
        return null;
    }
}
