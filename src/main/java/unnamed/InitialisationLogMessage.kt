/*
 * Builds initialisation log lines on demand. Each instance is a no-argument function, and the
 * text, including the SDK version, the main-thread check and the cached platform info, is computed
 * when invoke() runs rather than at construction. messageId picks the line, and every line starts
 * with the handler's tag.
 */
package unnamed

import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.utils.CoreUtils

class InitialisationLogMessage(
    private val handler: InitialisationHandler,
    private val messageId: Int
) :
    () -> String {
  override fun invoke(): String = when (messageId) {
    0 -> "${handler.tag} initialiseSdk() : initialisation started"
    1 -> "${handler.tag} initialiseSdk() : SDK version : ${CoreUtils.getSdkVersion()}"
    2 ->
        "${handler.tag} initialiseSdk(): Is SDK initialised on main thread: ${CoreUtils.isMainThread()}"
    // Ids 3, 4, 7, 10, 11, 13 and every unlisted id give text ending in ": " with nothing after
    // it, so 10 and 11 produce identical strings.
    3 -> "${handler.tag} initialiseSdk() : "
    4 -> "${handler.tag} loadConfigurationFromDisk(): "
    5 -> "${handler.tag} loadConfigurationFromDisk(): debugger enabled"
    6 -> "${handler.tag} loadConfigurationFromDisk(): debugger disabled"
    7 -> "${handler.tag} loadConfigurationFromDisk(): "
    8 -> "${handler.tag} onSdkInitialised(): will notify listeners"
    9 -> "${handler.tag} onSdkInitialised() : Notifying initialisation listeners"
    10 -> "${handler.tag} onSdkInitialised() : "
    11 -> "${handler.tag} onSdkInitialised() : "
    12 -> "${handler.tag} syncRemoteConfigIfRequired(): will try to sync config if required"
    13 -> "${handler.tag} syncRemoteConfigIfRequired(): "
    // GlobalCache.platformInfo is read at invoke time, so the line shows the value current when it
    // is logged.
    14 ->
        "${handler.tag} updatePlatformInfoCache(): Platform Info Cache Updated, Value: ${GlobalCache.platformInfo}"
    else -> "${handler.tag} updatePlatformInfoCache() : "
  }
}
