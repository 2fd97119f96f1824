/*
 * Models notification settings as a two-level tree: Notification groups, each holding
 * NotificationItem entries, with mutable selection and expansion flags.
 */
package com.velvino.core.config.model

data class NotificationItems(
    val notifications: List<Notification>
) {
    /**
     * Groups default to viewType 0 and items to 1, so unset instances of the two levels stay
     * distinguishable.
     */
    data class Notification(
        var list: List<NotificationItem>,
        var title: String,
        var type: String,
        var viewType:Int=0,
        var imageURL: String,
        var selected: Boolean,
        var id: String,
        var isMoreLessVisible: Boolean,
        var isExpanded: Boolean
    ) {
        data class NotificationItem(
            var id: String,
            var imageURL: String,
            var title: String,
            var topic: String,
            var viewType:Int=1,
            var selected: Boolean

        )
    }
}
