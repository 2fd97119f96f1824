/*
 * Starts a separate coroutine per registration URI in a source-registration request, each running
 * a SourceRegistrationJob with the shared manager and the full request.
 */
package unnamed

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SourceRegistrationLauncher(
    private val request: SourceRegistrationRequest,
    private val common: MeasurementManagerImplCommon,
) {

    fun launchAll(scope: CoroutineScope) {
        // An empty URI list launches nothing.
        request.registrationUris.forEach { uri ->
            scope.launch(block = SourceRegistrationJob(common, uri, request))
        }
    }
}
