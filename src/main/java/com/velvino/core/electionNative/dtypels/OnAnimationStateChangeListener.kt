package com.velvino.core.electionNative.dtypels

/**
 * Told when the D-type card's 3D switch is turned, so its host can keep the choice for the
 * cards it binds next.
 */
interface OnAnimationStateChangeListener {
    fun onAnimSwitchChange(isChecked: Boolean)
}
