/*
 * Bundles three untyped values and an integer kind into a no-argument function, so one object can
 * be handed to code that expects Function0. The constructors only store the values. invoke picks a
 * branch by kind, casts first, second and third to the types that branch expects, and then
 * forwards them to a helper, launches a coroutine or does the work inline. Nothing ties the stored
 * values to kind when the object is built, so a value in the wrong slot fails only when invoke
 * runs.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.SwipeableState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.selectorPos
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.BaseRoomConnectionManager
import androidx.window.area.WindowAreaControllerImpl
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.WorkProgressUpdater
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class MultiTaskFunction : Function0<Any?> {
    /**
     * Selects the branch of invoke: values 0 through 28 have their own branches, and any other
     * value falls through to the work-update branch at the end.
     */
    val kind: Int
    /**
     * The three payload slots are typed Any?, so the branch chosen by kind decides which type each
     * slot must hold.
     */
    val second: Any?
    val first: Any?
    val third: Any?

    constructor(sheetState: SheetState, scope: CoroutineScope, targetSheetState: SheetState) {
        // Fixes kind 3, the sheet-expanding branch. The source sheet goes in second, the scope in
        // first and the target sheet in third.
        kind = 3
        second = sheetState
        first = scope
        third = targetSheetState
    }

    /**
     * Returns Unit for the launch and side-effect branches, true for kinds 3 and 17, null for kind
     * 28, a new object for the constructing branches, and the helper's result where a call is only
     * forwarded.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val scope = first as CoroutineScope
            val flagState = second as MutableState<Boolean>
            val listState = third as LazyListState
            // Only a call that finds the flag false launches. Because the flag is set before
            // launch, later calls do nothing while it stays true, so the coroutine is not started
            // twice.
            if (!flagState.value) {
                flagState.value = true
                scope.launch(block = ListStateLambda(listState, flagState, null, 12))
            }
            Unit
        }

        1 -> {
            // Passes the three slots to the helper after casting them. Kinds 1, 2, 4, 5, 9, 11 to
            // 13, 15 and 27 work the same way and return whatever their helper returns.
            AwaiterQueue.a(first as AwaiterQueue.Awaiter, second as AwaiterQueue, third as Ref.IntRef)
        }

        2 -> {
            BaseRoomConnectionManager.DriverWrapper.a(
                first as BaseRoomConnectionManager,
                second as BaseRoomConnectionManager.DriverWrapper,
                third as String,
            )
        }

        3 -> {
            val sheetState = second as SheetState
            val scope = first as CoroutineScope
            val targetSheetState = third as SheetState
            // The source sheet is asked whether it accepts a move to Expanded, and the coroutine
            // on the target sheet is launched only if it does. The branch returns true either way.
            if (sheetState.confirmValueChange(SheetValue.Expanded)) {
                scope.launch(block = SheetStateLambda(targetSheetState, null, 4))
            }
            true
        }

        4 -> {
            BringIntoViewResponderNode.b(
                first as BringIntoViewResponderNode,
                second as LayoutCoordinates,
                third as Function0<*>,
            )
        }

        5 -> {
            CertificatePinner.a(
                first as CertificatePinner,
                second as List<*>,
                third as String,
            )
        }

        6 -> {
            val scope = first as CoroutineScope
            val flagState = second as MutableState<Boolean>
            val callback = third as Function0<*>
            // Unlike kind 0, this sets the flag and launches on every call, without checking the
            // flag's earlier value.
            flagState.value = true
            scope.launch(block = CallbackStateLambda(callback, flagState, null))
            Unit
        }

        7 -> {
            val scope = first as CoroutineScope
            val flagState = second as MutableState<Boolean>
            val manager = third as TextFieldSelectionManager
            // UNDISPATCHED runs the coroutine on the calling thread up to its first suspension
            // before launch returns, so its first steps happen inside this invoke. Kind 8 does the
            // same with the other selection state type.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = SelectionStateLambda(flagState, manager, null, 15))
            Unit
        }

        8 -> {
            val scope = first as CoroutineScope
            val flagState = second as MutableState<Boolean>
            val selectionState = third as TextFieldSelectionState
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = SelectionStateLambda(flagState, selectionState, null, 16))
            Unit
        }

        9 -> {
            ConnectPlan.a(
                first as CertificatePinner,
                second as Handshake,
                third as Address,
            )
        }

        10 -> {
            val node = first as ContentInViewNode
            val animationState = second as UpdatableAnimationState
            val spec = third as BringIntoViewSpec
            val queue = node.bringIntoViewRequests
            // Resume and drop the newest requests while their bounds are missing or already in view.
            while (queue.requests.size != 0) {
                // Only the newest request is examined on each pass. A null bounds result is
                // treated like a passing check, so that request is resumed and removed. The loop
                // stops at the first request whose bounds are non-null and fail the check, and
                // older requests stay queued.
                val rect = queue.requests.last().currentBounds.invoke()
                if (rect != null && !ContentInViewNode.b(node, rect, 0L, 0L, 3)) {
                    break
                }
                // Removal and resumption happen together, so every request that leaves the queue
                // has its waiting continuation completed with Unit rather than dropped.
                queue.requests.removeAt(queue.requests.size - 1).continuation.resumeWith(Result.success(Unit))
            }
            // Focus tracking ends once the focused rect passes the same check with zero offsets. A
            // null rect leaves tracking on.
            if (node.trackingFocusedChild) {
                val focusedRect = node.getFocusedRect.invoke()
                if (focusedRect != null && ContentInViewNode.b(node, focusedRect, 0L, 0L, 3)) {
                    node.trackingFocusedChild = false
                }
            }
            // Written after the queue is trimmed and focus tracking is updated, so the delta is
            // computed from the node state those steps leave behind.
            animationState.value = ContentInViewNode.`_access$calculateScrollDelta_I_oMVgE`(
                node,
                spec,
                IntOffset.Companion.`getZero_nOcc_ac`(),
            )
            Unit
        }

        11 -> {
            CreatePublicKeyCredentialController.`$r8$lambda$DBCHD8NI2Uy6ofqKR01l45B4FoY`(
                first as Executor,
                second as CredentialManagerCallback<*, *>,
                third as CreatePublicKeyCredentialResponse,
            )
        }

        12 -> {
            CredentialProviderController.`$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI`(
                first as Executor,
                second as CredentialManagerCallback<*, *>,
                third,
            )
        }

        13 -> {
            CredentialProviderCreateRestoreCredentialController.`$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E`(
                first as Executor,
                second as CredentialManagerCallback<*, *>,
                third as CreateCredentialResponse,
            )
        }

        14 -> {
            val scope = first as CoroutineScope
            val overrideScope = second as ModalWideNavigationRailOverrideScope
            val railState = third as ModalWideNavigationRailState
            scope.launch(block = RailStateLambda(overrideScope, railState, null, 3))
            Unit
        }

        15 -> {
            androidx.compose.material3.f.c(
                first as androidx.compose.material3.f,
                second as androidx.compose.material3.e,
                third as androidx.compose.material3.d,
            )
        }

        16 -> {
            val owner = first as LifecycleOwner
            val minState = second as Lifecycle.State
            val block = third as Function0<*>
            // Lifecycle.State values are ordered DESTROYED, INITIALIZED, CREATED, STARTED,
            // RESUMED. With minState STARTED, the block runs when the owner is STARTED or RESUMED
            // and is skipped at CREATED.
            if (owner.lifecycle.currentState.isAtLeast(minState)) {
                block.invoke()
            }
            Unit
        }

        17 -> {
            val onClick = first as Function0<*>
            val anchorType = second as String
            val keyboardController = third as SoftwareKeyboardController?
            onClick.invoke()
            // onClick runs first on every call. The keyboard is shown afterward only for the
            // PrimaryEditable anchor type with a non-null controller, and the branch returns true
            // regardless.
            if (ExposedDropdownMenuAnchorType.`equals_impl0`(
                    anchorType,
                    ExposedDropdownMenuAnchorType.Companion.`getPrimaryEditable_oYjWRB4`(),
                ) && keyboardController != null
            ) {
                keyboardController.show()
            }
            true
        }

        18 -> {
            val context = first as Context
            val item = third as NewsItems
            val flagState = second as MutableState<Boolean>
            // Records a cardshare click with the item's title, type, domain and link, then raises
            // the flag.
            GA4AnalyticsHandler.ga4ClickEvent(
                context, "cardshare", "headline_identifier", item.title,
                "type", item.type, "", "", item.domain, item.link,
            )
            flagState.value = true
            Unit
        }

        19 -> {
            val onSelect = first as Function1<Any?, Any?>
            val text = second as String
            val onDismiss = third as Function1<Any?, Any?>
            // Selection is reported before dismissal, and dismissal is always passed false.
            onSelect.invoke(text)
            onDismiss.invoke(false)
            Unit
        }

        20 -> {
            val registered = first as Ref.BooleanRef
            val manager = second as ConnectivityManager
            val callback = third as androidx.work.impl.constraints.a_2
            // Unregisters only when the ref is true. ConnectivityManager throws
            // IllegalArgumentException for a callback it does not hold, so the ref must be true
            // exactly when the callback is registered.
            if (registered.element) {
                Logger.get().debug(
                    WorkConstraintsTrackerKt.TAG,
                    "NetworkRequestConstraintController unregister callback",
                )
                manager.unregisterNetworkCallback(callback)
            }
            Unit
        }

        21 -> {
            val contentState = first as State<*>
            val keyState = second as State<*>
            val itemCount = third as Function0<*>
            // Reads both states and calls itemCount on every invoke, so each provider reflects the
            // current content, key function and count. The count must come back as a Number, or
            // the cast fails.
            val content = contentState.value as Function4<*, *, *, *, *>
            val key = keyState.value as Function1<*, *>
            val count = (itemCount.invoke() as Number).toInt()
            IndexedItemProvider(count, key, content)
        }

        22 -> {
            val contentState = first as State<LazyListIntervalContent>
            val listState = third as LazyListState
            val itemScope = second as LazyItemScopeImpl
            val content = contentState.value
            // The key index map is built from the list state's nearestRange at the moment invoke
            // runs, paired with the current interval content.
            val range = listState.nearestRange
            val keyIndexMap = NearestRangeKeyIndexMap(range, content)
            ListItemProvider(listState, content, itemScope, keyIndexMap)
        }

        23 -> {
            val anchor = first as GapAnchor?
            val writer = second as SlotWriter
            val context = third as OperationErrorContext
            if (anchor != null) {
                // Seeking first makes the writer trace start from the anchor's group. With a null
                // anchor, the trace starts from the writer's current position.
                writer.seek(anchor)
            }
            val trace = writer.buildTrace()
            // Takes the group offset from the last writer frame. An empty trace gives null, and
            // the context trace then keeps its own offsets.
            val groupOffset = trace.lastOrNull()?.groupOffset
            var contextTrace = context.buildStackTrace(groupOffset)
            // The first context frame takes the group offset of the innermost writer frame.
            if (groupOffset != null && contextTrace.isNotEmpty()) {
                val head = contextTrace.first()
                val rest = contextTrace.drop(1)
                // For example, a writer trace ending in a frame with groupOffset 7 and a context
                // trace [A, B] give [A with offset 7, B]. The final trace lists the writer frames
                // first, then the context frames.
                contextTrace = listOf(head.copy(groupOffset = groupOffset)) + rest
            }
            ComposeStackTrace(trace + contextTrace, context.sourceInformationEnabled)
        }

        24 -> {
            SearchBarState(
                first as SearchBarValue,
                second as AnimationSpec<Float>,
                third as AnimationSpec<Float>,
            )
        }

        25 -> {
            SwipeableState(
                first,
                second as AnimationSpec<Float>,
                third as (Any?) -> Boolean,
            )
        }

        26 -> {
            val timePickerState = first as AnalogTimePickerState
            val density = third as Density
            val boundsState = second as MutableState<Rect>
            val selectorPos = timePickerState.selectorPos
            // selectorPos is in dp and is converted with density so it can be compared with the
            // pixel Rect. At density 2, a selector at (40dp, 60dp) becomes (80px, 120px).
            // Rect.contains counts left and top edges as inside and right and bottom edges as
            // outside.
            val x = with(density) { selectorPos.x.toPx() }
            val y = with(density) { selectorPos.y.toPx() }
            boundsState.value.contains(Offset(x, y))
        }

        27 -> {
            WindowAreaControllerPresenterImpl1.notifyStatus(
                first as WindowAreaControllerImpl,
                second as WindowAreaStatusSource,
                third as WindowAreaStatusListener,
            )
        }

        28 -> {
            val updater = first as WorkProgressUpdater
            val id = second as UUID
            val data = third as Data
            val workSpecId = id.toString()
            val logger = Logger.get()
            val tag = WorkProgressUpdater.c
            logger.debug(tag, "Updating progress for $id ($data)")
            val database = updater.a
            // Runs the lookup and insert in one transaction. setTransactionSuccessful is reached
            // only when nothing throws, so on any failure endTransaction in finally rolls back
            // instead of committing.
            database.beginTransaction()
            try {
                val workSpec = database.workSpecDao().getWorkSpec(workSpecId)
                // A missing WorkSpec throws inside the transaction. The catch logs it and
                // rethrows, so the caller gets the same exception after rollback.
                if (workSpec == null) {
                    throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Progress is stored only for RUNNING work. Any other state only logs a warning,
                // and the transaction is still marked successful.
                if (workSpec.state == WorkInfo.State.RUNNING) {
                    val progress = WorkProgress(workSpecId, data)
                    database.workProgressDao().insert(progress)
                } else {
                    Logger.get().warning(
                        tag,
                        "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.",
                    )
                }
                database.setTransactionSuccessful()
            } catch (e: Throwable) {
                Logger.get().error(tag, "Error updating Worker progress", e)
                throw e
            } finally {
                database.endTransaction()
            }
            // Returns null on success; failures reach the caller only as the rethrown exception.
            null
        }

        else -> {
            // Updates by name: with no existing work, the request is enqueued; with one entry,
            // that entry is replaced or updated; with more than one, the request is rejected. Any
            // kind value without its own branch also lands here.
            val workManager = first as WorkManagerImpl
            val name = second as String
            val workRequest = third as WorkRequest
            val dao = workManager.workDatabase.workSpecDao()
            val idAndStates = dao.getWorkSpecIdAndStatesForName(name)
            var result: Any? = null
            // A size of 0 or 1 means at most one existing entry. With size 0, firstOrNull gives
            // null and the request is enqueued as new under KEEP.
            if (idAndStates.size <= 1) {
                val current = idAndStates.firstOrNull()
                if (current == null) {
                    EnqueueRunnable.enqueue(
                        WorkContinuationImpl(workManager, name, ExistingWorkPolicy.KEEP, listOf(workRequest)),
                    )
                    result = Unit
                } else {
                    val workSpec = dao.getWorkSpec(current.id)
                    if (workSpec != null) {
                        if (workSpec.isPeriodic) {
                            // A cancelled periodic entry is deleted and replaced by a fresh
                            // enqueue instead of being updated in place.
                            if (current.state == WorkInfo.State.CANCELLED) {
                                dao.delete(current.id)
                                EnqueueRunnable.enqueue(
                                    WorkContinuationImpl(workManager, name, ExistingWorkPolicy.KEEP, listOf(workRequest)),
                                )
                                result = Unit
                            } else {
                                // The request's spec is copied with the existing id so the update
                                // targets the stored entry instead of creating a new one, and the
                                // request's tags are passed along.
                                val updatedSpec = workRequest.workSpec.copy(id = current.id)
                                WorkerUpdater.a(
                                    workManager.processor,
                                    workManager.workDatabase,
                                    workManager.configuration,
                                    workManager.schedulers,
                                    updatedSpec,
                                    workRequest.tags,
                                )
                                result = Unit
                            }
                        } else {
                            // The stored work is not periodic, so the request is rejected and
                            // result stays null.
                            Errors.reject("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                        }
                    } else {
                        // The name matched an id whose WorkSpec lookup returned null, so result
                        // stays null here as well.
                        Errors.fail(
                            StringJoin.appendAll(
                                StringBuilder("WorkSpec with "), current.id, ", that matches a name \"",
                                name, "\", wasn't found",
                            ),
                        )
                    }
                }
            } else {
                Errors.reject("Can't apply UPDATE policy to the chains of work.")
            }
            // Unit marks the enqueue and update paths; the reject and fail paths leave null.
            result
        }
    }

    /**
     * Stores the values as given. kind is the third argument, between second and third.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // The flag only tells this overload apart; the second and third values arrive swapped.
    constructor(first: Any?, third: Any?, second: Any?, flag: Boolean, kind: Int) {
        // For example, calling with (a, b, c, true, 7) stores a in first, b in third and c in
        // second.
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }
}
