// Stand-in for the MoEngage SDK's AppStatus (com.moengage.core.model), not served on Maven Central.
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }
