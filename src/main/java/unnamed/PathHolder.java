/*
 * Holds one Compose check path, one PathMeasure and one path to draw, all created in the
 * constructor. Every getter call returns the same instance, so anything one caller does to a path
 * or the measure is still there for the next caller. The fields are final and never null, so
 * callers can use the results without checks.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidPathMeasure_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

import org.jetbrains.annotations.NotNull;

public final class PathHolder {
    @NotNull
    private final Path checkPath;
    @NotNull
    private final PathMeasure pathMeasure;
    @NotNull
    private final Path pathToDraw;

    public PathHolder() {
        Path checkPath = AndroidPath_androidKt.Path();
        PathMeasure pathMeasure = AndroidPathMeasure_androidKt.PathMeasure();
        Path pathToDraw = AndroidPath_androidKt.Path();
        this.checkPath = checkPath;
        this.pathMeasure = pathMeasure;
        this.pathToDraw = pathToDraw;
    }

    @NotNull
    public final Path getCheckPath() {
        return this.checkPath;
    }

    @NotNull
    public final PathMeasure getPathMeasure() {
        return this.pathMeasure;
    }

    @NotNull
    public final Path getPathToDraw() {
        return this.pathToDraw;
    }
}
