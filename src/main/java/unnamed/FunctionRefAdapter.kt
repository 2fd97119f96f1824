/*
 * Adapts a bound receiver to a one-argument function. invoke casts the receiver and the argument
 * to the types needed by the entry that dispatchIndex selects, then forwards the call. It returns
 * the target's result, or Unit for void targets. Either constructor passes the receiver and
 * reflective metadata to FunctionReferenceImpl, and dispatchIndex is fixed at construction and
 * read on every call. A receiver or argument of the wrong type fails with ClassCastException.
 * Index 22 also launches a coroutine on the context-menu node's scope to show a menu.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import androidx.room.InvalidationTracker

import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.Values
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel
import com.moengage.inapp.internal.engine.NativeViewEngine
import com.velvino.core.ask.AskArticle
import com.velvino.core.ask.AskBottomSheet

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.launch

/**
 * Bound function reference; [dispatchIndex] selects which target [invoke] calls on the bound receiver.
 */
class FunctionRefAdapter : FunctionReferenceImpl, Function1<Any?, Any?>, SuspendFunction {
    /**
     * The index is chosen once per instance. Any value outside 0 to 23, negatives included,
     * reaches the TextFieldKeyInput branch.
     */
    @JvmField
    val dispatchIndex: Int

    /**
     * This shorthand uses arity 1 and flags 0. Index 22 records the tryShowContextMenu metadata of
     * ContextMenuNode, and every other index records the loadResource metadata of
     * BuiltInsResourceLoader.
     */
    constructor(receiver: Any?, dispatchIndex: Int) : super(
        1,
        receiver,
        if (dispatchIndex == 22) ContextMenuNode::class.java else BuiltInsResourceLoader::class.java,
        if (dispatchIndex == 22) "tryShowContextMenu" else "loadResource",
        if (dispatchIndex == 22) "tryShowContextMenu-k-4lQ0M(J)V"
        else "loadResource(Ljava/lang/String;)Ljava/io/InputStream;",
        0
    ) {
        this.dispatchIndex = dispatchIndex
    }

    /**
     * Lets callers supply their own arity, owner class, name, signature and flags alongside the
     * index.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        dispatchIndex: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.dispatchIndex = dispatchIndex
    }

    /**
     * Void targets return Unit explicitly because the function type returns Any?.
     */
    override fun invoke(p1: Any?): Any? {
        when (dispatchIndex) {
            0 -> {
                (receiver as AbstractClickableNode).onFocusChange(p1 as Boolean)
                return Unit
            }
            1 -> {
                (receiver as AskBottomSheet).openArticle(p1 as AskArticle)
                return Unit
            }
            2 -> {
                (receiver as AskBottomSheet).openExternalLink(p1 as String)
                return Unit
            }
            3 -> {
                (receiver as AskBottomSheet).copyAnswer(p1 as String)
                return Unit
            }
            4 -> return (receiver as BuiltInsResourceLoader).loadResource(p1 as String)
            5 -> return (receiver as DescriptorRendererImpl).a(p1 as String)
            6 -> return (receiver as DeserializedClassDescriptor).i(p1 as Name)
            // This is a static call, and the bound receiver is not used here.
            7 -> return Values.encodeValue(p1 as ResourcePath)
            8 -> return (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p1 as CacheDrawScope)
            9 -> {
                val focusTargetNode = p1 as FocusTargetNode
                // This cast only checks the receiver's type, and the receiver is not used further.
                receiver as SingletonHolder
                (focusTargetNode.node as? SemanticsModifierNode)?.invalidateSemantics()
                return Unit
            }
            10 -> {
                (receiver as InvalidationTracker).notifyInvalidatedObservers(p1 as Set<String>)
                return Unit
            }
            11 -> {
                (receiver as JobNode).invoke(p1 as Throwable?)
                return Unit
            }
            12 -> return (receiver as KotlinTypePreparator).prepareType(p1 as KotlinTypeMarker)
            13 -> return (receiver as LazyJavaClassMemberScope).searchMethodsByNameWithoutBuiltinMagic(p1 as Name)
            14 -> return (receiver as LazyJavaClassMemberScope).searchMethodsInSupertypesWithoutBuiltinMagic(p1 as Name)
            15 -> return (receiver as CacheDrawScopeDragShadowCallback).cachePicture(p1 as CacheDrawScope)
            16 -> {
                (receiver as NativeViewEngine).updateStartFocusView(p1 as View)
                return Unit
            }
            17 -> {
                (receiver as NativeViewEngine).updateStartFocusView(p1 as View)
                return Unit
            }
            // Any Number is accepted, so an Int or Double argument is converted to Float before
            // pulling.
            18 -> return (receiver as PullRefreshState).onPull((p1 as Number).toFloat())
            19 -> {
                (receiver as ActionDispatcher).dispatch(p1 as Function0<*>)
                return Unit
            }
            20 -> {
                (receiver as SettingsViewModel).setVoice(p1 as String?)
                return Unit
            }
            // Starts await on the deferred with p1 as the continuation. The result is either the
            // awaited value or COROUTINE_SUSPENDED, and in the second case p1 is resumed later.
            21 -> return (receiver as Deferred<*>)::await.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            22 -> {
                // The argument is reduced to its raw packed long so the callback and the suspend
                // lambda can capture it.
                val offset = (p1 as Offset).packedValue
                val contextMenuNode = receiver as ContextMenuNode
                // When no dropdown provider is available, nothing is launched and the call just
                // returns Unit.
                val value = contextMenuNode.currentValueOf(
                    LocalTextContextMenuDropdownProvider
                ) as TextContextMenuProvider?
                if (value != null) {
                    val show = ContextMenuCallback(contextMenuNode, offset)
                    // launch returns at once, and the menu work runs later in the node's coroutine
                    // scope, so invoke never waits for it.
                    contextMenuNode.coroutineScope.launch(
                        block = MultiStateSuspendLambda(
                            contextMenuNode,
                            offset,
                            value,
                            show,
                            null
                        )
                    )
                }
                return Unit
            }
            23 -> {
                (receiver as TextContextMenuBuilderScope).addFilter(p1 as Function1<*, *>)
                return Unit
            }
            else -> return (receiver as TextFieldKeyInput).process(p1 as ComposeKeyEvent)
        }
    }
}
