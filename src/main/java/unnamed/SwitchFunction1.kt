/*
 * Packs many one-argument lambdas into one Function1 class: obj holds the captured receiver and
 * index picks which body invoke runs. Each branch casts obj and p1 to the types it expects, so a
 * mismatched pair throws ClassCastException. Branches run only for their side effects return Unit,
 * and the rest return their computed value. An index outside 0 to 28 falls through to the
 * SwipeableState branch.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeableState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.composer.gapbuffer.asGapAnchor
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.work.WorkQuery
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.RawQueries
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity
import com.velvino.core.config.model.StrongHoldResponse
import com.velvino.core.shorts.ui.ShortsPlayActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.adapters.StrongHoldParentAdapter
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.sequences.Sequence
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptorImpl

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
class SwitchFunction1(@JvmField val obj: Any?, @JvmField val index: Int) : Function1<Any?, Any?> {
     override fun invoke(p1: Any?): Any? =
       when (index) {
        0 -> ScrollState.a(obj as ScrollState, p1 as Float)
        // Scrolls by the drag delta as user input and drops whatever the call returns.
        1 -> {
            (obj as NestedScrollScope).scrollByWithOverscroll((p1 as DragEvent.DragDelta).delta, NestedScrollSource.UserInput)
            Unit
        }
        2 -> ScrollingLogic.a(obj as ScrollingLogic, p1 as Offset)
        3 -> ScrollingLogic2D.applyOffset(obj as ScrollingLogic2D, p1 as Offset)
        4 -> SecureTextFieldController.a(obj as SecureTextFieldController, p1 as FocusState)
        5 -> {
            val observer = obj as MouseSelectionObserver
            val it = p1 as PointerInputChange
            val b: Boolean = observer.onExtendDrag(it.position)
            // The pointer change is consumed only when onExtendDrag returns true, and is left
            // unconsumed otherwise.
            if (b) {
                it.consume()
            }
            Unit
        }
        // A null p1 yields false, since Class.isInstance rejects null.
        6 -> ((obj as Class<*>).isInstance(p1))
        7 -> {
            val sequence = obj as Sequence<*>
            // A null element is handed to FailureThrowers together with the sequence, and a
            // non-null one is returned unchanged.
            if (p1 == null) {
                FailureThrowers.throwIllegalArgumentWithChar(sequence, 46, "null element found in ")
            }
            p1
        }
        // Membership uses equals, so a null p1 matches a null entry in the array.
        8 -> ((obj as Array<Any?>).contains(p1))
        // Formats element p1 as its name, a colon and its descriptor's serial name, for example
        // "id: kotlin.Int".
        9 -> { (obj as SerialDescriptorImpl).getElementName((p1 as Int)) + ": " + obj.getElementDescriptor((p1 as Int)).serialName }
        10 -> {
            val serializer = obj as KSerializer<*>
            // The cast only checks that p1 is a List; its contents are ignored and the captured
            // serializer is returned.
            p1 as List<*>
            serializer
        }
        11 -> {
            (obj as SettingsActivity).analytics.screenView((p1 as String), null)
            Unit
        }
        12 -> {
            // p1 is ignored here.
            ShortsPlayActivity.showPlayContent(obj as ShortsPlayActivity)
        }
        13 -> ValueCallbackTarget.handleValue(obj as ValueCallbackTarget, p1)
        14 -> {
            (obj as SlotTable).anchorIndex(asGapAnchor((p1 as MovableContentStateReference).anchor))
        }
        // Matches a queued item whose snackbar data equals the captured one; branch 15 uses
        // material3 types and branch 16 the older material types.
        15 -> { ((p1 as SnackbarItem).snackbarData() == obj as SnackbarData) }
        16 -> { ((p1 as MaterialSnackbarItem).snackbarData() == obj as androidx.compose.material.SnackbarData) }
        17 -> {
            (obj as SnapshotMutableDoubleStateImpl).doubleValue =
                p1 as Double
            Unit
        }
        18 -> {
            (obj as SnapshotMutableFloatStateImpl).floatValue =
                p1 as Float
            Unit
        }
        19 -> {
            (obj as SnapshotMutableIntStateImpl).intValue =
                p1 as Int
            Unit
        }
        20 -> {
           (obj as SnapshotMutableLongStateImpl).longValue =
                p1 as Long
            Unit
        }
        21 -> {
            (obj as SnapshotMutableStateImpl<Any?>).value = p1
            Unit
        }
        22 -> {
            SnapshotStateObserver.c(obj as SnapshotStateObserver, p1)
        }
        23 -> {
            val uuid = obj as UUID
            val db = p1 as WorkDatabase
            // Looks up status by the id's string form; an unknown id gives null instead of a
            // WorkInfo.
            val pojo = db.workSpecDao().getWorkStatusPojoForId(uuid.toString())
            pojo?.toWorkInfo()
        }
        24 -> {
            val query = obj as WorkQuery
            val db = p1 as WorkDatabase
            // Turns the query into raw SQL, loads the matching rows and maps the whole list
            // through WORK_INFO_MAPPER.
            WorkSpec.WORK_INFO_MAPPER.apply(
                db.rawWorkInfoDao().getWorkInfoPojos(RawQueries.toRawQuery(query))
            )
        }
        25 -> {
            StrongHoldParentAdapter.CardVH.applyResponse(obj as StrongHoldParentAdapter.CardVH, p1 as StrongHoldResponse)
        }
        26 -> {
            val node = obj as StyleOuterNode
            val it = p1 as GraphicsLayerScope
            // Copies the resolved style's transform, origin, clip and shape settings onto the
            // layer on each call.
            val style = node.resolveAnimatedStyleFor(4)
            it.alpha = style.alpha
            it.scaleX = style.scaleX
            it.scaleY = style.scaleY
            it.translationX = style.translationX
            it.translationY = style.translationY
            it.rotationX = style.rotationX
            it.rotationY = style.rotationY
            it.rotationZ = style.rotationZ
            it.transformOrigin = style.transformOrigin
            it.clip = style.clip
            it.shape = style.shape
            Unit
        }
        27 -> {
            val listener = obj as BaseFragment.OnTrendingItemClickListner?
            val position = p1 as Int
            // A null listener drops the click, and p1 is passed as the item position.
            listener?.onTrendingItemClciked(position, null)
            Unit
        }
        28 -> {
            // The float offset is rounded to whole pixels, for example 12.6 becomes 13, and p1 is
            // only type-checked.
            val state = obj as DismissState
            p1 as Density
            // Horizontal offset only; y stays 0.
            IntOffset(state.offset.value.roundToInt(), 0)
        }
        else -> SwipeableState.a(obj as SwipeableState, p1 as Float)
    }
}
