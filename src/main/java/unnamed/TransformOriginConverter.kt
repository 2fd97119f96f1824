package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.graphics.TransformOrigin

// Singleton object implementing Function1<AnimationVector2D, TransformOrigin>
// Used to convert AnimationVector2D to TransformOrigin for animations.
val TransformOriginConverter = object : Function1<AnimationVector2D, TransformOrigin> {
    override fun invoke(vector: AnimationVector2D): TransformOrigin {
        // v1 becomes the x pivot fraction and v2 the y fraction, so (0.5, 0.5) is the centre.
        return TransformOrigin(vector.v1, vector.v2)
    }
}
