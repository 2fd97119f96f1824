/*
 * Packs a target, two arguments and an integer kind so that one Runnable type can carry many
 * different deferred calls, made on whatever thread runs it. run() switches on kind, casts the
 * three fields to the types that case needs and makes the call. Each value from 0 to 28 selects
 * its own case. Any other value, including the 29 set by the second constructor, reaches the
 * custom session command branch. Nothing is checked at construction, so a field of the wrong type,
 * or a null where a case uses a non-null cast, fails only when run() executes.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.location.GnssStatusCompat
import androidx.core.location.c
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.g
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.h
import androidx.media3.session.j0
import androidx.media3.session.k0
import androidx.media3.session.m0

import com.amazon.device.ads.DtbOmSdkSessionManager
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.PipelineResultObserver
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.TargetOrPipeline
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firestore.v1.ExecutePipelineRequest
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.I
import com.microsoft.clarity.k.d
import com.moengage.core.internal.LogoutHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.LogoutData
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener
import com.moengage.inapp.model.enums.InAppPosition
import com.velvino.core.nativedetail.ui.adapter.EndlessNativeStoryDetailHolder

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

/** Runs one of several deferred actions; [kind] selects the action, the other fields are its arguments. */
class DispatchRunnable2 : Runnable {
    /**
     * Receiver or first argument of the selected call; in the custom command branch it must be the
     * MediaController.
     */
    val target: Any?
    val arg1: Any?
    val kind: Int
    /**
     * Last value passed on; in kind 26 it is the MediaItem, and in the command branch it is the
     * Bundle used both for the command and as its arguments.
     */
    val arg2: Any?

