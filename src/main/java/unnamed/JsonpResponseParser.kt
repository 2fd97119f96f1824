/*
 * Turns a Retrofit response body into an object of the given type and hands it to callback, first
 * removing JSONP-style wrappers. Mode 0 removes one wrapper and parses with Gson, passing null if
 * parsing throws. Any other mode also removes an inner jsonResponse( wrapper and parses through
 * CommonHelpers.fromJson2.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

class JsonpResponseParser(
    private val mode: Int,
    private val response: Response<ResponseBody>,
    private val callback: (Any?) -> Unit,
    private val type: Class<*>
) {
    fun parse() {
        // string() reads the whole body; a null body leads to callback(null) in either mode.
        val jsonResponse = response.body()?.string()
        if (mode == 0) {
            // Strips the callback wrapper, removing only the last ')' in the body, which closes
            // the call.
            val str = jsonResponse
                ?.takeIf { it.contains("ndtvElectionCallBack(") }
                ?.replace("ndtvElectionCallBack(", "", false)
                ?.let { stripClosingParen(it) }
                ?: jsonResponse

            try {
                callback(str?.let { json -> Gson().fromJson(json, type) })
            } catch (e: Exception) {
                callback(null)
            }
        } else {
            val str = jsonResponse
                ?.takeIf { it.contains("ndtvElectionCallBack(") }
                ?.replace("ndtvElectionCallBack(", "", false)
                ?.let { stripClosingParen(it) }
                ?: jsonResponse

            // This path has no try block, so an exception from fromJson2 reaches the caller
            // instead of becoming null.
            callback(
                (str?.takeIf { it.contains("jsonResponse(") }
                    ?.replace("jsonResponse(", "", false)
                    ?.let { stripClosingParen(it) }
                    ?: str)
                    ?.let { CommonHelpers.fromJson2(type, it) }
            )
        }
    }

    private fun stripClosingParen(s: String): String {
        val i = s.lastIndexOf(')')
        return if (i >= 0) s.removeRange(i, i + 1) else s
    }
}
