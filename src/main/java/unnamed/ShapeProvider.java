package unnamed;

import android.graphics.Path;
import android.view.DisplayShape;

/**
 * Gives access to a DisplayShape and a Path.
 */
public interface ShapeProvider {
   DisplayShape getDisplayShape();

   Path getPath();
}