    constructor(target: Any?, arg1: Any?, kind: Int, arg2: Any?) {
        // The fields are stored as given; their types are only checked by the casts in run().
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    // Sends a custom session command; the first parameter is not used.
    constructor(m: m0, target: MediaController?, arg1: String?, arg2: Bundle) {
        // 29 matches no case in run(), so execution falls through to the else branch that sends
        // the custom command.
        this.kind = 29
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Nothing is cached between calls, so running the same instance twice makes the selected call
     * twice.
     */
    override fun run() {
        when (this.kind) {
            // Forwards a click with arg1 as the message and arg2 as the action; the !! casts make
            // a null in any of the three fields fail here.
            0 -> {
                ((target as InAppMessageListenerHolder?)!!)
                    .listener
                    .messageClicked(
                        (arg1 as InAppMessage?)!!, (arg2 as Action?)!!
                    )
            }

            1 -> {
                // The window index and media period id come from the dispatcher, while arg2 is
                // passed on as the error and may be null.
                val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
                val listener = arg1 as DrmSessionEventListener
                listener.onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    arg2 as Exception?,
                )
            }

            2 -> {
                val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
                val listener = arg1 as DrmSessionEventListener
                val info = arg2 as KeyRequestInfo?
                listener.onDrmKeysLoaded(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId)
                // After the two-argument overload, the three-argument overload is also called,
                // adding the key request info, which may be null.
                listener.onDrmKeysLoaded(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    info,
                )
            }

            3 -> {
                // Passes the three fields, cast to nullable types, in order to a static helper; a
                // null passes through, but a value of the wrong type throws ClassCastException
                // here. Cases 4, 5, 7 to 12, 19, 22, 25 and 27 follow the same pattern.
                DtbOmSdkSessionManager.c(
                    target as DtbOmSdkSessionManager?,
                    arg1 as View?,
                    arg2 as FriendlyObstructionPurpose?,
                )
            }

            4 -> {
                g.a(
                    target as g?,
                    arg1 as EmojiCompat.MetadataRepoLoaderCallback?,
                    arg2 as ThreadPoolExecutor?,
                )
            }

            5 -> {
                // Here target holds the String and the holder comes second, so the argument order
                // differs from the field order used by most other cases.
                EndlessNativeStoryDetailHolder.playVideo(
                    target as String?,
                    arg1 as EndlessNativeStoryDetailHolder?,
                    arg2 as FrameLayout?,
                )
            }

            6 -> {
                // These casts are non-nullable and run before the try block, so a null intent or
                // completion source throws before the try and the task is never completed.
                val enhancedIntentService = target as EnhancedIntentService
                val intent = arg1 as Intent
                val taskCompletionSource = arg2 as TaskCompletionSource<Void?>
                try {
                    // Reads the service's static field; the value is not used.
                    EnhancedIntentService.b
                    enhancedIntentService.handleIntent(intent)
                } finally {
                    // Runs even when handleIntent throws, so anyone waiting on the completion
                    // source's task sees it complete with a null result.
                    taskCompletionSource.setResult(null)
                }
            }

            7 -> {
                FirestoreClient.b(
                    target as FirestoreClient?,
                    arg1 as MutableList<*>?,
                    arg2 as TaskCompletionSource<*>?,
                )
            }

            8 -> {
                FirestoreClient.g(
                    target as FirestoreClient?,
                    arg1 as ExecutePipelineRequest?,
                    arg2 as PipelineResultObserver?,
                )
            }

            9 -> {
                FirestoreClient.h(
                    target as FirestoreClient?,
                    arg1 as String?,
                    arg2 as TaskCompletionSource<*>?,
                )
            }

            10 -> {
                FirestoreClient.d(
                    target as FirestoreClient?,
                    arg1 as BundleReader?,
                    arg2 as LoadBundleTask?,
                )
            }

            11 -> {
                HtmlViewEngine.d(
                    target as HtmlViewEngine?,
                    arg1 as String?,
                    arg2 as RelativeLayout?,
                )
            }

            12 -> {
                I.a(
                    target as Application?, arg1 as ClarityConfig?, arg2 as d?
                )
            }

            13 -> {
                // Builds a new ShowTestInApp on every run from the context, SDK instance and
                // String, then shows it; a null in any of these non-nullable casts fails here.
                ShowTestInApp(
                    target as Context,
                    arg1 as SdkInstance,
                    arg2 as String,
                ).show()
            }

            14 -> {
                // The helper is looked up again from the SDK instance on every run rather than
                // held in a field.
                InAppInstanceProvider.getTestInAppHelperForInstance(target as SdkInstance)
                    .syncAndTerminateSession(
                        arg1 as Context,
                        arg2 as SessionTerminationMeta,
                    )
            }

            15 -> {
                // Cases 15 to 18 each build a fresh ViewBuilder from the context and SDK instance,
                // and differ only in the call made with arg2: a single self-handled listener, a
                // campaign preview, a nudge position, or a multi-campaign listener.
                ViewBuilder(
                    target as Context,
                    arg1 as SdkInstance,
                ).getSelfHandledInApp(arg2 as SelfHandledAvailableListener)
            }

            16 -> {
                ViewBuilder(
                    target as Context,
                    arg1 as SdkInstance,
                ).showInAppPreview(arg2 as InAppCampaign)
            }

            17 -> {
                ViewBuilder(
                    target as Context,
                    arg1 as SdkInstance,
                ).showNudgeInApp(arg2 as InAppPosition)
            }

            18 -> {
                ViewBuilder(
                    target as Context,
                    arg1 as SdkInstance,
                ).getSelfHandledInApps(arg2 as SelfHandledCampaignsAvailableListener)
            }

            19 -> {
                InAppController.c(
                    target as Context?,
                    arg1 as InAppController?,
                    arg2 as SelfHandledCampaignsAvailableListener?,
                )
            }

            // Unlike case 19, the controller is the target here and its method is called directly;
            // the !! casts reject a null in any field.
            20 -> {
                (target as InAppController?)!!.showNudgeIfPossible(
                    (arg1 as Context?)!!, (arg2 as InAppPosition?)!!
                )
            }

            21 -> {
                // The wrapper is read from the ref's element at run time, so whatever the ref
                // holds when the runnable runs is used, not what it held when the runnable was
                // built.
                val obj = target as Ref.ObjectRef<*>?
                val billingVersion = arg1 as InAppPurchaseUtils.BillingClientVersion?
                val context = arg2 as Context?
                // Skipped while the crash shield has disabled the logger; failures are reported to it.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    // A null ref, billing version or context throws inside this try and goes to
                    // the crash shield instead of out of run().
                    try {
                        (obj!!.element as InAppPurchaseBillingClientWrapper).queryPurchaseHistory(
                            InAppPurchaseUtils.IAPProductType.SUBS,
                            PurchaseQueryCallback(billingVersion!!, context!!, 1),
                        )
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }

            22 -> {
                LocalStore.k(
                    target as LocalStore?,
                    arg1 as UrlPingerCallback?,
                    arg2 as TargetOrPipeline?,
                )
            }

            23 -> {
                val holder = target as GnssMeasurementsListenerHolder
                // The event is delivered only if the holder's executor is the very instance in
                // arg1, compared by identity rather than equals; if they differ, the event is
                // dropped silently.
                if (holder.executor === arg1 as Executor?) {
                    holder.callback.onGnssMeasurementsReceived(
                        (arg2 as GnssMeasurementsEvent?)!!
                    )
                }
            }

            24 -> {
                val holder = target as c
                // Uses the same identity check as case 23, against the holder's b field; the
                // platform GnssStatus is wrapped into GnssStatusCompat before delivery, and a null
                // status fails at the !!.
                if (holder.b === arg1 as Executor?) {
                    holder.a.onSatelliteStatusChanged(
                        GnssStatusCompat.wrap((arg2 as GnssStatus?)!!)
                    )
                }
            }

            25 -> {
                LogoutHandler.a(
                    target as OnLogoutCompleteListener?,
                    arg1 as LogoutData?,
                    arg2 as LogoutHandler?,
                )
            }

            26 -> {
                // Futures.getDone requires bitmapFuture to be complete already; on a pending
                // future it throws instead of blocking, and only cancellation and execution
                // failures are caught below.
                val bitmapFuture = target as ListenableFuture<Bitmap?>
                val settableFuture = arg1 as SettableFuture<Any?>
                val mediaItem = arg2 as MediaItem?
                var bitmap: Bitmap? = null
                try {
                    bitmap = Futures.getDone<Bitmap?>(bitmapFuture)
                } catch (e: CancellationException) {
                    Log.d("MLSLegacyStub", "failed to get bitmap", e)
                } catch (e: ExecutionException) {
                    Log.d("MLSLegacyStub", "failed to get bitmap", e)
                }
                // Reached with a null bitmap when the future was cancelled or failed, so the
                // settable future is still set in those cases.
                settableFuture.set(h.b(mediaItem, bitmap))
            }

            27 -> {
                j0.j(
                    target as j0?,
                    arg1 as MediaSession.ControllerInfo?,
                    arg2 as String?,
                )
            }

            28 -> {
                (target as k0).k1(arg1 as MediaSession.ControllerInfo?, arg2 as String?)
            }

            else -> {
                // The controller and bundle casts are non-nullable, while the action string may be
                // null.
                val mediaController = target as MediaController
                val str = arg1 as String?
                val bundle = arg2 as Bundle
                // Holds the first matching command found, or stays null when none matches.
                var areCommandsAvailable = null as SessionCommand?
                val customCommandsIterator =
                    mediaController.availableSessionCommands.commands.iterator()
                // Looks for an available custom command with the requested action.
                while (true) {
                    if (customCommandsIterator.hasNext()) {
                        val next = customCommandsIterator.next() as SessionCommand
                        // In media3, code 0 marks a custom command, so only custom commands are
                        // compared by action; for example, an available custom command with action
                        // "x" matches when str is "x".
                        if (next.commandCode == 0 && next.customAction == str) {
                            areCommandsAvailable = next
                            break
                        }
                    } else {
                        break
                    }
                }
                // The command is sent when a matching available command exists or when the static
                // check on str passes; otherwise nothing is sent and no callback is registered.
                if (
                    areCommandsAvailable != null ||
                    CommandButton.l(str)
                ) {
                    // The same bundle serves as the command's extras and as the call's arguments;
                    // the callback runs on the direct executor, that is, on whichever thread
                    // completes the future.
                    Futures.addCallback<SessionResult?>(
                        mediaController.sendCustomCommand(
                            SessionCommand(str!!, bundle), bundle
                        ),
                        CommandResultCallback(str, 0),
                        MoreExecutors.directExecutor(),
                    )
                }
            }
        }
    }
}
