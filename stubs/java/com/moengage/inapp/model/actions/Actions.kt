// Stand-in for the MoEngage SDK's in-app actions (com.moengage.inapp.model.actions), not served on Maven Central.
package com.moengage.inapp.model.actions

open class Action

class NavigationAction(val navigationUrl: String) : Action()
