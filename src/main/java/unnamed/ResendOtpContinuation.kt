/*
 * Suspends on dataRepository.resendOtpData with a null argument and returns its result unchanged.
 */
package unnamed

import com.velvino.core.io.DataRepository

suspend fun ResendOtpContinuation(dataRepository: DataRepository): Any? =
    dataRepository.resendOtpData(null)
