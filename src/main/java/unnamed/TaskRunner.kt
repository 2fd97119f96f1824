/*
 * Dispatches on kind to one deferred action. It can hand a listener to a media Consumer, cancel
 * pending futures once a combined future is cancelled, or pass a list to an androidx Consumer. It
 * can also forward a session custom command's result to a ResultReceiver, or ask for location
 * permission from a news listing fragment. target and argument are cast without checks for each
 * kind, so a kind paired with the wrong objects throws ClassCastException.
 */
package unnamed

import android.os.ResultReceiver

import androidx.fragment.app.Fragment
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionResult

import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.velvino.core.NdtvApplication
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.NewsListingFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.ShowPopupEvent

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Runs one deferred action on [target] with [argument]; [kind] selects the action.
 */
public class TaskRunner(
	@JvmField val target: Any?,
	@JvmField val argument: Any?,
	@JvmField val kind: Int,
) : Runnable {
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		// Kinds without their own branch, including negative values, do nothing. (The library
		// kinds that shared this class come from their own libraries.)
		when (kind) {
			// Kinds 0 and 23 do the same thing with different listener types: the consumer
			// receives the argument as its listener.
			0 -> {
				val target = target as Consumer<MediaBrowser.Listener>
				target.accept(argument as MediaBrowser.Listener)
			}
			6 -> {
				val target = target as SettableFuture<*>
				val arg = argument as ArrayList<*>
				// Nothing happens unless the outer future was cancelled. Null entries are skipped,
				// and cancel(false) leaves work that is already running uninterrupted.
				if (target.isCancelled) {
					for (i in 0 ..< arg.size) {
						if (arg[i] != null) {
							(arg[i] as ListenableFuture<*>).cancel(false)
						}
					}
				}
			}
			14 -> {
				val target = target as androidx.core.util.Consumer<ArrayList<*>>
				target.accept(argument as ArrayList<*>)
			}
			18 -> {
				// Kind 18 blocks the thread running it until the future completes.
				val future: Future<*> = target as ListenableFuture<*>
				val receiver = argument as ResultReceiver
				var result: SessionResult
				try {
					// get() blocks until the command finishes. A null result throws
					// NullPointerException, which none of these catches handle. Cancellation maps
					// to RESULT_INFO_SKIPPED, and failure or interruption to RESULT_ERROR_UNKNOWN.
					result = Preconditions.checkNotNull(future.get() as SessionResult?, "SessionResult must not be null")
				} catch (e: CancellationException) {
					Log.w("MediaSessionLegacyStub", "Custom command cancelled", e)
					result = SessionResult(SessionResult.RESULT_INFO_SKIPPED)
				} catch (e: ExecutionException) {
					Log.w("MediaSessionLegacyStub", "Custom command failed", e)
					result = SessionResult(SessionResult.RESULT_ERROR_UNKNOWN)
				} catch (e: InterruptedException) {
					Log.w("MediaSessionLegacyStub", "Custom command failed", e)
					result = SessionResult(SessionResult.RESULT_ERROR_UNKNOWN)
				}
				// The receiver gets the code and extras of whichever result was chosen, including
				// the skipped or error result.
				receiver.send(result.resultCode, result.extras)
			}
			23 -> {
				val target = target as Consumer<MediaSourceEventListener>
				target.accept(argument as MediaSourceEventListener)
			}
			27 -> {
				// Every condition must hold. For example, a launch count of 3 passes and 2 does
				// not. The host activity is cast to BaseActivity before permission is requested.
				val target: Fragment = target as NewsListingFragment
				if ((argument as ShowPopupEvent).shouldShowPopup()
					&& target.context != null
					&& NdtvApplication.getApplication().isPermissionTimerCompleted()
					&& !NdtvApplication.getApplication().isLocationPopupShown()
					&& target.context != null
					&& PreferencesManager.getInstance(target.context).totalLaunchCount >= 3) {
					(target.activity as BaseActivity).askLocationPermission()
				}
			}
		}
	}
}
