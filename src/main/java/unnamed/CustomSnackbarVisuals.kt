/*
 * Holds the four values a Material 3 snackbar shows, with equality and hashing written out over
 * all four, so two visuals with the same message, action label, dismiss flag and duration compare
 * equal and hash alike.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

data class CustomSnackbarVisuals(
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
    override val duration: SnackbarDuration
) : SnackbarVisuals {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null other also fails here, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as CustomSnackbarVisuals

        if (message != other.message) return false
        if (actionLabel != other.actionLabel) return false
        if (withDismissAction != other.withDismissAction) return false

        return duration == other.duration
    }

    override fun hashCode(): Int {
        // Folds the fields in order by multiplying by 31 and adding the next hash; a null
        // actionLabel contributes 0 through Kotlin's nullable hashCode.
        return message.hashCode()
            .times(other = 31)
            .plus(other = actionLabel.hashCode())
            .times(other = 31)
            .plus(other = withDismissAction.hashCode())
            .times(other = 31)
            .plus(other = duration.hashCode())
    }
}
