package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.ResultReceiver
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.session.IMediaController
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionResult
import androidx.media3.session.legacy.MediaBrowserCompat
import androidx.media3.session.legacy.MediaSessionCompat

import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.listener.NonMoEngagePushListener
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
public class TaskRunner2(
	@JvmField val target: Any?,
	@JvmField val argument: Any?,
	@JvmField val kind: Int,
) : Runnable {
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		// Kinds without their own branch, including negative values, fall through to the else
		// branch, so a new kind needs its own branch or its casts will fail there.
		when (kind) {
			0 -> {
				val target = target as Consumer<MediaBrowser.Listener>
				target.accept(argument as MediaBrowser.Listener)
			}
			1 -> {
				val target = target as MediaBrowserTask
				target.handleBrowser(argument as MediaBrowser)
			}
			2 -> {
				MediaCodecRenderer.a(target as MediaCodecRenderer, argument as FormatHolder)
			}
			3 -> {
				androidx.media3.session.e0.t(target as androidx.media3.session.e0, argument as MediaSessionCompat.Token)
			}
			4 -> {
				val target = target as androidx.media3.session.e0
				val arg = argument as MediaButtonUpdate
				val controller: MediaController = target.J()
				// This throws IllegalStateException unless it runs on the controller's application
				// looper, so listener callbacks only arrive on that thread.
				Preconditions.checkState(Looper.myLooper() == controller.applicationLooper)
				val listener = controller.a
				// The same preferences go to three callbacks in this order, each with a freshly
				// fetched controller.
				listener.onSetCustomLayout(target.J(), arg.mediaButtonPreferences)
				listener.onCustomLayoutChanged(target.J(), arg.mediaButtonPreferences)
				listener.onMediaButtonPreferencesChanged(target.J(), arg.mediaButtonPreferences)
			}
			5 -> {
				val target = target as androidx.media3.session.c0
				val arg = argument as ControllerConnector
				// Connects only while d0() is false; otherwise the connector is dropped without
				// being called.
				if (!target.d0()) {
					arg.connect(target)
				}
			}
			6 -> {
				val target = target as SettableFuture<*>
				val arg = argument as ArrayList<*>
				// Cancellation spreads only from a cancelled aggregate; null entries are skipped,
				// and cancel(false) does not interrupt work already running.
				if (target.isCancelled) {
					for (i in 0 ..< arg.size) {
						if (arg[i] != null) {
							(arg[i] as ListenableFuture<*>).cancel(false)
						}
					}
				}
			}
			7 -> {
				val target = target as androidx.media3.session.g0
				val arg = argument as ArrayList<*>
				val stub = target.a
				for (i in 0..<arg.size) {
					val request = arg[i] as androidx.media3.session.i0
					val extras: Bundle? = request.extras
					var page: Int
					var pageSize: Int
					if (extras != null) {
						try {
							// The class loader must be set before the getInt calls unparcel the
							// bundle. A BadParcelableException answers this request with null and
							// returns, leaving later requests in the list unprocessed.
							extras.classLoader = androidx.media3.session.j0.r(stub).O().classLoader
							// A missing key yields -1, which the check below turns into a single
							// full page.
							page = request.extras.getInt(MediaBrowserCompat.EXTRA_PAGE, -1)
							pageSize = request.extras.getInt(MediaBrowserCompat.EXTRA_PAGE_SIZE, -1)
						} catch (_: BadParcelableException) {
							request.result.sendResult(null)
							return
						}
					} else {
						// Without extras every child is returned as page 0 in one page of size
						// MAX_VALUE.
						pageSize = Integer.MAX_VALUE
						page = 0
					}
					// Invalid paging values fall back to a single page with everything.
					if (page < 0 || pageSize < 1) {
						pageSize = Integer.MAX_VALUE
						page = 0
					}
					val params: MediaLibraryService.LibraryParams? = androidx.media3.session.h.i(
						androidx.media3.session.j0.r(stub).O(), request.extras)
					val children = Util.transformFutureAsync(
						androidx.media3.session.j0.r(stub).g1(request.controller, request.query, page, pageSize, params),
						LibraryResultMapper(stub, 1)
					)
					val result = request.result
					// With the direct executor the listener runs on whichever thread completes the
					// children future.
					children.addListener(FutureResultListener(children, result, 2), MoreExecutors.directExecutor())
				}
			}
			8 -> {
				MediaMetricsListener.d(target as MediaMetricsListener, argument as TrackChangeEvent)
			}
			9 -> {
				MediaMetricsListener.c(target as MediaMetricsListener, argument as NetworkEvent)
			}
			10 -> {
				MediaMetricsListener.a(target as MediaMetricsListener, argument as PlaybackErrorEvent)
			}
			11 -> {
				MediaMetricsListener.b(target as MediaMetricsListener, argument as PlaybackMetrics)
			}
			12 -> {
				MediaMetricsListener.e(target as MediaMetricsListener, argument as PlaybackStateEvent)
			}
			13 -> {
				(target as androidx.mediarouter.media.w).h(argument as String)
			}
			14 -> {
				val target = target as androidx.core.util.Consumer<ArrayList<*>>
				target.accept(argument as ArrayList<*>)
			}
			15 -> {
				val target = target as androidx.media3.session.t0
				(argument as CallbackToFutureAdapter.Completer<Any?>).set(target.t0())
			}
			16 -> {
				val target = target as androidx.media3.session.t0
				target.O0(null, argument as ResultCallback4)
			}
			17 -> {
				val target = target as androidx.media3.session.x0
				val arg = argument as MediaSession.ControllerInfo
				try {
					target.c(arg)
				} catch (e: RemoteException) {
					// A RemoteException is only logged, so the caller continues as if the call had
					// succeeded.
					Log.w("MediaSessionLegacyStub", "Exception in $arg", e)
				}
			}
			18 -> {
				val future: Future<*> = target as ListenableFuture<*>
				val receiver = argument as ResultReceiver
				var result: SessionResult
				try {
					// get() blocks until the command finishes. A null result throws
					// NullPointerException, which none of these catches handle. Cancellation maps
					// to code 1, and failure or interruption maps to -1.
					result = Preconditions.checkNotNull(future.get() as SessionResult?, "SessionResult must not be null")
				} catch (e: CancellationException) {
					Log.w("MediaSessionLegacyStub", "Custom command cancelled", e)
					result = SessionResult(1)
				} catch (e: ExecutionException) {
					Log.w("MediaSessionLegacyStub", "Custom command failed", e)
					result = SessionResult(-1)
				} catch (e: InterruptedException) {
					Log.w("MediaSessionLegacyStub", "Custom command failed", e)
					result = SessionResult(-1)
				}
				receiver.send(result.resultCode, result.extras)
			}
			19 -> {
				val target = target as androidx.media3.session.t0
				val intent = argument as Intent
				val info = target.V()
				// V() is preferred, and the intent is used only when V() is null; an intent that
				// r0 rejects is only logged.
				if (!target.r0(info ?: MediaSessionService.c(intent), intent)) {
					Log.d("MSessionService", "Ignored unrecognized media button intent.")
				}
			}
			20 -> {
				val target = target as MediaSessionService
				val provider = argument as MediaNotification.Provider
				target.d(provider).p(provider)
			}
			21 -> {
				androidx.media3.session.h1.b(target as androidx.media3.session.h1, argument as IMediaController)
			}
			22 -> {
				androidx.media3.session.h1.i(target as androidx.media3.session.h1, argument as MediaSession.ControllerInfo)
			}
			23 -> {
				val target = target as Consumer<MediaSourceEventListener>
				target.accept(argument as MediaSourceEventListener)
			}
			24 -> {
				val target = target as View
				val arg = argument as MetadataViewObserver
				// Once the crash shield flags the observer class it is skipped entirely. Only
				// EditText views are passed on, and any Throwable goes to the handler instead of
				// propagating.
				if (CrashShieldHandler.isObjectCrashing(MetadataViewObserver::class.java)) {
					return
				}
				try {
					if (target is EditText) {
						arg.b(target)
					}
				} catch (t: Throwable) {
					CrashShieldHandler.handleThrowable(t, MetadataViewObserver::class.java)
				}
			}
			25 -> {
				val target = target as NetworkTypeObserver
				val arg = argument as Context
				val filter = IntentFilter()
				filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
				// Each run registers a new receiver for connectivity-change broadcasts; it
				// dispatches to the observer with kind 4.
				arg.registerReceiver(DispatchingReceiver(target, 4), filter)
			}
			26 -> {
				val target = target as DispatchingReceiver
				val arg = argument as Context
				val observer = target.target as NetworkTypeObserver
				val connectivityManager = arg.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
				var networkType = 0 // unknown
				if (connectivityManager != null) {
					var networkInfo: NetworkInfo? = null
					var permitted = true
					try {
						networkInfo = connectivityManager.activeNetworkInfo
					} catch (_: SecurityException) {
						// Without access to the network state the type stays unknown.
						permitted = false
					}
					if (permitted) {
						// No active network, or one that is not connected, counts as offline.
						networkType = if (networkInfo == null || !networkInfo.isConnected) {
							1 // offline
						} else {
							when (networkInfo.type) {
								ConnectivityManager.TYPE_WIFI -> 2 // Wi-Fi
								ConnectivityManager.TYPE_WIMAX -> 5 // 4G
								ConnectivityManager.TYPE_ETHERNET -> 7 // Ethernet
								ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN,
								ConnectivityManager.TYPE_MOBILE_HIPRI -> {
									when (networkInfo.subtype) {
										TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE ->
											3 // 2G

										TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA,
										TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
										TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA,
										TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
										TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B,
										TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
										TelephonyManager.NETWORK_TYPE_TD_SCDMA ->
											4 // 3G

										TelephonyManager.NETWORK_TYPE_LTE ->
											5 // 4G

										// Cellular IWLAN is reported with the Wi-Fi code.
										TelephonyManager.NETWORK_TYPE_IWLAN ->
											2 // Wi-Fi

										TelephonyManager.NETWORK_TYPE_NR -> {
											// NR is reported as 5G only from API 29; earlier
											// levels report unknown.
											if (Build.VERSION.SDK_INT >= 29) {
												9 // 5G
											} else {
												0 // unknown
											}
										}

										else -> 6 // unknown cellular
									}
								}
								else -> 8 // other
							}
						}
					}
				}
				// On newer systems 4G may really be 5G; that is resolved separately.
				if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
					// In this case the updater, not this branch, delivers the final type to the
					// observer.
					NetworkTypeUpdater.update(arg, observer)
				} else {
					observer.b(networkType)
				}
			}
			27 -> {
				val target: Fragment = target as NewsListingFragment
				// All conditions must hold, including at least 3 launches. The host activity must
				// be a BaseActivity or the cast throws.
				if ((argument as ShowPopupEvent).shouldShowPopup()
					&& target.context != null
					&& NdtvApplication.getApplication().isPermissionTimerCompleted()
					&& !NdtvApplication.getApplication().isLocationPopupShown()
					&& target.context != null
					&& PreferencesManager.getInstance(target.context).totalLaunchCount >= 3) {
					(target.activity as BaseActivity).askLocationPermission()
				}
			}
			28 -> {
				val target = target as NonMoEngagePushListener
				val arg = argument as RemoteMessage
				try {
					// Exceptions from the listener are logged at level 1 and swallowed; Errors
					// still propagate.
					target.onPushReceived(arg)
				} catch (t: Exception) {
					Logger.print(
						1,
						t,
						logMessage = LogMessageSupplier,
					)
				}
			}
			else -> {
				OfflineLicenseHelper.b(target as OfflineLicenseHelper, argument as SettableFuture<*>)
			}
		}
	}
}
