// Stand-in for the MoEngage SDK's push token model (com.moengage.pushbase.model), not served on Maven Central.
package com.moengage.pushbase.model

enum class PushService { FCM, MI_PUSH, PUSH_KIT }

data class Token(val pushToken: String, val service: PushService)
