// Stand-in for the MoEngage SDK's MoEngageEnvironment (com.moengage.core.model.environment), not served on Maven Central.
package com.moengage.core.model.environment

enum class MoEngageEnvironment { DEFAULT, LIVE, TEST }
