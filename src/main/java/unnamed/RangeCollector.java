/*
 * Three-argument Kotlin function that is called with an item and its start and end offsets. For
 * each call it passes both offsets through styleBuffer.c and appends an AnnotatedString.Range
 * holding the item and the results to a list it shares with its creator.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextStyleBuffer;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RangeCollector implements Function3 {

    public final int mode;
    /**
     * Holds the list object passed in, not a copy, so the caller sees each range added here.
     */
    public final ArrayList ranges;
    public final TextStyleBuffer styleBuffer;

    public RangeCollector(ArrayList ranges, TextStyleBuffer styleBuffer, int mode) {
        this.mode = mode;
        this.ranges = ranges;
        this.styleBuffer = styleBuffer;
    }

    @Override
    public final Object invoke(Object item, Object start, Object end) {
        int mode = this.mode;
        TextStyleBuffer styleBuffer = this.styleBuffer;
        ArrayList ranges = this.ranges;
        // start and end must be Integer: another type fails the cast, and null fails unboxing with
        // NullPointerException.
        int startIndex = (Integer) start;
        int endIndex = (Integer) end;

        // Both variants map the indices through the style buffer and collect the range.
        switch (mode) {
            case 0:
                ranges.add(new AnnotatedString.Range(item, styleBuffer.c(startIndex), styleBuffer.c(endIndex)));
                return Unit.INSTANCE;
            default:
                ranges.add(new AnnotatedString.Range(item, styleBuffer.c(startIndex), styleBuffer.c(endIndex)));
                return Unit.INSTANCE;
        }
    }
}
