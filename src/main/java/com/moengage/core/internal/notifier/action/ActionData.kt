/*
 * Pairs an Action with the async flag and data map that go to BaseData, and ActionNotifier builds
 * these values for delivery to its observers.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class ActionData(
    val action: Action,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data) {

    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleAsync, data=$data)"
    }
}
