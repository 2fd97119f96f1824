package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

import org.jetbrains.annotations.NotNull;

public final class LongArrayIterator extends LongIterator {
    private int index;
    @NotNull
    private final long[] array;

    public LongArrayIterator(@NotNull long[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final long nextLong() {
        try {
            long[] values = this.array;
            int current = this.index;
            this.index = current + 1;
            return values[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            // On overrun the index is stepped back, so hasNext stays false. The message goes to
            // com.facebook.appevents.b.g and the overrun is thrown.
            this.index--;
            com.facebook.appevents.b.g(e.getMessage());
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
