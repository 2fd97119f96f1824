/*
 * Suspends on the repository's OTP verification, passing null, and returns its result.
 */
package unnamed

import com.velvino.core.io.DataRepository

suspend fun dataOtpVerificationContinuation(repository: DataRepository): Any? {
    return repository.verifyOtpData(null)
}
