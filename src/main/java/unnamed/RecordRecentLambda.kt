/*
 * Records the media as recent at the given timestamp. Afterwards, it can tell the recorder that
 * the recents have changed.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.domain.model.AutoMedia
import com.ralnodor.ndtvauto.auto.domain.usecase.RecordRecentUseCase
import com.ralnodor.ndtvauto.auto.media.session.RecentsRecorder
import kotlinx.coroutines.CoroutineScope

class RecordRecentLambda(
  private val recordRecentUseCase: RecordRecentUseCase,
  private val media: AutoMedia,
  private val timestamp: Long,
  private val shouldNotify: Boolean,
  private val recorder: RecentsRecorder
) {
  suspend operator fun CoroutineScope.invoke() {
    recordRecentUseCase.invoke(
      media = media,
      timestamp = timestamp
    )
    // The notification runs only after the record call returns, so listeners are told about the
    // change after it has been recorded.
    if (shouldNotify) {
      recorder.notifyRecentsChanged.invoke()
    }
  }
}
