/*
 * Routes the results of many unrelated callback interfaces through one class: app-update checks,
 * bitmap loads, Retrofit config downloads, config and recommendation requests, mediation ad loads,
 * overlay and interstitial display, and WebView creation. Each instance carries three untyped
 * slots, target, data and holder, which each callback method casts to the types its branch
 * expects. An immutable kind picks the branch in methods that several interfaces share. The caller
 * must fill the slots to match the callback and kind it will be used for, because a mismatch only
 * fails at the cast when the callback fires.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import android.view.ViewGroup
import android.webkit.WebView

import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration
import com.google.ads.interactivemedia.v3.impl.zzcn
import com.google.ads.interactivemedia.v3.internal.zzfh
import com.google.ads.interactivemedia.v3.internal.zzub
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzn
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationInterscrollerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.internal.ads.zzbiq
import com.google.android.gms.internal.ads.zzbvi
import com.google.android.gms.internal.ads.zzbvt
import com.google.android.gms.internal.ads.zzbwd
import com.google.android.gms.internal.ads.zzbwm
import com.google.android.gms.internal.ads.zzbws
import com.google.android.gms.internal.ads.zzbwy
import com.google.android.gms.internal.ads.zzbxo
import com.google.android.gms.internal.ads.zzcfw
import com.google.android.gms.internal.ads.zzdde
import com.google.android.gms.internal.ads.zzdnn
import com.google.android.gms.internal.ads.zzdno
import com.google.android.gms.internal.ads.zzelv
import com.google.android.gms.internal.ads.zzenf
import com.google.android.gms.internal.ads.zzens
import com.google.android.gms.internal.ads.zzfkf
import com.google.android.gms.internal.ads.zzflf
import com.google.android.gms.internal.ads.zzflw
import com.google.android.gms.internal.pal.zzzg
import com.google.android.gms.internal.pal.zzzh
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.measurement.internal.zzpj
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.tryOffer
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.WidgetCssConfig
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.cyratra.android.global_components.blicasso.Blicasso
import com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback
import com.cyratra.android.global_components.blicasso.callbacks.CallbackUtils
import com.cyratra.android.global_components.configuration.TBLConfigError
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.configuration.TBLConfigResponse
import com.cyratra.android.global_components.diag.gueh.exception.TBLGlobalUncaughtExceptionHandler
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.homepage.TBLHomePageDataProvider
import com.cyratra.android.homepage.TBLHomePageItem
import com.cyratra.android.homepage.TBLHomePageRecommendationRequestCallback
import com.cyratra.android.homepage.TBLHomePageUnit
import com.cyratra.android.listeners.TBLHomePageListener
import com.cyratra.android.tblnative.TBLRecommendationItem
import com.cyratra.android.tblnative.TBLRecommendationsResponse
import com.cyratra.android.utils.TBLLogger
import com.cyratra.lightnetwork.protocols.http.HttpResponse

import java.util.ArrayList

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shared callback object; [kind] selects which of the implemented callbacks an instance serves.
class MultiCallback : OnSuccessListener<AppUpdateInfo>, BlicassoCallback, Callback<Any?>, ExtendedFabSize, TBLConfigResponse, TBLHomePageRecommendationRequestCallback, zzzh, MediationAdLoadCallback<Any?, Any?>, zzub, zzdno, NetworkResponseCallback {

    /**
     * Fixed at construction. The methods compare it against 1, 8, 10, 11, 12, 15 and 17, and any
     * other value falls to each method's else branch, so the no-argument constructor's 3 takes
     * every default path.
     */
    val kind: Int

    /**
     * Its type depends on the method and kind, for example a String key in onResult and the kind-1
     * bitmap path, a SizeSource for size queries, or the ProducerScope used for app updates.
     */
    var target: Any? = null

    /**
     * Secondary argument, for example the Adapter whose class name is logged on kind-10 ad
     * failures, the unit name used in recommendation logs and thread names, or the
     * AppUpdateManager.
     */
    var data: Any? = null

    /**
     * Usually the object whose methods the callback invokes, such as a zzpg,
     * ExtendedFloatingActionButton, ConfigManager, zzbxo or TBLConfigManager.
     */
    var holder: Any? = null

    /**
     * Builds a kind-3 instance with every slot null, so it suits only methods that read no slot,
     * such as onFail, or toString, which then falls back to the default.
     */
    constructor() : this(null, null, 3, null)

    /**
     * Takes holder first and forwards the slots in the primary constructor's target, data, kind,
     * holder order.
     */
    constructor(holder:Any?,target:Any?,data:Any?,delete:Boolean,kind:Int) : this(target, data, kind, holder)

    /**
     * Kind 17 calls holder's v with a true flag, the String target, the list in data and the
     * metrics. Every other kind calls p with a zzpj from data and does not pass the metrics on.
     */
    override fun onResult(name:String?,code:Int,error:Throwable?,response:ByteArray?,metrics:Map<*,*>?) {
        when (kind) {
            17 -> {
                (holder as zzpg).v(true, code, error, response, target as String?, data as ArrayList<*>?, metrics)
            }

            else -> {
                (holder as zzpg).p(target as String?, code, error, response, data as zzpj?)
            }
        }
    }

    /**
     * The value of g on holder picks the source. -1 asks the SizeSource in target, 0 or -2 use the
     * measured height of data's view, and any other value is the height itself; for example, g
     * returning 48 yields 48.
     */
    override fun getHeight(): Int {
        when {
            ExtendedFloatingActionButton.g(holder as ExtendedFloatingActionButton) == -1 -> return (target as SizeSource).getHeight()
            ExtendedFloatingActionButton.g(holder as ExtendedFloatingActionButton) == 0 || ExtendedFloatingActionButton.g(holder as ExtendedFloatingActionButton) == -2 -> return (data as MeasuredViewSize).view.getMeasuredHeight()
            else -> return ExtendedFloatingActionButton.g(holder as ExtendedFloatingActionButton)
        }
    }

    /**
     * Width comes from i and height from g, and each is mapped to WRAP_CONTENT only when it is 0.
     * Values of -1 and -2 pass through unchanged, and ViewGroup.LayoutParams reads them as
     * MATCH_PARENT and WRAP_CONTENT. Example: i = 0 and g = 56 give (WRAP_CONTENT, 56).
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {

        return ViewGroup.LayoutParams(
            if (ExtendedFloatingActionButton.i(holder as ExtendedFloatingActionButton) == 0) ViewGroup.LayoutParams.WRAP_CONTENT else ExtendedFloatingActionButton.i(holder as ExtendedFloatingActionButton),
            if (ExtendedFloatingActionButton.g(holder as ExtendedFloatingActionButton) != 0) ExtendedFloatingActionButton.g(holder as ExtendedFloatingActionButton) else ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Padding is read straight from holder, with none of the 0, -1 and -2 handling that width and
     * height apply.
     */
    override fun getPaddingEnd(): Int {
        return ExtendedFloatingActionButton.f(holder as ExtendedFloatingActionButton)
    }

    override fun getPaddingStart(): Int {
        return ExtendedFloatingActionButton.e(holder as ExtendedFloatingActionButton)
    }

    /**
     * Mirrors getHeight but uses i. For 0 or -2 it calls data's getWidth rather than reading a
     * view's measured size.
     */
    override fun getWidth(): Int {
        when {
            ExtendedFloatingActionButton.i(holder as ExtendedFloatingActionButton) == -1 -> return (target as SizeSource).getWidth()
            ExtendedFloatingActionButton.i(holder as ExtendedFloatingActionButton) == 0 || ExtendedFloatingActionButton.i(holder as ExtendedFloatingActionButton) == -2 -> return (data as MeasuredViewSize).getWidth()
            else -> return ExtendedFloatingActionButton.i(holder as ExtendedFloatingActionButton)
        }
    }

    /**
     * Only logs the error and reads no slot, so it works on an instance made with the no-argument
     * constructor.
     */
    override fun onFail(configError:TBLConfigError?) {
        TBLLogger.e("ConfigManager", "TaboolaImpl | internalGlobalInit | TaboolaConfigResponse error: " + configError)
    }

    /**
     * Reports a mediation load failure to target, which is cast to the callback type for the kind.
     * adError must be non-null because every branch dereferences it with !!. A RemoteException
     * from the callback is logged and swallowed, so the failure never reaches the caller.
     */
    override fun onFailure(adError:AdError?) {
        when (kind) {
            10 -> {
                try {
                    // The canonical name of the adapter held in data starts the log line.
                    val string = (data as Adapter).javaClass.canonicalName
                    val code = adError!!.getCode()
                    val message = adError.getMessage()
                    val domain = adError.getDomain()
                    // The builder's capacity is the sum of the piece lengths plus the fixed text
                    // lengths. It only presizes the buffer and does not cap the message.
                    val length = string.toString().length
                    val length2 = code.toString().length
                    // The failure is logged first. Target then receives it three times in this
                    // order: zza's result through zzx, the code and message through zzw, and the
                    // code alone through zzg.
                    zzo.zzd(StringBuilder(length + 41 + length2 + 17 + message.toString().length + 16 + domain.toString().length).append(string).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                        .toString())
                    (target as zzbvi).zzx(adError.zza())
                    (target as zzbvi).zzw(adError.getCode(), adError.getMessage())
                    (target as zzbvi).zzg(adError.getCode())
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }
            }
            // Kinds 11 and 12 and the default branch pass only zza's result to zzg, each on its
            // own callback type.
            11 -> {
                try {
                    (target as zzbws).zzg(adError!!.zza())
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }
            }
            12 -> {
                try {
                    (target as zzbwm).zzg(adError!!.zza())
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }
            }
            else -> {
                // Any kind other than 10 to 12 treats target as a zzbwy.
                try {
                    (target as zzbwy).zzg(adError!!.zza())
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }
            }
        }
    }

    /**
     * throwable must be non-null, because its localized message is read with !!. The unit name in
     * the log comes from data.
     */
    override fun onRecommendationsFailed(throwable:Throwable?) {
        TBLLogger.e(TBLHomePageDataProvider.h(),
            CanvasUtils.concat("onRecommendationsFailed on unit ", data as String?, ", with message \"", throwable!!.getLocalizedMessage(), "\""),
            throwable)
    }

    /**
     * Starts a new HandlerThread named after the unit in data and posts a kind-29
     * WorkConstraintTask that carries this callback and the response. The response is therefore
     * handled on that thread, not the caller's.
     */
    override fun onRecommendationsFetched(tblRecommendationsResponse:TBLRecommendationsResponse?) {
        val handlerThread = HandlerThread("handlerThreadFor" + data as String?)
        handlerThread.start()
        Handler(handlerThread.getLooper()).post(WorkConstraintTask(this,tblRecommendationsResponse,29))
    }

    /**
     * target must be a TBLHomePageUnit, because its unit name goes into the log.
     */
    override fun onRequestCanceled() {
        TBLLogger.d(TBLHomePageDataProvider.h(), "Download recommendation of unit " + (target as TBLHomePageUnit).getUnitName() + " was canceled")
    }

    /**
     * The trace in holder's ConfigManager stops before the response is inspected, so timing ends
     * on every response, successful or not. response must be non-null.
     */
    override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
        ConfigManager.getTrace(holder as ConfigManager).stop()
        // The CSS config and the version string in data are saved only for a 2xx response with a
        // body. In every other case the stored values stay as they were.
        if (response!!.isSuccessful && response.body() != null) {
            PreferencesManager.getInstance(target as Context?).saveWidgetCssConfig(response.body() as WidgetCssConfig?)
            PreferencesManager.getInstance(target as Context?).setWidgetCssVersion(data as String?)
        }
        // Runs for every response, failed ones included.
        LogUtils.LOGD("ConfigManager", "Response config :" + response.message() + " : " + response.body())
    }

    /**
     * Kind picks the ad type and the callback type. Kinds 11 and 12 and the default reject a null
     * ad through zzf and return null. Otherwise they hand the ad to holder, call zze and return a
     * MediationCallbackWrapper around data. Kind 10 has no null check, calls zzj, and returns a
     * zzbvt built from target instead.
     */
    override fun onSuccess(mediationAd: Any?): Any? {
        if (kind == 10) {
            val callback: zzbvi = (target as zzbvi)
            val ad: MediationInterscrollerAd? = mediationAd as MediationInterscrollerAd?

            try {
                (holder as zzbwd).d(ad)
                callback.zzj()
            } catch (e: RemoteException) {
                zzo.zzg("", e)
            }

            return zzbvt(callback)
        } else if (kind == 11) {
            val callback: zzbws = (target as zzbws)
            val ad: MediationInterstitialAd? = mediationAd as MediationInterstitialAd?
            if (ad == null) {
                // Null ad: the event is logged, reported through zzf, and null is returned, so no
                // wrapper is built.
                zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")

                try {
                    callback.zzf("Adapter returned null.")
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }

                return null
            } else {
                // If this block throws a RemoteException, it is logged and the wrapper is still
                // returned.
                try {
                    (holder as zzbxo).a(ad)
                    callback.zze()
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }

                // data is cast to zzbvi here, while the callback notified above comes from target.
                return MediationCallbackWrapper(data as zzbvi?)
            }
        } else if (kind == 12) {
            val callback: zzbwm = (target as zzbwm)
            val ad: MediationAppOpenAd? = mediationAd as MediationAppOpenAd?
            if (ad == null) {
                zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")

                try {
                    callback.zzf("Adapter returned null.")
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }

                return null
            } else {
                // Same flow as kind 11, except that holder receives the app-open ad through c.
                try {
                    (holder as zzbxo).c(ad)
                    callback.zze()
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }

                return MediationCallbackWrapper(data as zzbvi?)
            }
        } else {
            val callback: zzbwy = (target as zzbwy)
            val ad: MediationRewardedAd? = mediationAd as MediationRewardedAd?
            if (ad == null) {
                zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")

                try {
                    callback.zzf("Adapter returned null.")
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }

                return null
            } else {
                // Same flow again, with holder receiving the rewarded ad through b.
                try {
                    (holder as zzbxo).b(ad)
                    callback.zze()
                } catch (e: RemoteException) {
                    zzo.zzg("", e)
                }

                return MediationCallbackWrapper(data as zzbvi?)
            }
        }
    }

    /**
     * Kind 8 builds the text "Factory[type=", then the classes in data and target, appended
     * through BuilderUtils with "+" and ",adapter=", then holder and a closing bracket. Every
     * other kind uses the default toString.
     */
    override fun toString(): String {
        if (kind == 8) {
            val builder: StringBuilder = StringBuilder("Factory[type=")
            BuilderUtils.appendClass(data as Class<*>?, builder, "+")
            BuilderUtils.appendClass(target as Class<*>?, builder, ",adapter=")
            return builder.append(holder as zzzg?).append("]").toString()
        } else {
            return super.toString()
        }
    }

    /**
     * Kind 15 shows the overlay from target, and logs and swallows any exception.
     */
    @Throws(zzdnn::class)
    override fun zza(enabled:Boolean,context:Context,adClient:zzdde) {
        if (kind == 15) {
            try {
                zzt.zzb()
                zzn.zza(context, ((target as zzcfw) as zzcfw).get() as AdOverlayInfoParcel?, true, (holder as zzenf).b())
            } catch (e: Exception) {
                zzo.zzg("Cannot show ad overlay.", e)
            }
        } else {
            // Every kind except 15 takes target's zzb as a zzflw and passes enabled to zzs before
            // showing it.
            try {
                val interstitial: zzflw = (target as zzelv).zzb as zzflw
                interstitial.zzs(enabled)
                // If holder's clientJarVersion is below the zzbiq.zzbt value read through zzba,
                // zzd is called with no context; otherwise zze gets the context. Example: version
                // 5 against a value of 10 takes zzd.
                if ((holder as zzens).a().clientJarVersion < (zzba.zzc().zzd(zzbiq.zzbt) as Int)) {
                    interstitial.zzd()
                } else (interstitial as zzflw).zze(context)
            } catch (e: zzflf) {
                val ignored = com.google.android.gms.ads.internal.util.zze.zza
                zzo.zzh("Cannot show interstitial.")
                // Only zzflf is caught. It is logged, and a zzdnn built from its cause is thrown
                // to the caller.
                throw zzdnn(e.cause)
            }
        }
    }

    /**
     * Returns data as a zzfkf for every kind.
     */
    override fun zzb(): zzfkf? {
        when (kind) {
            15 -> {
                return data as zzfkf?
            }

            else -> {
                return data as zzfkf?
            }
        }
    }

    /**
     * Sets all four slots. target, data and holder stay reassignable afterwards, but kind does
     * not.
     */
    constructor(target: Any?, data: Any?, kind: Int, holder: Any?) {
        this.kind = kind
        this.target = target
        this.data = data
        this.holder = holder
    }


    /**
     * Passes the created WebView to target's c, with data as the Context and holder as the
     * BridgeConfiguration.
     */
    override fun zzb(webView: Any?) {
        (target as zzcn).c(data as Context?, webView as WebView?, holder as BridgeConfiguration?)
    }

    /**
     * Logs the failure and calls target's d. The Throwable itself is not passed on.
     */
    override fun zza(error:Throwable?) {
        zzfh.zzc("WebView creation failed", error)
        (target as zzcn).d()
    }

    /**
     * Turns one update check into results on the producer channel held in target. Availability 0
     * closes the channel with InstallException(-2), and 1 sends NotAvailable and closes. For 2 or
     * 3, an installStatus of 11 sends Downloaded and closes. Any other status registers holder as
     * an install listener and sends Available, leaving the channel open. Any other availability
     * value sends nothing and leaves the channel open.
     */
    override fun onSuccess(info: AppUpdateInfo) {
        val appUpdateInfo = info
        val appUpdateManager = data as AppUpdateManager
        val sendChannel: SendChannel<AppUpdateResult> = target as ProducerScope<AppUpdateResult>
        when (appUpdateInfo.updateAvailability()) {
            0 -> {
                sendChannel.close(InstallException(-2))
            }
            1 -> {
                sendChannel.tryOffer(AppUpdateResult.NotAvailable)
                sendChannel.close()
            }
            2, 3 -> {
                if (appUpdateInfo.installStatus() == 11) {
                    sendChannel.tryOffer(AppUpdateResult.Downloaded(appUpdateManager))
                    sendChannel.close()
                } else {
                    (appUpdateManager.registerListener(holder as UpdateInstallListener))
                    sendChannel.tryOffer(AppUpdateResult.Available(appUpdateManager, appUpdateInfo))
                }
            }
        }
    }

    /**
     * Ignores the response. It loads config on holder first, then initializes global features with
     * the exception handler in target and the events manager in data.
     */
    override fun onSuccess(response:HttpResponse?) {
        val configManager: TBLConfigManager = holder as TBLConfigManager
        configManager.loadConfig()
        configManager.initializeFeaturesGlobal(target as TBLGlobalUncaughtExceptionHandler?, data as TBLEventsManager?)
    }

    /**
     * Kind 1 stores the bitmap in holder's cache under the key in target. Other kinds ignore the
     * bitmap and pass the item in target and the list in data to TBLHomePageItem.e.
     */
    override fun onSuccess(bitmap:Bitmap?) {
        if (kind == 1) {
            Blicasso.b(holder as Blicasso).saveBitmapInCache(target as String?, bitmap)
        } else {
            TBLHomePageItem.e(target as TBLRecommendationItem?, data as ArrayList<*>?)
        }
    }

    /**
     * Kind 1 sends the failure to the callback in data through CallbackUtils, with false and a
     * null result. Other kinds tell the listener reached through holder's a. If a returns null,
     * the error is only logged. If the reference exists but get yields null, nothing is sent or
     * logged.
     */
    override fun onFailure(message:String?) {
        if (kind == 1) {
            CallbackUtils.returnResultOnUIThread(data as BlicassoCallback?, false, null, message)
        } else {
            val item: TBLHomePageItem = holder as TBLHomePageItem
            if (TBLHomePageItem.a(item) != null) {
                val listener: TBLHomePageListener? = TBLHomePageItem.a(item).get() as TBLHomePageListener?
                if (listener != null) {
                    listener.onHomePageError(message, TBLHomePageItem.b(item))
                }
            } else {
                TBLLogger.w(TBLHomePageItem.c(), "Missing mTblHomePageListener, unable to send error on image to publisher")
            }
        }
    }

    /**
     * Logs the throwable's message and stops the same trace that onResponse stops, so the trace
     * ends on both outcomes.
     */
    override fun onFailure(call:Call<Any?>?,t:Throwable) {
        LogUtils.LOGD("ConfigManager", "Widget CSS Download failed :" + t.message)
        (ConfigManager.getTrace(holder as ConfigManager).stop())
    }
}
