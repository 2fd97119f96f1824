/*
 * Pairs a Data payload with a shouldHandleAsync flag; open for subclassing.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.collection.Data

open class BaseData(val shouldHandleAsync: Boolean, val data: Data)
