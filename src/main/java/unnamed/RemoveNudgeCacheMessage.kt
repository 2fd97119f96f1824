/*
 * Lazily supplies a fixed log prefix naming the nudge cache removal routine.
 */
package unnamed

val RemoveNudgeCacheMessage: () -> String =
{ "InApp_8.7.1_Utils removeProcessingAndVisibleNudgeFromCache() : " }
