/*
 * Handles a click in one of two ways, chosen by kind, and in both cases hands the same fragment
 * and six edit fields on unchanged. Kind 0 calls verifyOtp synchronously on the click thread. Any
 * other kind starts PostVoteCoroutine instead.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.velvino.core.profile.UserProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileFieldClickListener(
    val fragment: UserProfileFragment,
    val firstField: AppCompatEditText,
    val secondField: AppCompatEditText,
    val thirdField: AppCompatEditText,
    val fourthField: AppCompatEditText,
    val fifthField: AppCompatEditText,
    val sixthField: AppCompatEditText,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> UserProfileFragment.verifyOtp(fragment, firstField, secondField, thirdField, fourthField, fifthField, sixthField)
            else -> {
                // Each click creates a fresh main-dispatcher scope that is not stored or
                // cancelled, so the launched work is not tied to the fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).launch(
                    block = PostVoteCoroutine(fragment, firstField, secondField, thirdField, fourthField, fifthField, sixthField, null, 1),
                )
            }
        }
    }
}
