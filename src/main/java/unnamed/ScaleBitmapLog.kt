package unnamed

import com.moengage.richnotification.internal.builder.TemplateHelper
import kotlin.jvm.internal.Ref

/**
 * Builds the log message reporting the scaled bitmap dimensions.
 */
fun getLogMessage(
    templateHelper: TemplateHelper,
    width: Ref.IntRef,
    height: Int
): () -> String {
    // width is read from the IntRef only when invoked, so later assignments show.
    return { templateHelper.tag + " scaleBitmap() : Scaled dimensions: width: ${width.element} height: $height" }
}
