/*
 * Packs many one-argument callbacks into a single Function1 class. Each instance holds a target
 * object and a switch number, and invoke picks a branch by that number. The branch casts the
 * target and the argument to the types it expects, then calls into the target. Branches cover
 * Compose effects, layout and drawing, navigation state, Room database setup and queries,
 * serialization descriptors and app views. Both fields are fixed at construction, so one instance
 * takes the same branch on every call.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.material3.DrawerDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.window.embedding.OverlayControllerImpl

import com.velvino.core.config.model.PartyWiseData
import com.velvino.core.db.roomdatabase.NewsBeepDao_Impl
import com.velvino.core.io.response.HeroQuestionsResponse
import com.velvino.core.mediaplayer.services.MediaPlayerService
import com.velvino.core.ui.adapters.NdtvBotFloaterController
import com.velvino.core.ui.adapters.NdtvBotWidgetHolder
import com.velvino.core.ui.adapters.PartyCardAdapter
import com.velvino.core.ui.player.PlayerPool
import com.velvino.core.ui.tiles.WebViewCache

import kotlin.math.roundToInt
import kotlin.text.MatchGroupCollection

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * target must have the type that the chosen branch casts it to. A mismatch is only caught when
 * invoke runs, and then fails with ClassCastException.
 */
class SwitchingFunction1(
    private val target: Any,
    private val switchId: Int
) : Function1<Any?, Any?> {
    /**
     * The result depends on the branch: Unit, a DisposableEffectResult from onDispose, or a
     * computed value such as a Boolean, String, IntOffset or open helper.
     */
    override fun invoke(p1: Any?): Any? {
        // Any switchId outside 0 to 28, negatives included, falls to the else branch, which passes
        // p1 to ValueHandler with no cast.
        return when (switchId) {
            0 -> GraphicsLayerOwner.applyGraphicsLayer(target as GraphicsLayerOwner, p1 as GraphicsLayerScope)
            // Returns the group at index p1, or null when that group took no part in the match.
            1 -> (target as MatchGroupCollection).`get`(p1 as Int)
            2 -> MediaPlayerService.applyMetadata(target as MediaPlayerService, p1 as MediaMetadataCompat)
            3 -> {
                val dialog = target as androidx.compose.material3.q
                val scope = p1 as DisposableEffectScope
                // The dialog is shown before onDispose is registered, so it stays up while the
                // effect is active and is dismissed only on disposal.
                dialog.show()
                scope.onDispose { dialog.dismiss() }
            }
            4 -> {
                val context = target as Context
                val bundle = p1 as Bundle
                // The controller from ContextHelper gets the saved bundle before it is returned,
                // so the caller receives it with its state restored.
                val navController = ContextHelper.createNavController(context)
                navController.restoreState(bundle)
                navController
            }
            5 -> {
                val drawerState = target as DrawerState
                val density = p1 as Density
                // A known offset is rounded, e.g. -12.6 gives -13. A NaN offset puts a drawer that
                // is not open at minus its maximum width in pixels (if that converts to 720, x is
                // -720) and an open drawer at 0. y is always 0.
                val currentOffset = drawerState.currentOffset
                IntOffset(
                    if (!currentOffset.isNaN()) {
                        currentOffset.roundToInt()
                    } else if (!drawerState.isOpen) {
                        -density.run { DrawerDefaults.MaximumDrawerWidth.roundToPx() }
                    } else {
                        0
                    },
                    0
                )
            }
            6 -> {
                val navigationEventState = target as NavigationEventState<*>
                val value = p1 as NavigationEventTransitionState
                // Overwrites the holder's transition state with p1 and returns Unit.
                navigationEventState.transitionState = value
                Unit
            }
            7 -> {
                val ndtvBotFloaterController = target as NdtvBotFloaterController
                val body = p1 as HeroQuestionsResponse
                NdtvBotFloaterController.onHeroQuestionsLoaded(ndtvBotFloaterController, body)
            }
            8 -> {
                val ndtvBotWidgetHolder = target as NdtvBotWidgetHolder
                val body1 = p1 as HeroQuestionsResponse
                NdtvBotWidgetHolder.onHeroQuestionsLoaded(ndtvBotWidgetHolder, body1)
            }
            9 -> {
                val movableContentState = target as MovableContentStateReference
                // True only when the entry's reference equals the target under ==.
                val movableContentState1 = (p1 as MovableContentEntry).reference() == movableContentState
                movableContentState1
            }
            10 -> {
                val newsBeepDao_Impl = target as NewsBeepDao_Impl
                val `_connection` = p1 as SQLiteConnection
                NewsBeepDao_Impl.queryAllNewsBeepOnConnection(newsBeepDao_Impl, `_connection`)
            }
            11 -> ObjectSerializer.a(target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            12 -> OverlayControllerImpl.a(target as OverlayControllerImpl, p1 as List<*>)
            13 -> {
                val paddingValues = target as PaddingValues
                val inspectorInfo = p1 as InspectorInfo
                // Reports this modifier to the inspector under the name padding, with the
                // PaddingValues as a property.
                inspectorInfo.name = "padding"
                inspectorInfo.properties["paddingValues"] = paddingValues
                Unit
            }
            14 -> {
                val webViewCache = target as WebViewCache
                val scope = p1 as DisposableEffectScope
                // Nothing runs when the effect starts; the cache is cleared only when the effect
                // is disposed.
                scope.onDispose { webViewCache.clear() }
            }
            15 -> {
                val cardVH = target as PartyCardAdapter.CardVH
                val partyWiseData = p1 as PartyWiseData
                PartyCardAdapter.CardVH.updatePartyData(cardVH, partyWiseData)
            }
            16 -> {
                val playerPool = target as PlayerPool
                val scope = p1 as DisposableEffectScope
                // As with the cache branch, the pool is released only on disposal.
                scope.onDispose { playerPool.release() }
            }

            17 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                val index = p1 as Int
                // Builds a label such as "id: kotlin.Int" from the element name at index p1 and
                // the serial name of that element's descriptor.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            18 -> PolymorphicSerializer.a(target as PolymorphicSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            19 -> {
                val pullToRefreshState = target as PullToRefreshState
                val contentDrawScope = p1 as ContentDrawScope
                // Past a full pull (fraction above 1) the content is drawn rotated about its
                // center by (fraction - 1) * -180 degrees, e.g. 1.5 gives -90. At 1 or below it is
                // drawn unrotated.
                val distanceFraction = pullToRefreshState.distanceFraction
                if (distanceFraction > 1) {
                    val degrees = (distanceFraction - 1) * -180f
                    contentDrawScope.rotate(degrees) {
                        contentDrawScope.drawContent()
                    }
                } else {
                    contentDrawScope.drawContent()
                }
                Unit
            }
            20 -> {
                val receiveContentNode = target as ReceiveContentNode
                val dragAndDropEvent = p1 as DragAndDropEvent
                receiveContentNode.dragAndDropRequestPermission(dragAndDropEvent)
                Unit
            }
            21 -> {
                val controlledComposition = target as ControlledComposition
                val obj = p1
                // p1 goes through without a cast, so a null value reaches recordReadOf as is.
                controlledComposition.recordReadOf(obj)
                Unit
            }
            22 -> {
                val recomposer = target as Recomposer
                val throwable = p1 as Throwable
                Recomposer.b(recomposer, throwable)
            }
            23 -> {
                val recordingInputConnection = target as RecordingInputConnection
                val editCommand = p1 as EditCommand
                recordingInputConnection.a(editCommand)
                Unit
            }
            24 -> {
                val navigationEventDispatcher = target as NavigationEventDispatcher
                val scope = p1 as DisposableEffectScope
                // The dispatcher is disposed only when the effect ends, not when it starts.
                scope.onDispose { navigationEventDispatcher.dispose() }
            }
            25 -> {
                val roomConnectionManager = target as RoomConnectionManager
                val db = p1 as SupportSQLiteDatabase
                RoomConnectionManager.c(roomConnectionManager, db)
            }
            26 -> {
                val roomDatabase = target as RoomDatabase
                val databaseConfiguration = p1 as DatabaseConfiguration
                // Returns the open helper built from the given configuration.
                roomDatabase.createOpenHelper(databaseConfiguration)
            }
            27 -> {
                val roomSQLiteQuery = target as RoomSQLiteQuery
                val db = p1 as SQLiteStatement
                // Binds the query's arguments onto the given statement and returns Unit.
                roomSQLiteQuery.bindTo(db)
                Unit
            }
            28 -> {
                val measurable = target as Measurable
                val placementScope = p1 as Placeable.PlacementScope
                with(placementScope) {
                    // Measures with fixed zero-by-zero constraints and places at the origin, so
                    // this child takes no space.
                    measurable.measure(Constraints.fixed(0, 0)).place(0, 0)
                }
                Unit
            }
            else -> ValueHandler.handle(target as ValueHandler, p1)
        }
    }
}
