/*
 * One Function1 that dispatches to small callbacks for Compose semantics and focus properties,
 * Firestore pipeline helpers, coroutine debug probes, building an IndexOffsetState from a list,
 * and gesture handlers. Each branch casts its argument to the type it expects, so an argument of
 * another type throws ClassCastException. Most branches return Unit; cases 3, 10, 11, 12, 15, 19,
 * 22 and the default return a value. Case 10 is the only branch that creates another instance of
 * this type.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.Draggable2DElement;
import androidx.compose.material.DismissState;
import androidx.compose.material.DismissValue;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.google.firebase.firestore.model.MutableDocument;
import com.google.firebase.firestore.pipeline.AliasedExpression;
import com.google.firebase.firestore.pipeline.DefineStage;
import com.google.firebase.firestore.pipeline.evaluation.DebugKt;
import com.google.firebase.firestore.pipeline.evaluation.EvaluateResultError;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

// Shared function object; the selector given at construction picks the behaviour.
public final class SemanticsLambda implements Function1 {
    /**
     * The selector is fixed at construction. Values 0 to 28 each select their own case, and any
     * other value, negatives included, reaches the default branch.
     */
    public final int selector;

    public SemanticsLambda(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Cases 0, 1, 6 and 7 leave the receiver unchanged and only return Unit.
            case 0:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DatePickerKt.a;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DatePickerKt.a;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DatePickerKt.a;
                    // Cases 2, 5 and 8 mark the node as a semantics container.
                    SemanticsPropertiesKt.setContainer(receiver, true);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Integer integer = (Integer) obj;
                    // Unboxing throws NullPointerException on null; otherwise the same Integer
                    // object is returned.
                    integer.intValue();
                    int marker = DatePickerKt.a;
                    return integer;
                }
            case 4:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DatePickerKt.a;
                    ScrollRangeLambda value = new ScrollRangeLambda(5);
                    ScrollRangeLambda maxValue = new ScrollRangeLambda(5);
                    // This sets a horizontal scroll range whose value and maximum come from two
                    // separate ScrollRangeLambda(5) objects. In Kotlin's default-argument
                    // constructor the mask 4 marks the third parameter as defaulted, so the false
                    // passed there is replaced by the library default.
                    SemanticsPropertiesKt.setHorizontalScrollAxisRange(receiver,
                            new ScrollAxisRange(value, maxValue, false, 4, null));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DatePickerKt.a;
                    SemanticsPropertiesKt.setContainer(receiver, true);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DateRangeInputKt.a;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DateRangeInputKt.a;
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DateRangePickerKt.a;
                    SemanticsPropertiesKt.setContainer(receiver, true);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                    int marker = DateRangePickerKt.a;
                    ScrollRangeLambda value = new ScrollRangeLambda(6);
                    ScrollRangeLambda maxValue = new ScrollRangeLambda(6);
                    // This is the vertical counterpart of case 4, using ScrollRangeLambda(6) for
                    // both bounds and the same mask.
                    SemanticsPropertiesKt.setVerticalScrollAxisRange(receiver,
                            new ScrollAxisRange(value, maxValue, false, 4, null));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    List list = (List) obj;
                    int marker = DebugKt.a;
                    // The list is only checked for null, and the returned function does not
                    // capture it.
                    list.getClass();
                    return new SemanticsLambda(11);
                }
            case 11:
                {
                    MutableDocument document = (MutableDocument) obj;
                    int marker = DebugKt.a;
                    document.getClass();
                    // After the null check, every document maps to EvaluateResultError.INSTANCE,
                    // so the function built by case 10 always yields that error.
                    return EvaluateResultError.INSTANCE;
                }
            case 12:
                {
                    DebugProbesImpl.CoroutineOwner owner = (DebugProbesImpl.CoroutineOwner) obj;
                    DebugProbesImpl.INSTANCE.getClass();
                    // The result of DebugProbesImpl.e(owner) is negated and autoboxed, because
                    // invoke returns Object.
                    return !DebugProbesImpl.e(owner);
                }
            // Cases 13 and 18 make the node unfocusable.
            case 13:
                ((FocusProperties) obj).setCanFocus(false);
                return Unit.INSTANCE;
            case 14:
                // Cases 14, 16 and 17 mark the node as a traversal group.
                SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return Unit.INSTANCE;
            case 15:
                {
                    List list = (List) obj;
                    Object companion = IndexOffsetState.Companion;
                    // The list needs at least two elements, an Integer followed by a Float. A
                    // shorter list throws IndexOutOfBoundsException, and a null element fails at
                    // getClass. For [4, 12.5f] the result is IndexOffsetState(4, 12.5f, …), whose
                    // third argument is built from the same list.
                    Object first = list.get(0);
                    first.getClass();
                    int intValue = (Integer) first;
                    Object second = list.get(1);
                    second.getClass();
                    float floatValue = (Float) second;
                    ListValueLambda valueLambda = new ListValueLambda(list, 3);
                    return new IndexOffsetState(intValue, floatValue, valueLambda);
                }
            case 16:
                SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertiesKt.setTraversalGroup((SemanticsPropertyReceiver) obj, true);
                return Unit.INSTANCE;
            case 18:
                ((FocusProperties) obj).setCanFocus(false);
                return Unit.INSTANCE;
            case 19:
                {
                    AliasedExpression aliasedExpression = (AliasedExpression) obj;
                    DefineStage.Companion companion = DefineStage.Companion;
                    aliasedExpression.getClass();
                    // Produces alias=canonicalId text: an alias total over an expression whose
                    // canonical id is x gives total=x.
                    return aliasedExpression.getAlias$com_google_firebase_firebase_firestore() + "="
                            + aliasedExpression.getExpr$com_google_firebase_firebase_firestore()
                            .canonicalId$com_google_firebase_firebase_firestore();
                }
            case 20:
                {
                    // Cases 20 and 21 place nothing and return Unit.
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    DismissValue value = (DismissValue) obj;
                    DismissState.Companion companion = DismissState.Companion;
                    // Every DismissValue is accepted, because this always returns true.
                    return Boolean.TRUE;
                }
            case 23:
                {
                    // Cases 23 to 28 ignore their pointer change or offset and return Unit.
                    PointerInputChange change = (PointerInputChange) obj;
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Offset offset = (Offset) obj;
                    int marker = DragGestureDetectorKt.a;
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Offset offset = (Offset) obj;
                    int marker = DragGestureDetectorKt.a;
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Offset offset = (Offset) obj;
                    int marker = DragGestureDetectorKt.a;
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    PointerInputChange change = (PointerInputChange) obj;
                    int marker = DragGestureDetectorKt.a;
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    Offset offset = (Offset) obj;
                    int marker = DragGestureDetectorKt.a;
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch accepts any PointerType by returning true.
                    PointerType type = (PointerType) obj;
                    Draggable2DElement.Companion companion = Draggable2DElement.Companion;
                    return Boolean.TRUE;
                }
        }
    }
}
