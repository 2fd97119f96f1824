/*
 * Turns tracked events and user attributes into ActionData and hands each one, on the caller's
 * thread, to every registered ActionObserver. Observers live in a synchronized, insertion-ordered
 * set, so an observer registered twice is kept once and calls follow registration order.
 * notifyObservers holds the set's lock for the whole loop, so addObserver or removeObserver from
 * another thread waits until dispatch ends. Every failure is logged and never thrown to the
 * caller, and one failing observer does not stop the rest.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

internal class ActionNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_${ActionNotifier::class.java.simpleName}"

    /**
     * The synchronized wrapper covers single add and remove calls, but looping over it needs the
     * explicit lock taken in notifyObservers.
     */
    private val observers = Collections.synchronizedSet(linkedSetOf<ActionObserver>())

    fun notifyObservers(data: ActionData) {
        try {
            sdkInstance.logger.log(message = {
                "$tag notifyObservers() : data = $data"
            })
            // The lock is reentrant, so an observer that adds or removes observers inside onAction
            // changes the set mid-loop; the exception that follows lands in the outer catch and
            // ends delivery to the remaining observers.
            synchronized(observers) {
                for (listener in observers) {
                    // A per-observer try contains one observer's exception so the others still
                    // receive the same data.
                    try {
                        listener.onAction(data)
                    } catch (ex: Throwable) {
                        sdkInstance.logger.log(Logger.ERROR, ex) {
                            "$tag notifyObservers() :  While notifying observer"
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, ex) {
                "$tag notifyObservers() :"
            }
        }
    }

    fun addObserver(observer: ActionObserver) {
        try {
            observers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, e) {
                "$tag addObserver() :"
            }
        }
    }

    fun onEventTracked(event: Event) {
        try {
            // Copies the event's own data first, then adds the event name under EVENT_NAME.
            val builder = buildDataMap {
                putAll(event.data)
                putIfNotNull(EVENT_NAME, event.name)
            }
            sdkInstance.logger.log(message = {
                "$tag onEventTracked() : Data: $builder"
            })
            // Both event and attribute notifications are created with shouldHandleAsync set to
            // true.
            val actionData = ActionData(
                action = Action.EVENT_TRACKED,
                shouldHandleAsync = true,
                data = builder
            )
            notifyObservers(actionData)
        } catch (ex: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, ex) {
                "$tag onEventTracked() : "
            }
        }
    }

    fun onUserAttributeTracked(attribute: Attribute) {
        try {
            val builder = buildDataMap {
                putIfNotNull(ATTRIBUTE_NAME, attribute.name)
                putIfNotNull(ATTRIBUTE_VALUE, attribute.value)
            }
            sdkInstance.logger.log(message = {
                "$tag onUserAttributeTracked() : data: $builder"
            })
            val actionData = ActionData(
                action = Action.USER_ATTRIBUTE_TRACKED,
                shouldHandleAsync = true,
                data = builder
            )
            notifyObservers(actionData)
        } catch (ex: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, ex) {
                "$tag onUserAttributeTracked() : "
            }
        }
    }

    fun removeObserver(observer: ActionObserver) {
        try {
            // Removing an observer that was never added leaves the set unchanged.
            observers.remove(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, e) {
                "$tag removeObserver() : "
            }
        }
    }

}
