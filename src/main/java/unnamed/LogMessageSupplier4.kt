/*
 * Each instance binds an untyped receiver and payload to one branch of invoke, which casts both to
 * the types that branch expects and formats a string from the receiver's tag and the payload.
 * Nothing is formatted until invoke runs, so the text is built only when a caller asks for it. The
 * caseIndex given at construction must match the receiver and payload types passed with it,
 * because a mismatch shows up only as a ClassCastException inside invoke and not when the object
 * is built.
 */
package unnamed

import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.DeviceIdHandler
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.core.internal.initialisation.EnvironmentHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.DeviceAddResponse
import com.moengage.core.internal.model.storage.SharedPrefState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.repository.CoreRepository
import com.moengage.core.internal.storage.EncryptionHandler
import com.moengage.core.internal.storage.database.DatabaseHelper
import com.moengage.core.internal.utils.CoreUtility
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.model.AppStatus
import com.moengage.core.model.SdkState
import com.moengage.core.model.environment.MoEngageEnvironment
import com.moengage.core.model.user.registration.UserInformation
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.style.ImageStyle
import com.moengage.inapp.internal.observers.InAppUserStateObserver
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.pushbase.internal.ImageHelper
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.builder.ImageBannerBuilder
import com.moengage.richnotification.internal.models.CollapsedTemplate
import org.json.JSONObject

