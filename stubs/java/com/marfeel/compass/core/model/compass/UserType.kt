// Stand-in for Marfeel Compass's UserType (com.marfeel.compass.core.model.compass), not served on Maven Central.
package com.marfeel.compass.core.model.compass

enum class UserType { Anonymous, Logged, Paid }
