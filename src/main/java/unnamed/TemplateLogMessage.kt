/*
 * Builds a log message on demand from the builder's tag and the template: type 0 describes
 * building a big text notification, and any other value the generic template build.
 */
package unnamed

import com.moengage.richnotification.internal.builder.TemplateBuilder
import com.moengage.richnotification.internal.models.Template

private class TemplateLogMessage(
    private val templateBuilder: TemplateBuilder,
    private val typesTemplate: Template,
    private val type: Int,
) : Function0<String> {

    override fun invoke(): String =
        when (this.type) {
            0 -> {
                "${this.templateBuilder.tag} buildBigTextStyleNotification() : Building big text notification. $typesTemplate"
            }
            else -> {
                "${this.templateBuilder.tag} buildTemplate() : Template: $typesTemplate"
            }
        }
}
