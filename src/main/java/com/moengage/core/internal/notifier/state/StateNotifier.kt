/*
 * Announces user lifecycle changes to UserStateObserver instances: logout started and completed,
 * session change, deletion, registration and unregistration. Each on* method builds a
 * UserStateData with a State, an async flag and a small data map, then delivers it to every
 * observer on the caller's thread through notifyObservers. The flag is true for LOGOUT_COMPLETED,
 * SESSION_CHANGED and USER_REGISTERED, and false for LOGOUT_STARTED, USER_DELETED and
 * USER_UN_REGISTERED. Unlike ActionNotifier, the on* methods have no try of their own, so an
 * exception while building the data reaches the caller, while observer exceptions are still caught
 * and logged.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.CoreConstants
import com.moengage.core.internal.collection.buildDataMap
import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.analytics.UserSession
import java.util.Collections

internal class StateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_${StateNotifier::class.java.simpleName}"

    private val observers = Collections.synchronizedSet(linkedSetOf<UserStateObserver>())

    fun notifyObservers(data: UserStateData) {
        // The log call sits outside the try, so an exception from it or from formatting data
        // propagates to the caller.
        sdkInstance.logger.log(message = {
            "$tag notifyObservers() : Data: $data"
        })
        try {
            // Holding the set's lock for the whole loop keeps concurrent add and remove calls from
            // changing the set mid-iteration; an observer changing the set on this same thread
            // still can, because the lock is reentrant.
            synchronized(observers) {
                for (listener in observers) {
                    // Each observer is guarded separately so one exception does not skip the
                    // observers after it.
                    try {
                        listener.onStateChange(data)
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

    fun addObserver(observer: UserStateObserver) {
        try {
            observers.add(observer)
        } catch (ex: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, ex) {
                "$tag addObserver() :"
            }
        }
    }

    fun onLogoutCompleted(isForcedLogout: Boolean) {
        sdkInstance.logger.log(message = {
            "$tag onLogoutCompleted() : Notifying observers"
        })
        // The completed event carries the same forced-logout payload as onLogoutStarted but with
        // the async flag set to true.
        val userStateData = UserStateData(
            state = State.LOGOUT_COMPLETED,
            shouldHandleAsync = true,
            data = buildDataMap {
                // isForcedLogout is a non-nullable Boolean, so both true and false reach
                // putIfNotNull under KEY_FORCED_LOGOUT.
                putIfNotNull(
                    CoreConstants.KEY_FORCED_LOGOUT,
                    isForcedLogout
                )
            }
        )
        notifyObservers(userStateData)
    }

    fun onLogoutStarted(isForcedLogout: Boolean) {
        sdkInstance.logger.log(message = {
            "$tag onLogoutStarted() : Notifying observers"
        })
        // The start of logout is sent with shouldHandleAsync set to false, unlike the completed
        // notification.
        val userStateData = UserStateData(
            state = State.LOGOUT_STARTED,
            shouldHandleAsync = false,
            data = buildDataMap {
                putIfNotNull(
                    CoreConstants.KEY_FORCED_LOGOUT,
                    isForcedLogout
                )
            }
        )
        notifyObservers(userStateData)
    }

    fun onSessionChanged(session: UserSession) {
        sdkInstance.logger.log(message = {
            "$tag onSessionChanged() : session: $session"
        })
        val data = buildDataMap {
            // The session's uniqueId is published under the literal key "uid".
            putIfNotNull("uid", session.uniqueId)
        }
        val userStateData = UserStateData(
            state = State.SESSION_CHANGED,
            shouldHandleAsync = true,
            data = data
        )
        notifyObservers(userStateData)
    }

    fun onUserDeletion() {
        sdkInstance.logger.log(message = {
            "$tag onUserDeletion() :"
        })
        // Deletion carries no data, only the state and a false async flag.
        val userStateData = UserStateData(
            state = State.USER_DELETED,
            shouldHandleAsync = false,
            data = emptyDataMap()
        )
        notifyObservers(userStateData)
    }

    fun onUserRegistered() {
        sdkInstance.logger.log(message = {
            "$tag onUserRegistered() :"
        })
        // Registration is the only one of the three data-less states sent with the async flag set
        // to true.
        val userStateData = UserStateData(
            state = State.USER_REGISTERED,
            shouldHandleAsync = true,
            data = emptyDataMap()
        )
        notifyObservers(userStateData)
    }

    fun onUserUnRegistered() {
        sdkInstance.logger.log(message = {
            "$tag onUserUnRegistered() :"
        })
        val userStateData = UserStateData(
            state = State.USER_UN_REGISTERED,
            shouldHandleAsync = false,
            data = emptyDataMap()
        )
        notifyObservers(userStateData)
    }

    fun removeObserver(observer: UserStateObserver) {
        try {
            // Removing an observer that is not registered leaves the set unchanged.
            observers.remove(observer)
        } catch (ex: Throwable) {
            sdkInstance.logger.log(Logger.ERROR, ex) {
                "$tag removeObserver() :"
            }
        }
    }
}
