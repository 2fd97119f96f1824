/*
 * Builds debug log text for nudge layout on demand. Types 0 and 1 give
 * setPrimaryContainerDimensions messages, and any other type gives a
 * transformMarginForInAppPosition message that includes the builder's widget meta.
 */
package unnamed

import com.moengage.inapp.internal.engine.builder.nudges.NudgeBuilder

import kotlin.jvm.internal.Lambda

class NudgeTagMessageLambda:Lambda<Any?>, () -> Any? {

    val type: Int

    val builder: NudgeBuilder

    constructor(builder: NudgeBuilder,type: Int):super(0){
        this.type = type
        this.builder = builder
    }

    /**
     * The text is built only when invoked, so the tag and widget meta are read at that moment, not
     * when the lambda is created.
     */
    override fun invoke():Any? {

        return when(type) {
            0 -> {
                this.builder.tag + " setPrimaryContainerDimensions() : will set primary container dimensions for nudges."
            }
            1 -> {
                this.builder.tag + " setPrimaryContainerDimensions() : "
            }
            else -> {
                this.builder.tag + " transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: " + this.builder.getWidgetBuilderMeta() + ".viewCreationMeta"
            }
        }

    }

}
