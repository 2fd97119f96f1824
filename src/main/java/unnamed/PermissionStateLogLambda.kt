/*
 * Returns a lambda yielding a fixed permission-state update log message.
 */
package unnamed

internal fun updatePermissionStateIfRequiredLogLambda() =
    { "PushBase_8.3.2_PermissionHandler updatePermissionStateIfRequired(): Updating state." }
