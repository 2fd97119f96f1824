/*
 * Handles hardware key events for a Compose slider. On key down, the four arrows plus Home, End,
 * Page Up and Page Down compute a new value from the captured value and pass it to the Function1
 * held in the onValueChange State. On key up of those same keys, the optional Function0 in the
 * onKeyUp State runs. The boxed Boolean result tells Compose whether the event was consumed.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.State;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class SliderKeyHandler implements Function1 {
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final State onValueChange;
    public final float value;
    public final boolean isRtl;
    public final State onKeyUp;

    public SliderKeyHandler(boolean enabled, ClosedFloatingPointRange valueRange, int steps, State onValueChange, float value, boolean isRtl, State onKeyUp) {
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.value = value;
        this.isRtl = isRtl;
        this.onKeyUp = onKeyUp;
    }

    @Override
    public final Object invoke(Object obj) {
        int divisions;
        int direction;
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        // Stays false for key-down events of any other key, leaving them unconsumed.
        boolean handled = false;
        // A disabled slider returns false before the event type is read, so neither key down nor
        // key up is consumed.
        if (!(this.enabled)) {
            return false;
        }
        int type_ZmokQxo = KeyEvent_androidKt.getType_ZmokQxo(keyEvent);
        KeyEventType.Companion companion = KeyEventType.Companion;
        boolean equals_impl0 = KeyEventType.equals_impl0(type_ZmokQxo, companion.getKeyDown_CS__XNY());
        // The callback is read from the State on each press, so a lambda stored after this handler
        // was built is still the one invoked.
        State state = this.onValueChange;
        float current = this.value;
        ClosedFloatingPointRange range = this.valueRange;
        if (equals_impl0) {
            // abs keeps the span positive whichever bound is larger; 0..10 gives 10.
            float abs = Math.abs(((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue());
            int i = this.steps;
            // With discrete steps the span has steps + 1 intervals, so 0..10 with steps 4 gives 5
            // intervals of 2; with no steps it is split into 100, giving 0.1 per press.
            if (i > 0) {
                divisions = i + 1;
            } else {
                divisions = 100;
            }
            float stepSize = abs / divisions;
            long key_ZmokQxo = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);
            Key.Companion keyCompanion = Key.Companion;
            // Moves start from the value captured at construction, not a snapped step position,
            // and coerceIn clamps the result: from 9 with step 2, Up gives 11, clamped to 10.
            if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionUp_EK5gGoQ())) {
                ((Function1) state.getValue()).invoke(RangesKt.coerceIn(Float.valueOf(current + stepSize), range));
                handled = true;
            } else {
                if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionDown_EK5gGoQ())) {
                    ((Function1) state.getValue()).invoke(RangesKt.coerceIn(Float.valueOf(current - stepSize), range));
                    handled = true;
                } else {
                    if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionRight_EK5gGoQ())) {
                        // Right adds a step in left-to-right layouts and subtracts one when isRtl
                        // is set; Left below mirrors this, so the value follows the visual
                        // direction.
                        boolean rtl = this.isRtl;
                        if (!rtl) {
                            direction = 1;
                        } else {
                            direction = -1;
                        }
                        ((Function1) state.getValue()).invoke(RangesKt.coerceIn(Float.valueOf(current + (stepSize * direction)), range));
                        handled = true;
                    } else {
                        if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionLeft_EK5gGoQ())) {
                            boolean rtl = this.isRtl;
                            if (!rtl) {
                                direction = 1;
                            } else {
                                direction = -1;
                            }
                            ((Function1) state.getValue()).invoke(RangesKt.coerceIn(Float.valueOf(current - (stepSize * direction)), range));
                            handled = true;
                        } else {
                            // Home and End set the range bounds directly, which need no clamping.
                            if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getMoveHome_EK5gGoQ())) {
                                ((Function1) state.getValue()).invoke(range.getStart());
                                handled = true;
                            } else {
                                if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getMoveEnd_EK5gGoQ())) {
                                    ((Function1) state.getValue()).invoke(range.getEndInclusive());
                                    handled = true;
                                } else {
                                    if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getPageUp_EK5gGoQ())) {
                                        // A page is a tenth of the intervals, kept between 1 and
                                        // 10 steps: 100 intervals give 10, 5 give 0 raised to 1,
                                        // 250 give 25 lowered to 10. Page Up subtracts this amount
                                        // and Page Down below adds it.
                                        int pageSteps = RangesKt.coerceIn(divisions / 10, 1, 10);
                                        ((Function1) state.getValue()).invoke(RangesKt.coerceIn(Float.valueOf(current - (pageSteps * stepSize)), range));
                                        handled = true;
                                    } else {
                                        if (Key.equals_impl0(key_ZmokQxo, keyCompanion.getPageDown_EK5gGoQ())) {
                                            int pageSteps = RangesKt.coerceIn(divisions / 10, 1, 10);
                                            ((Function1) state.getValue()).invoke(RangesKt.coerceIn(Float.valueOf(current + (pageSteps * stepSize)), range));
                                            handled = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Non-down events start as consumed and are released below unless they are a key up of
            // one of the eight slider keys, so a key up is consumed only for keys that key down
            // handles.
            handled = true;
            if (KeyEventType.equals_impl0(type_ZmokQxo, companion.getKeyUp_CS__XNY())) {
                long key_ZmokQxo = KeyEvent_androidKt.getKey_ZmokQxo(keyEvent);
                Key.Companion keyCompanion = Key.Companion;
                if (!Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionUp_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionDown_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionRight_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getDirectionLeft_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getMoveHome_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getMoveEnd_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getPageUp_EK5gGoQ()) && !Key.equals_impl0(key_ZmokQxo, keyCompanion.getPageDown_EK5gGoQ())) {
                    handled = false;
                } else {
                    // A null State value means no key-up callback, yet the event is still reported
                    // as consumed.
                    Function0 callback = (Function0) this.onKeyUp.getValue();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            } else {
                handled = false;
            }
        }
        return Boolean.valueOf(handled);
    }
}
