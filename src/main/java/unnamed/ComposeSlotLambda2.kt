/*
 * Replays one captured call chosen by kind, using the two captured values target and argument and
 * the integer number. Most kinds are composable restarts: p1 is the Composer, target and argument
 * are cast to one composable's parameter types, and number becomes the changed mask after bit 0 is
 * set and updateChangedFlags runs. Kind 2 is different: p1 and p2 are an audio response and an
 * integer status code, and the branch updates a news item and clears a prefetch marker. Each kind
 * must be paired with target and argument of the types its branch casts to, because a mismatch
 * throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.text.InlineChildren
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.a
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.BasicAlertDialogOverrideScope
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.CustomAppBarItem
import androidx.compose.material3.CustomButtonGroupItem
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride
import androidx.compose.material3.DefaultHorizontalFloatingToolbarWithFabOverride
import androidx.compose.material3.DefaultModalWideNavigationRailOverride
import androidx.compose.material3.DefaultNavigationBarOverride
import androidx.compose.material3.DefaultNavigationRailOverride
import androidx.compose.material3.DefaultShortNavigationBarOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride
import androidx.compose.material3.DefaultVerticalFloatingToolbarWithFabOverride
import androidx.compose.material3.DefaultWideNavigationRailOverride
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope
import androidx.compose.material3.HorizontalFloatingToolbarWithFabOverrideScope
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.NavigationBarOverrideScope
import androidx.compose.material3.NavigationRailOverrideScope
import androidx.compose.material3.ShortNavigationBarOverrideScope
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope
import androidx.compose.material3.VerticalFloatingToolbarWithFabOverrideScope
import androidx.compose.material3.WeekDays
import androidx.compose.material3.WideNavigationRailOverrideScope
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.PopulateVisibleList

import com.velvino.core.config.model.AudioResponse
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.BeepsAudioListAdapter
import com.velvino.core.ui.authordetail.AuthorVideoListScreen
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoListViewModel
import com.velvino.core.ui.player.CommonPlayerController
import com.velvino.core.ui.player.HostViewVisibilityPlaybackDriver
import com.velvino.core.ui.player.PlayerConfig

// Shared restart lambda; `kind` selects which call is replayed with the captured values.
class ComposeSlotLambda2(
    val target: Any?,
    val argument: Any?,
    val number: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the kind 29 instance, which falls to the else branch; the collection is stored as
     * target and the list as argument, matching the casts there, so PopulateVisibleList receives
     * the list first.
     */
    constructor(list: List<*>, collection: Collection<*>, number: Int) : this(collection, list, number, 29)

    /**
     * Builds the kind 7 instance: the flat argument array becomes target, the lambda becomes
     * argument, and number is the count of leading lambda parameters in that array.
     */
    constructor(args: Array<Any?>, number: Int, lambda: ComposableLambdaNImpl) : this(args, lambda, number, 7)

    /**
     * Generic casts such as List<...> or Array<...> check only the outer type on the JVM, so a
     * wrong element type surfaces later, when the callee reads that element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Setting bit 0 with number or 1 marks the call as forced in Compose's changed mask,
            // so the restarted call runs its body instead of skipping; updateChangedFlags then
            // normalizes the mask for a restarted call. Most composable kinds below repeat this
            // pattern.
            0 -> {
                val composer = p1 as Composer
                InlineChildren(
                    target as AnnotatedString,
                    argument as List<AnnotatedString.Range<@Composable (String) -> Unit>>,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Replays the author video list screen with its view model and a callback cast to
            // (Any?) -> Unit.
            1 -> {
                val composer = p1 as Composer
                AuthorVideoListScreen(
                    target as AuthorVideoListViewModel,
                    argument as (Any?) -> Unit,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Not a composable restart: p1 is a nullable AudioResponse and p2 must be a non-null
            // Int, so a null p2 throws at its cast; number serves as the adapter position.
            2 -> {
                val items = target as NewsItems
                val adapter = argument as BeepsAudioListAdapter?
                val response = p1 as AudioResponse?
                val code = p2 as Int
                // All four checks must hold before the item changes: code 200 with status READY
                // and url "a.mp3" updates it, while code 200 with status pending, or code 404,
                // leaves it unchanged.
                if (code == 200 && response != null &&
                    "ready".equals(response.audio_status, ignoreCase = true) &&
                    response.audio_url != null && !response.audio_url!!.isEmpty()
                ) {
                    // Both fields are set inside the same check, so this branch changes them only
                    // as a pair.
                    items.mediaFilePath = response.audio_url
                    items.media_duration = response.audio_duration_seconds.toString()
                }
                // Runs whatever the outcome of the check, so a failed or not-ready response still
                // clears prefetching for position number; a null adapter skips the call.
                adapter?.setPrefetching(number, false)
            }

            3 -> {
                val composer = p1 as Composer
                (target as FieldDecorator).Decoration(
                    argument as @Composable () -> Unit,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Kinds 4, 5, 13 and 14 replay menu content for app bar and button group items, with
            // the item as receiver and the menu state as argument.
            4 -> {
                val composer = p1 as Composer
                (target as ClickableAppBarItem).MenuContent(
                    argument as AppBarMenuState,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            5 -> {
                val composer = p1 as Composer
                (target as ClickableButtonGroupItem).MenuContent(
                    argument as ButtonGroupMenuState,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // The captured ComposableLambdaImpl gets argument as its single parameter; bit 0 is
            // added after updateChangedFlags has run on number.
            6 -> {
                val composer = p1 as Composer
                (target as ComposableLambdaImpl).invoke(argument, composer, updateChangedFlags(number) or 1)
            }

            7 -> {
                val args = target as Array<Any?>
                val lambda = argument as ComposableLambdaNImpl
                val composer = p1 as Composer
                // The first `number` entries are the lambda's parameters, followed by the changed flags.
                val params = args.slice(0 until number).toTypedArray()
                // Index number itself is not read; the first mask comes from number + 1, so an
                // array shorter than number + 2 fails here.
                val changed = updateChangedFlags(args[number + 1] as Int)
                // Example: args of size 6 with number 2 gives params args[0] and args[1], changed
                // from args[3], extraCount 6 - 2 - 2 = 2, and extra masks from args[4] and
                // args[5].
                val extraCount = args.size - number - 2
                val extraChanged = arrayOfNulls<Any>(extraCount)
                for (i in 0 until extraCount) {
                    extraChanged[i] = updateChangedFlags(args[number + 2 + i] as Int)
                }
                // Parameters, the composer, the forced first mask and the extra masks are spread
                // into one vararg call, in the order the array held them.
                lambda.invoke(*params, composer, changed or 1, *extraChanged)
            }

            // Restarts the playback driver with the controller and config it was first called
            // with.
            8 -> {
                val composer = p1 as Composer
                HostViewVisibilityPlaybackDriver(
                    target as CommonPlayerController,
                    argument as PlayerConfig,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Kinds 9, 10 and 11 replay the three CompositionLocalProvider overloads: one provided
            // value, an array of them, or a whole CompositionLocalContext, each wrapping the
            // captured content.
            9 -> {
                val composer = p1 as Composer
                CompositionLocalProvider(
                    target as ProvidedValue<*>,
                    argument as @Composable () -> Unit,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            10 -> {
                val composer = p1 as Composer
                CompositionLocalProvider(
                    target as Array<ProvidedValue<*>>,
                    argument as @Composable () -> Unit,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            11 -> {
                val composer = p1 as Composer
                CompositionLocalProvider(
                    target as CompositionLocalContext,
                    argument as @Composable () -> Unit,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            12 -> {
                val composer = p1 as Composer
                (target as ContextMenuScope).Content(
                    argument as ContextMenuColors,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            13 -> {
                val composer = p1 as Composer
                (target as CustomAppBarItem).MenuContent(
                    argument as AppBarMenuState,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            14 -> {
                val composer = p1 as Composer
                (target as CustomButtonGroupItem).MenuContent(
                    argument as ButtonGroupMenuState,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Replays WeekDays with the captured picker colors and calendar model.
            15 -> {
                val composer = p1 as Composer
                WeekDays(
                    target as DatePickerColors,
                    argument as CalendarModel,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Kinds 16 to 23 and 25 to 28 each call the composable of a Default...Override object
            // with its matching override scope; the receiver and scope for one kind must belong to
            // the same component or the cast fails.
            16 -> {
                val composer = p1 as Composer
                (target as DefaultBasicAlertDialogOverride).BasicAlertDialog(
                    argument as BasicAlertDialogOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            17 -> {
                val composer = p1 as Composer
                (target as DefaultHorizontalFloatingToolbarOverride).HorizontalFloatingToolbar(
                    argument as HorizontalFloatingToolbarOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            18 -> {
                val composer = p1 as Composer
                (target as DefaultHorizontalFloatingToolbarWithFabOverride).HorizontalFloatingToolbarWithFab(
                    argument as HorizontalFloatingToolbarWithFabOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            19 -> {
                val composer = p1 as Composer
                (target as DefaultModalWideNavigationRailOverride).ModalWideNavigationRail(
                    argument as ModalWideNavigationRailOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            20 -> {
                val composer = p1 as Composer
                (target as DefaultNavigationBarOverride).NavigationBar(
                    argument as NavigationBarOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            21 -> {
                val composer = p1 as Composer
                (target as DefaultNavigationRailOverride).NavigationRail(
                    argument as NavigationRailOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            22 -> {
                val composer = p1 as Composer
                (target as DefaultShortNavigationBarOverride).ShortNavigationBar(
                    argument as ShortNavigationBarOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            23 -> {
                val composer = p1 as Composer
                (target as DefaultSingleRowTopAppBarOverride).SingleRowTopAppBar(
                    argument as SingleRowTopAppBarOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            // Passes the session and the menu data to a in that order, with the forced mask.
            24 -> {
                val composer = p1 as Composer
                a(
                    target as TextContextMenuSession,
                    argument as TextContextMenuData,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            25 -> {
                val composer = p1 as Composer
                (target as DefaultTwoRowsTopAppBarOverride).TwoRowsTopAppBar(
                    argument as TwoRowsTopAppBarOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            26 -> {
                val composer = p1 as Composer
                (target as DefaultVerticalFloatingToolbarOverride).VerticalFloatingToolbar(
                    argument as VerticalFloatingToolbarOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            27 -> {
                val composer = p1 as Composer
                (target as DefaultVerticalFloatingToolbarWithFabOverride).VerticalFloatingToolbarWithFab(
                    argument as VerticalFloatingToolbarWithFabOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            28 -> {
                val composer = p1 as Composer
                (target as DefaultWideNavigationRailOverride).WideNavigationRail(
                    argument as WideNavigationRailOverrideScope,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }

            else -> {
                // Reached for kind 29 and for any kind not listed, so a stray kind value still
                // casts to the navigation types and throws if they differ.
                val composer = p1 as Composer
                PopulateVisibleList(
                    argument as MutableList<NavBackStackEntry>,
                    target as Collection<NavBackStackEntry>,
                    composer,
                    updateChangedFlags(number or 1)
                )
            }
        }
        // Each branch discards the callee's result, so callers see Unit whatever kind ran.
        return Unit
    }
}
