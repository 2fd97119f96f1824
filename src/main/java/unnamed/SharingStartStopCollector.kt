package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Maps a subscriber count to sharing commands: starts while there are subscribers, otherwise
 * stops after the stop timeout and resets the replay cache after the replay expiration.
 */
class SharingStartStopCollector(private val starter: WhileSubscribedStarter) :
    suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SharingCommand>, count: Int) {
        if (count > 0) {
            collector.emit(SharingCommand.START)
        } else {
            // With no subscribers, wait out the stop timeout before any command.
            delay(WhileSubscribedStarter.stopTimeout(starter))
            // With zero replay expiration, the plain STOP is skipped. Example: stopTimeout 5000
            // and expiration 0 give STOP_AND_RESET_REPLAY_CACHE after 5 s.
            if (WhileSubscribedStarter.replayExpiration(starter) > 0L) {
                collector.emit(SharingCommand.STOP)
                delay(WhileSubscribedStarter.replayExpiration(starter))
            }
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
