package unnamed

/**
 * Описание: Функциональный тип для отложенного формирования лог-сообщения
 * о выборе стандартного layout Rich Push стиля.
 */
internal object DefaultLayoutLogMessage : () -> String {
    override fun invoke(): String {
        // The text is a fixed literal; every call returns the same message.
        return "RichPush_5.1.2_RichPushUtils getDecoratedStyleTemplateLayout(): Default layout selected"
    }

}
