/*
 * Creates a new OkHttpClient with default settings on each invocation.
 */
package unnamed

import okhttp3.OkHttpClient

object OkHttpClientFactory : Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient = OkHttpClient()
}
