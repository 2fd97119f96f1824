/*
 * Two-argument function whose behavior is fixed by the kind passed at construction. invoke casts
 * both arguments to the types that kind expects, so a mismatched pair throws ClassCastException.
 * The kinds turn Compose state into saveable values, read flags from a StyleState, give fixed
 * swipe thresholds, forward intrinsic size queries, and fold over coroutine context elements to
 * count, find or install thread context elements.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.style.StyleState;
import androidx.compose.foundation.style.StyleStateKey;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.material.FixedThreshold;
import androidx.compose.material.SwipeableState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.Dp;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class SwitchFunction implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case; any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object objListOf;
        Symbol symbol;
        Integer numValueOf;
        Object threadContextElement;
        switch (this.kind) {
            case 0:
                // Saves a SliderState as a two-item list: its value, then its step count.
                SaverScope listSaver = (SaverScope) obj;
                SliderState it = (SliderState) obj2;
                objListOf = CollectionsKt__CollectionsKt.listOf(it.getValue(), Integer.valueOf(it.getSteps()));
                return objListOf;
            case 1:
                // Kinds 1 through 9 ignore the key and read one flag of the StyleState. Kinds 1, 4
                // and 8 compare the tri-state toggle with On, Off and Indeterminate, and kind 5 is
                // true when the state is not enabled.
                StyleStateKey $this$StyleStateKey = (StyleStateKey) obj;
                StyleState it2 = (StyleState) obj2;
                return Boolean.valueOf(it2.getTriStateToggle() == ToggleableState.On);
            case 2:
                StyleStateKey $this$StyleStateKey2 = (StyleStateKey) obj;
                StyleState it3 = (StyleState) obj2;
                return Boolean.valueOf(it3.isFocused());
            case 3:
                StyleStateKey $this$StyleStateKey3 = (StyleStateKey) obj;
                StyleState it4 = (StyleState) obj2;
                return Boolean.valueOf(it4.isPressed());
            case 4:
                StyleStateKey $this$StyleStateKey4 = (StyleStateKey) obj;
                StyleState it5 = (StyleState) obj2;
                return Boolean.valueOf(it5.getTriStateToggle() == ToggleableState.Off);
            case 5:
                StyleStateKey $this$StyleStateKey5 = (StyleStateKey) obj;
                StyleState it6 = (StyleState) obj2;
                return Boolean.valueOf(!it6.isEnabled());
            case 6:
                StyleStateKey $this$StyleStateKey6 = (StyleStateKey) obj;
                StyleState it7 = (StyleState) obj2;
                return Boolean.valueOf(it7.isSelected());
            case 7:
                StyleStateKey $this$StyleStateKey7 = (StyleStateKey) obj;
                StyleState it8 = (StyleState) obj2;
                return Boolean.valueOf(it8.isHovered());
            case 8:
                StyleStateKey $this$StyleStateKey8 = (StyleStateKey) obj;
                StyleState it9 = (StyleState) obj2;
                return Boolean.valueOf(it9.getTriStateToggle() == ToggleableState.Indeterminate);
            case 9:
                StyleStateKey $this$StyleStateKey9 = (StyleStateKey) obj;
                StyleState it10 = (StyleState) obj2;
                return Boolean.valueOf(it10.isChecked());
            case 10:
                // Kinds 10 and 11 are identical: both return the current value of a
                // SwipeToDismissBoxState.
                SaverScope mapSaver = (SaverScope) obj;
                SwipeToDismissBoxState it11 = (SwipeToDismissBoxState) obj2;
                return it11.getCurrentValue();
            case 11:
                SaverScope mapSaver2 = (SaverScope) obj;
                SwipeToDismissBoxState it12 = (SwipeToDismissBoxState) obj2;
                return it12.getCurrentValue();
            case 12:
                // Ignores both arguments and always returns a FixedThreshold of 56 dp.
                return new FixedThreshold(Dp.constructor_impl(56.0f), null);
            case 13:
                // Returns 0f for any pair of Float inputs. A non-Float argument throws
                // ClassCastException.
                float fFloatValue = ((Float) obj).floatValue();
                float fFloatValue2 = ((Float) obj2).floatValue();
                SwipeableState.Companion companion = SwipeableState.Companion;
                return Float.valueOf(0.0f);
            case 14:
                SaverScope mapSaver3 = (SaverScope) obj;
                SwipeableState it13 = (SwipeableState) obj2;
                return it13.getCurrentValue();
            case 15:
                // Kinds 15 through 22 forward an intrinsic query, passing the Integer as the size
                // on the other axis (height for width queries, width for height queries). Min
                // width is kinds 15 and 22, max width 16 and 17, min height 18 and 19, and max
                // height 20 and 21. A null Integer throws NullPointerException on unboxing.
                return Integer.valueOf(((IntrinsicMeasurable) obj).minIntrinsicWidth(((Integer) obj2).intValue()));
            case 16:
                return Integer.valueOf(((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Integer) obj2).intValue()));
            case 17:
                return Integer.valueOf(((IntrinsicMeasurable) obj).maxIntrinsicWidth(((Integer) obj2).intValue()));
            case 18:
                return Integer.valueOf(((IntrinsicMeasurable) obj).minIntrinsicHeight(((Integer) obj2).intValue()));
            case 19:
                return Integer.valueOf(((IntrinsicMeasurable) obj).minIntrinsicHeight(((Integer) obj2).intValue()));
            case 20:
                return Integer.valueOf(((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Integer) obj2).intValue()));
            case 21:
                return Integer.valueOf(((IntrinsicMeasurable) obj).maxIntrinsicHeight(((Integer) obj2).intValue()));
            case 22:
                return Integer.valueOf(((IntrinsicMeasurable) obj).minIntrinsicWidth(((Integer) obj2).intValue()));
            case 23:
                SaverScope listSaver2 = (SaverScope) obj;
                TextFieldScrollerPosition it14 = (TextFieldScrollerPosition) obj2;
                TextFieldScrollerPosition.Companion companion3 = TextFieldScrollerPosition.Companion;
                // Saves the scroller position as its offset and whether its orientation is
                // Vertical. Any other orientation saves false.
                objListOf = CollectionsKt__CollectionsKt.listOf(Float.valueOf(it14.getOffset()), Boolean.valueOf(it14.getOrientation() == Orientation.Vertical));
                return objListOf;
            case 24:
                return TextFieldValue.a((SaverScope) obj, (TextFieldValue) obj2);
            case 25:
                // Fold step that counts ThreadContextElement entries, with obj as the running
                // total; an element of any other type passes the total on unchanged. A non-Integer
                // total counts as 1, and a total of 0 returns the element itself, so one element
                // is kept as is while two or more become a number. With a starting total of 0 and
                // three elements, the first returns the element, the second sees a non-Integer and
                // returns 2, and the third returns 3.
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                symbol = ThreadContextKt.NO_THREAD_ELEMENTS;
                if (element instanceof ThreadContextElement) {
                    Object obj3 = (ThreadContextElement) element;
                    int i5 = 1;
                    if (obj instanceof Integer) {
                        numValueOf = (Integer) obj;
                    } else {
                        numValueOf = null;
                    }
                    if (numValueOf != null) {
                        i5 = numValueOf.intValue();
                    }
                    if (i5 == 0) {
                        threadContextElement = obj3;
                    } else {
                        threadContextElement = Integer.valueOf(i5 + 1);
                    }
                } else {
                    threadContextElement = obj;
                }
                return threadContextElement;
            case 26:
                ThreadContextElement threadContextElement2 = (ThreadContextElement) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                symbol = ThreadContextKt.NO_THREAD_ELEMENTS;
                // Keeps the first ThreadContextElement found. A non-null accumulator wins,
                // otherwise the element if it is one, otherwise null.
                return threadContextElement2 != null ? threadContextElement2 : element2 instanceof ThreadContextElement ? (ThreadContextElement) element2 : threadContextElement2;
            case 27:
                ThreadContextHolder threadContextHolder = (ThreadContextHolder) obj;
                CoroutineContext.Element element3 = (CoroutineContext.Element) obj2;
                symbol = ThreadContextKt.NO_THREAD_ELEMENTS;
                // Each ThreadContextElement updates the thread with the holder's context, and the
                // value that call returns is appended alongside the element. Other elements leave
                // the holder unchanged. The same holder is returned, so the fold keeps adding to
                // it.
                if (element3 instanceof ThreadContextElement) {
                    ThreadContextElement threadContextElement3 = (ThreadContextElement) element3;
                    threadContextHolder.append(threadContextElement3, threadContextElement3.updateThreadContext(threadContextHolder.context));
                }
                return threadContextHolder;
            case 28:
                SaverScope listSaver3 = (SaverScope) obj;
                androidx.compose.material3.v it15 = (androidx.compose.material3.v) obj2;
                // Saves the state as a three-item list: hour, minute, then the is24hour flag.
                objListOf = CollectionsKt__CollectionsKt.listOf(Integer.valueOf(it15.getHour()), Integer.valueOf(it15.getMinute()), Boolean.valueOf(it15.is24hour()));
                return objListOf;
            default:
                SaverScope mapSaver4 = (SaverScope) obj;
                // Reached for every kind outside 0 to 28, so the arguments must be a SaverScope
                // and a TopAppBarState.
                TopAppBarState it16 = (TopAppBarState) obj2;
                return TopAppBarState.a(it16);
        }
    }
}
