/*
 * Routes SDK analytics and user-state events to observers, keeping one ActionNotifier and one
 * StateNotifier per SDK instance, keyed by instance id. Both getters create a notifier lazily on
 * first use, so observers can be added before any event fires and no setup call is needed. Each
 * event method logs under the Core_Notifier tag and forwards to the matching notifier. Track-event
 * and user-attribute calls go to the action side, while logout, session, registration and deletion
 * calls go to the state side.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.action.ActionObserver
import com.moengage.core.internal.notifier.state.StateNotifier
import com.moengage.core.internal.notifier.state.UserStateObserver
import unnamed.getInstanceValue

/**
 * The Notifier provides a way that callbacks for state/ action events can be registered.
 * On occurrence of following set of action the corresponding call back can be invoked if registered.
 *  1. [UserStateObserver]
 *    Events: on log out start & completed, session state changes etc..
 *  2. [ActionObserver]
 *    Events : on track event occur, on track user attribute etc
 *
 */
internal object Notifier {

    private const val TAG = "Core_Notifier"

    /**
     * Both maps are keyed by instanceMeta.instanceId; this object only adds entries, so a notifier
     * and its observers stay for as long as the object does.
     */
    private val actionNotifiers = mutableMapOf<String, ActionNotifier>()
    private val stateNotifiers = mutableMapOf<String, StateNotifier>()

    fun getActionNotifier(sdkInstance: SdkInstance): ActionNotifier {
        // A miss from getInstanceValue falls through to a locked second lookup, so two threads
        // racing on a new instance share one notifier. If A and B both miss, A creates and stores
        // it, and B then finds A's entry under the lock.
        return sdkInstance.getInstanceValue(actionNotifiers) ?: synchronized(actionNotifiers) {
            actionNotifiers[sdkInstance.instanceMeta.instanceId]
                ?: ActionNotifier(sdkInstance).also {
                    actionNotifiers[sdkInstance.instanceMeta.instanceId] = it
                }
        }
    }

    /**
     * Uses the same two-step lookup as the action side, locking only stateNotifiers, so state and
     * action lookups never block each other.
     */
    fun getStateNotifier(sdkInstance: SdkInstance): StateNotifier {
        return sdkInstance.getInstanceValue(stateNotifiers) ?: synchronized(stateNotifiers) {
            stateNotifiers[sdkInstance.instanceMeta.instanceId]
                ?: StateNotifier(sdkInstance).also {
                    stateNotifiers[sdkInstance.instanceMeta.instanceId] = it
                }
        }
    }

    /**
     * Registration goes through the lazy getter, so it works even before the instance has tracked
     * anything.
     */
    fun addActionObserver(sdkInstance: SdkInstance, observer: ActionObserver) {
        getActionNotifier(sdkInstance).addObserver(observer)
    }

    fun addUserStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        getStateNotifier(sdkInstance).addObserver(observer)
    }

    internal fun onEventTracked(sdkInstance: SdkInstance, event: Event) {
        sdkInstance.logger.log { "$TAG onEventTracked(): name: ${event.name}" }
        getActionNotifier(sdkInstance).onEventTracked(event)
    }

    /**
     * The forced-logout flag is passed through unchanged to the state notifier, as in
     * onLogoutStarted.
     */
    internal fun onLogoutCompleted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "$TAG onLogoutCompleted()" }
        getStateNotifier(sdkInstance).onLogoutCompleted(isForcedLogout)
    }

    internal fun onLogoutStarted(sdkInstance: SdkInstance, isForcedLogout: Boolean) {
        sdkInstance.logger.log { "$TAG onLogoutStarted()" }
        getStateNotifier(sdkInstance).onLogoutStarted(isForcedLogout)
    }

    internal fun onSessionChanged(sdkInstance: SdkInstance, session: UserSession) {
        sdkInstance.logger.log { "$TAG onSessionChanged(): $session" }
        getStateNotifier(sdkInstance).onSessionChanged(session)
    }

    internal fun onUserAttributeTracked(sdkInstance: SdkInstance, attribute: Attribute) {
        sdkInstance.logger.log { "$TAG onUserAttributeTracked(): $attribute" }
        getActionNotifier(sdkInstance).onUserAttributeTracked(attribute)
    }

    internal fun onUserDeleted(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "$TAG onUserDeleted()" }
        getStateNotifier(sdkInstance).onUserDeletion()
    }

    internal fun onUserRegistered(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "$TAG onUserRegistered()" }
        getStateNotifier(sdkInstance).onUserRegistered()
    }

    internal fun onUserUnRegistered(sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "$TAG onUserUnregistered()" }
        getStateNotifier(sdkInstance).onUserUnRegistered()
    }

    /**
     * Removal also uses the getter, so removing from an instance with no notifier yet creates an
     * empty one.
     */
    fun removeActionObserver(sdkInstance: SdkInstance, observer: ActionObserver) {
        getActionNotifier(sdkInstance).removeObserver(observer)
    }

    fun removeStateObserver(sdkInstance: SdkInstance, observer: UserStateObserver) {
        getStateNotifier(sdkInstance).removeObserver(observer)
    }
}
