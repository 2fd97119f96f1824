/*
 * Runs a replaceable lambda, passing it the content draw scope, whenever this Compose node draws.
 * setOnDraw changes what later draws do.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class OnDrawModifierNode extends Modifier.Node implements DrawModifierNode {
   @NotNull
   private Function1<? super ContentDrawScope, Unit> onDraw;

   public OnDrawModifierNode(Function1 onDraw) {
      this.onDraw = onDraw;
   }

   @Override
   public final void draw(ContentDrawScope scope) {
      // The node's own content appears only if the lambda itself calls drawContent on the scope.
      this.onDraw.invoke(scope);
   }

   public final void setOnDraw(Function1 onDraw) {
      this.onDraw = onDraw;
   }
}
