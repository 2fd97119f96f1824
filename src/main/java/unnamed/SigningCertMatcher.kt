package unnamed

import android.content.pm.Signature
import androidx.credentials.provider.SigningInfoCompat
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet

/**
 * Matches the signing certificates in [signingInfoCompat] against
 * a set of trusted certificate hashes.
 */
class SigningCertMatcher(
    private val signingInfoCompat: SigningInfoCompat
) {
    @Throws(NoSuchAlgorithmException::class)
    fun matchesSignatures(trustedCertSha256: Set<String>): Boolean {
        val computedHashes = mutableSetOf<String>()
        val signers = signingInfoCompat.apkContentsSigners

        // Package is signed by multiple signers
        if (signingInfoCompat.hasMultipleSigners() && signers.isNotEmpty()) {
            computedHashes += computeSignatureHashes(signers)
        }
        // Package is signed by a single signer
        else if (signingInfoCompat.signingCertificateHistory.isNotEmpty()) {
            // Only the first entry of the certificate history is hashed.
            computedHashes += computeSignatureHashes(
                listOf(signingInfoCompat.signingCertificateHistory[0])
            )
        }

        // Multiple signers: all signers must be trusted
        return if (signingInfoCompat.hasMultipleSigners()) {
            trustedCertSha256.containsAll(computedHashes)
        }
        // Single signer: at least one signer must be trusted
        else {
            // An empty computed set always yields false here.
            trustedCertSha256.intersect(computedHashes).isNotEmpty()
        }
    }

    companion object {
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun computeSignatureHashes(signatures: List<Signature>): LinkedHashSet<String> {
            val certList = mutableListOf<String>()

            for (signature in signatures) {
                // A fresh digest is used per signature, so no state carries between them. The
                // digest bytes are joined with ":".
                certList.add(
                    MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                        .joinToString(separator = ":", transform = UnhandledDeadlockException(0))
                )
            }

            // LinkedHashSet drops duplicate hashes and keeps first-seen order.
            return certList.toCollection(LinkedHashSet())
        }
    }
}
