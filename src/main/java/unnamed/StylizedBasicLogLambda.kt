/*
 * Builds log text for the stylized basic template builder by picking a fixed message by messageId
 * and prefixing it with the builder's tag.
 */
package unnamed

import com.moengage.richnotification.internal.builder.StylizedBasicTemplateBuilder

internal class StylizedBasicLogLambda(
  private val builder: StylizedBasicTemplateBuilder,
  private val messageId: Int,
) : Function0<String> {
  /**
   * Ids 0 to 2 describe the collapsed build and 3 to 5 the expanded one; any other id, negative
   * ones included, gives the exception text.
   */
  override operator fun invoke(): String = when (messageId) {
    0 -> builder.tag + " buildCollapsedStylizedBasic() : Will try to build collapsed stylised basic template"
    1 -> builder.tag + " buildCollapsedStylizedBasic() : Does not have minimum text."
    2 -> builder.tag + " buildCollapsedStylizedBasic() : "
    3 -> builder.tag + " buildExpandedStylizedBasic() : Does not have minimum text."
    4 -> builder.tag + " buildExpandedStylizedBasic() : Will build stylized basic template."
    // Only this message reads builder state beyond the tag: it appends the expanded template.
    5 -> builder.tag + " buildExpandedStylizedBasic() : Template: " + builder.template.expandedTemplate
    else -> builder.tag + " buildExpandedStylizedBasic() : Exception "
  }
}
