/*
 * Runs one of six unrelated coroutine bodies chosen by caseId, with the inputs carried in three
 * untyped fields. create copies the fields into a fresh instance of the same case. invoke builds
 * that copy and runs its body at once, and invokeSuspend casts the fields back to the types each
 * case expects and does the work. None of the bodies suspend, so each run finishes in one call and
 * returns Unit.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.node.Ref
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.`_access$DialogHost$lambda$1`
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.VideoStackViewModel
import com.velvino.core.ui.newsletter.newsletterScreenLambda10
import com.velvino.core.ui.newsletter.newsletterScreenLambda7
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// Coroutine body shared by several call sites; caseId selects which one runs.
class MultiActionSuspendLambda(
    val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, completion: Continuation<Any?>?, val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The incoming value is ignored. A field whose type does not match its case fails here with a
     * ClassCastException, and any caseId outside 0 to 4 is rebuilt as case 5.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        0 -> MultiActionSuspendLambda(
            firstArg as State<*>, secondArg as DialogNavigator, thirdArg as SnapshotStateList<*>, completion as Continuation<Any?>, 0
        )

        1 -> MultiActionSuspendLambda(
            firstArg as VideoStackViewModel, secondArg as String, thirdArg as NewsItems, completion as Continuation<Any?>, 1
        )

        2 -> MultiActionSuspendLambda(
            firstArg as Context, secondArg as String, thirdArg as String, completion as Continuation<Any?>, 2
        )

        3 -> MultiActionSuspendLambda(
            firstArg as List<*>, secondArg as MutableState<*>, thirdArg as MutableState<*>, completion as Continuation<Any?>, 3
        )

        4 -> MultiActionSuspendLambda(
            firstArg as PlaybackOrchestrator, secondArg as String, thirdArg as List<*>, completion as Continuation<Any?>, 4
        )

        else -> MultiActionSuspendLambda(
            firstArg as Ref<Boolean>, secondArg as AnalogTimePickerState, thirdArg as TimePickerState, completion as Continuation<Any?>, 5
        )
    }

    /**
     * Every branch does the same thing: it builds a copy bound to the given continuation and runs
     * it with a Unit result, and p1 must be a CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiActionSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

        1 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiActionSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

        2 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiActionSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

        3 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiActionSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

        4 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiActionSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )

        else -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as MultiActionSuspendLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    /**
     * The incoming result is ignored by every case.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (caseId) {
        0 -> {
            // Reports a completed transition for each entry from the state that is in neither the
            // navigator's back stack nor the list.
            for (backStackEntry in `_access$DialogHost$lambda$1`(firstArg as State<*>) as Iterable<NavBackStackEntry>) {
                val navigator = secondArg as DialogNavigator
                val list = thirdArg as SnapshotStateList<*>
                if (!(navigator.backStack.value.contains(backStackEntry) || list.contains(backStackEntry))) {
                    navigator.onTransitionComplete(backStackEntry)
                }
            }
            Unit
        }

        1 -> {
            val viewModel = firstArg as VideoStackViewModel
            // Plays with the flag set to false and an empty last argument.
            viewModel.playVideo(secondArg as String, false, thirdArg as NewsItems, "")
            viewModel.exoPlayer.setRepeatMode(1)
            Unit
        }

        2 -> {
            // Sends a screen view with the fixed name HeroImageViewer, every other optional field
            // empty and the flag false.
            GA4AnalyticsHandler.pushGA4ScreenView(
                firstArg as Context,
                secondArg as String,
                "HeroImageViewer",
                thirdArg as String,
                "",
                "",
                "",
                "",
                "",
                false,
                ""
            )
            Unit
        }

        3 -> {
            newsletterScreenLambda7(secondArg as MutableState<*>, firstArg as List<*>)
            newsletterScreenLambda10(thirdArg as MutableState<*>, false)
            Unit
        }

        4 -> {
            val orchestrator = firstArg as PlaybackOrchestrator
            // Resets paging for the given section. Example for the next page below: 45 loaded
            // items give (45 + 29) / 30 + 1 = 3, 60 give 3, and none give 1.
            orchestrator.pagingSectionId = secondArg as String
            orchestrator.pagingExhausted = false
            // Next page to load, given the items already loaded in pages of 30
            orchestrator.pagingNextPage = ((thirdArg as List<*>).size + 29) / 30 + 1
            Unit
        }

        else -> {
            val newTime = thirdArg as TimePickerState
            val animatedTime = secondArg as AnalogTimePickerState
            val hasValueChanged = firstArg as Ref<Boolean>
            // The first run only sets the flag and leaves the animated time as it is; every later
            // run copies hour and minute from the new time.
            if (hasValueChanged.value == true) {
                animatedTime.hour = newTime.hour
                animatedTime.minute = newTime.minute
            }
            hasValueChanged.value = true
            Unit
        }
    }
}
