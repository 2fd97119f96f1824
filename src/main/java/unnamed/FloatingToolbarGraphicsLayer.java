/*
 * Graphics-layer block that sets the layer's shadow elevation from the current state value
 * converted to pixels, gives the layer the stored shape and clips to it. Both switch branches do
 * the same steps, so classId does not change the result.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatingToolbarGraphicsLayer implements Function1 {
   public final int classId;
   public final Shape shape;
   public final State elevationState;

   public FloatingToolbarGraphicsLayer(Shape shape, State state, int classId) {
      this.classId = classId;
      this.shape = shape;
      this.elevationState = state;
   }

   @Override
   public final Object invoke(Object layerScope) {
      GraphicsLayerScope scope = (GraphicsLayerScope)layerScope;
      switch(this.classId) {
         case 0: {
            int toolbarConstant = FloatingToolbarKt.a;
            // The state is read on every invocation, so rerunning the block picks up the current
            // Dp value, converted with the scope's density.
            scope.setShadowElevation(scope.toPx_0680j_4(((Dp)this.elevationState.getValue()).unbox_impl()));
            scope.setShape(this.shape);
            // Clipping uses the same shape that defines the shadow, so content stays within that
            // outline.
            scope.setClip(true);
            return Unit.INSTANCE;
         }
         default: {
            int toolbarConstant = FloatingToolbarKt.a;
            scope.setShadowElevation(scope.toPx_0680j_4(((Dp)this.elevationState.getValue()).unbox_impl()));
            scope.setShape(this.shape);
            scope.setClip(true);
            return Unit.INSTANCE;
         }
      }
   }
}
