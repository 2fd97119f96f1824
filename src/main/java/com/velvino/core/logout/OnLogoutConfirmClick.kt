/*
 * Callback that a confirmation sheet invokes when the user confirms.
 */
package com.velvino.core.logout

interface OnLogoutConfirmClick {
    fun onConfirm()
}
