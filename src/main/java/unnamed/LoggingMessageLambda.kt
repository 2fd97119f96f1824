/*
 * Builds one of three debug log strings picked by option, each starting with the tag of the object
 * held in context. The four-argument constructor always chooses option 2, the file download
 * message. The general constructor takes option directly: 0 gives the storage encryption message,
 * 1 the token processing message, and anything else the download message.
 */
package unnamed

import com.moengage.core.internal.storage.EncryptionHandler
import com.moengage.firebase.internal.FcmController
import com.moengage.inapp.internal.repository.InAppFileManager

public class LoggingMessageLambda : () -> Any {
    private val option: Int
    private val context: Any?
    private val flag: Boolean
    private val first: Any?
    private val second: Any?

    constructor(instance: InAppFileManager?, success: Boolean, name: String?, url: String?) {
        this.option = 2
        this.context = instance
        this.flag = success
        this.first = name
        this.second = url
    }

    constructor(context: Any?, first: Any?, second: Any?, flag: Boolean, option: Int) {
        this.option = option
        this.context = context
        this.first = first
        this.second = second
        this.flag = flag
    }

    override fun invoke(): Any {
        if (this.option == 0) {
            return "${(this.context as EncryptionHandler).tag} setUpStorage(): Storage encryption: saved storageEncryptionState : ${this.first}, sharedPrefEncryptionVersion = ${this.second}, shouldEncryptStorage: ${this.flag}"
        } else if (this.option == 1) {
            return "${(this.context as FcmController).tag} processToken() oldId: = ${this.first} token = ${this.second}--updating[true/false]: ${this.flag}"
        } else {
            // For option 2 or any higher value, context must be an InAppFileManager, or the cast
            // throws.
            return "${(this.context as InAppFileManager).tag} downloadAndSaveFiles() : isDownloadSuccess: ,${this.flag}  file: ${this.first}, fileUrl: ${this.second}"
        }
    }
}
