/*
 * Builds log messages for ReportsHandler lazily. Each class captures a handler and, only when
 * invoked, puts handler.tag in front of fixed text naming a handler method. Several classes
 * produce identical text: the two onBackgroundSync classes, the two syncInteractionData classes,
 * and the two appendDebugMetaData classes. A logged line therefore does not show which of the two
 * classes in a pair produced it, so give a class distinct text if its call site must be traceable.
 */
package unnamed

import com.moengage.core.internal.data.reports.ReportsHandler

internal class ReportsLogMessage(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} onBackgroundSync() : "
  }
}

/**
 * Returns the same text as ReportsLogMessage, so output from the two cannot be told apart.
 */
internal class ReportsLogMessage1(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} onBackgroundSync() : "
  }
}

/**
 * Unlike most classes here, this one carries a full sentence after the method name rather than
 * ending at the colon.
 */
internal class ReportsLogMessage2(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} onSyncDataFail() : max retry attempts reached, deleting the batch."
  }
}

internal class ReportsLogMessage3(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} syncData() : "
  }
}

internal class ReportsLogMessage4(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} syncInteractionData() : "
  }
}

/**
 * Returns the same text as ReportsLogMessage4.
 */
internal class ReportsLogMessage5(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} syncInteractionData() : "
  }
}

internal class ReportsLogMessage6(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    // The error code named here is only literal text; nothing in this class checks it.
    return "${handler.tag} onSyncDataFail() : will not track retry count and reason for NETWORK_REQUEST_DISABLED_EXCEPTION_ERROR_CODE"
  }
}

/**
 * A complete message, whereas ReportsLogMessage3 returns the bare syncData prefix.
 */
internal class ReportsLogMessage7(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} syncData() : Nothing found to send."
  }
}

internal class ReportsLogMessage8(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} batchData() : Batching data"
  }
}

/**
 * Ends at the colon with no trailing space, unlike the other prefix-only messages.
 */
internal class ReportsLogMessage9(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} batchAndSyncInteractionData() :"
  }
}

internal class ReportsLogMessage10(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} onSyncDataFail() : completed"
  }
}

internal class ReportsLogMessage11(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} appendDebugMetaData() : "
  }
}

internal class ReportsLogMessage12(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} batchData() : "
  }
}

/**
 * Returns the same text as ReportsLogMessage11.
 */
internal class ReportsLogMessage13(private val handler: ReportsHandler) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} appendDebugMetaData() : "
  }
}