// Builds log messages for several SDK components, chosen by caseIndex;
// case 12 instead hands the device id to the registered listener.
class LogMessageSupplier4(
    val receiver: Any,
    val payload: Any,
    val caseIndex: Int
) : () -> Any {

    /**
     * Returns Any rather than String because branch 12 yields whatever the listener call returns;
     * every other branch produces a String.
     */
    override fun invoke(): Any =
        when (caseIndex) {
            // Only index 0 of the IntArray is read, so an empty array throws; e.g. intArrayOf(3)
            // gives "success count: 3".
            0 -> "${(receiver as CarouselBuilder).tag} downloadAndSaveImages() : Download complete, success count: ${(payload as IntArray)[0]}"
            // The JSONObject is interpolated through its compact single-line toString, unlike case
            // 6, which indents it.
            1 -> "${(receiver as CarouselBuilder).tag} removeFailedImagesFromPayload() : Updated Rich push payload: ${payload as JSONObject}"
            2 -> "${(receiver as ComplianceHelper).tag} updateSdkState(): ${payload as SdkState}"
            3 -> {
                val handler = receiver as ConfigurationChangeHandler
                // This local val shadows the payload property, so the rest of the branch sees the
                // cast CampaignPayload; branches 16 to 27 use the same pattern.
                val payload = payload as CampaignPayload
                "${handler.tag} saveLastInAppShownData() : Saving last in-app shown data: ${payload.campaignId} ${payload.inAppType.name}"
            }
            4 -> "${(receiver as CoreRepository).tag} syncReports() : Syncing reports: requestId: ${payload as String}"
            5 -> {
                val utility = receiver as CoreUtility
                // contentToString lists the elements, e.g. arrayOf("A", "B") gives "[A, B]", where
                // plain interpolation would print only the array's identity.
                val classNames = (payload as Array<String>).contentToString()
                "${utility.tag} verifyClassOnPath() : One of the $classNames not found."
            }
            // Here the receiver is a plain String used as the prefix, and toString(4)
            // pretty-prints the JSON with four-space indentation; the spaces around the newline
            // leave one leading space before the opening brace on the second line.
            6 -> "${receiver as String} \n ${(payload as JSONObject).toString(4)}"
            7 -> "${(receiver as DataTrackingHandler).tag} trackInstallOrUpdate() : Status: ${payload as AppStatus}"
            // Yields the same text a template would, e.g. tag "DT" and event "X" give "DT
            // trackWhitelistedEventIfRequired() : Cannot track event X, not whitelisted.".
            8 -> StringBuilder().append((receiver as DataTrackingHandler).tag).append(" trackWhitelistedEventIfRequired() : Cannot track event ").append(payload as String).append(", not whitelisted.").toString()
            9 -> "${(receiver as DatabaseHelper).tag} copyUniqueIdToPreference() : ${payload as String}"
            10 -> "${(receiver as DeliveryLogger).tag} writeStatsToStorage() : Recorded Stats: ${payload as JSONObject}"
            11 -> "${(receiver as DeviceAddHandler).tag} processPendingRequestIfRequired() : ${payload as DeviceAddResponse}"
            12 -> {
                val handler = receiver as DeviceIdHandler
                // Instead of returning text, builds a UserInformation from the account meta of the
                // handler's SDK instance plus the payload as the device id, and hands it to the
                // handler's listener, so the call itself is the side effect of invoke.
                handler.onDeviceIdAvailableListener.onAvailable(UserInformation(CoreUtils.accountMetaForInstance(handler.sdkInstance), payload as String))
            }
            // The SharedPrefState is only logged here; this supplier clears nothing itself.
            13 -> "${(receiver as EncryptionHandler).tag} onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the shared pref: ${payload as SharedPrefState}"
            // Case 14 reads the environment configured at initialisation through the instance's
            // initConfig, while case 15 logs a MoEngageEnvironment passed in directly.
            14 -> "${(receiver as EnvironmentHandler).tag} setupEnvironment() : Current Environment: ${(payload as SdkInstance)
                    .initConfig.environmentConfig.environment}"
            15 -> "${(receiver as EnvironmentHandler).tag} setupEnvironment() : Saved Environment: ${payload as MoEngageEnvironment}"
            16 -> {
                val evaluator = receiver as Evaluator
                val payload = payload as String
                StringBuilder().append(evaluator.tag).append(" canShowInAppOnActivity() : InApp blocked on screen: ").append(payload).toString()
            }
            17 -> {
                val evaluator = receiver as Evaluator
                // The list is appended through its toString, e.g. a list of two campaigns prints
                // as "[c1, c2]" using each element's own toString.
                val payload = payload as ArrayList<*>
                StringBuilder().append(evaluator.tag).append(" getAllEligibleCampaignsFromList() : Eligible campaign: ").append(payload).toString()
            }
            18 -> "${(receiver as ImageBannerBuilder).tag} buildCollapsedImageBanner() : Collapsed template: ${payload as CollapsedTemplate}"
            19 -> "${(receiver as ImageHelper).tag} getBitmapFromUrl(): Downloading Image - ${payload as String}"
            20 -> {
                val widget = receiver as ImageWidget
                val payload = payload as ImageStyle
                // toInt truncates toward zero, e.g. realWidth 120.7 and realHeight 80.2 print as
                // width:120 and height: 80.
                StringBuilder().append(widget.tag).append(" loadGif() : Real dimensions: ViewDimension(width:").append(payload.realWidth.toInt())
                    .append(", height: ").append(payload.realHeight.toInt()).toString()
            }
            21 -> {
                val controller = receiver as InAppController
                val payload = payload as InAppData
                StringBuilder().append(controller.tag).append(" notifyLifecycleChange() : Notifying Listener with data: ").append(payload).toString()
            }
            22 -> {
                val controller = receiver as InAppController
                val payload = payload as SessionTerminationMeta
                StringBuilder().append(controller.tag).append(" onSessionTerminated(): TestInAppSession terminated: ").append(payload).toString()
            }
            23 -> {
                val controller = receiver as InAppController
                val payload = payload as InAppCampaign
                // The campaign id is reached through campaignMeta here, whereas case 24 reads
                // campaignId directly from the config meta.
                StringBuilder().append(controller.tag).append(" removeContextBasedInAppsIfRequired() : will validate context for  ").append(payload.campaignMeta.campaignId).toString()
            }
            24 -> {
                val controller = receiver as InAppController
                val payload = payload as InAppConfigMeta
                StringBuilder().append(controller.tag).append(" removeContextBasedInAppsIfRequired() : removing ").append(payload.campaignId).toString()
            }
            25 -> {
                val controller = receiver as InAppController
                val payload = payload as SelfHandledCampaignData
                StringBuilder().append(controller.tag).append(" selfHandledShown() : Campaign: ").append(payload.campaignData.campaignId).toString()
            }
            26 -> {
                val controller = receiver as InAppController
                // Map toString prints entries as "{key=value, ...}".
                val payload = payload as Map<*, *>
                StringBuilder().append(controller.tag).append(" showTriggerInAppIfPossible() : ").append(payload).toString()
            }
            27 -> {
                val controller = receiver as InAppController
                // Set toString prints elements as "[a, b]", so an empty set prints "[]".
                val payload = payload as Set<*>
                StringBuilder().append(controller.tag).append(" updateInAppContext() : ").append(payload).toString()
            }
            // Any caseIndex other than 0 to 28, such as 29 or -1, reaches the fallback, which
            // casts the receiver to InAppUserStateObserver.
            28 -> "${(receiver as InAppRepository).tag} updateCampaignStateForControlGroup() : Updating campaign state for id: ${payload as String}"
            else -> "${(receiver as InAppUserStateObserver).tag} onStateChange(): data: ${payload as UserStateData}"
        }
}
