/*
 * Returns a lambda yielding a fixed template layout selection log message.
 */
package unnamed

internal fun templateSizeTypeLog() = { "RichPush_5.1.2_RichPushUtils getTemplateLayout() : Big small selected" }
