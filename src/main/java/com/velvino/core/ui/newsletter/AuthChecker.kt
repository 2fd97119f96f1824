/*
 * Has a single method, so a lambda returning the login state can implement it.
 */
package com.velvino.core.ui.newsletter

fun interface AuthChecker {
    fun isLoggedIn(): Boolean
}
