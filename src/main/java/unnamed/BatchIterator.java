/*
 * Splits a source iterator into consecutive unmodifiable lists of blockSize elements, pulling from
 * the source only when next is called. The partial flag settles the last, short batch: true pads
 * it with nulls to full size, and false cuts it to the elements actually read.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BatchIterator extends UnmodifiableIterator {

    public final int blockSize;
    public final Iterator source;
    public final boolean partial;

    public BatchIterator(Iterator source, int blockSize, boolean partial) {
        this.source = source;
        this.blockSize = blockSize;
        this.partial = partial;
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ErrorHelper.noSuchElement();
            return null;
        }
        Object[] array = new Object[blockSize];
        int count = 0;
        for (; count < blockSize && source.hasNext(); ++count) {
            array[count] = source.next();
        }
        for (int i = count; i < blockSize; ++i) {
            array[i] = null;
        }
        List list = Collections.unmodifiableList(Arrays.asList(array));
        // Example: blockSize 3 over a, b, c, d, e gives [a, b, c], then [d, e] when partial is
        // false or [d, e, null] when it is true.
        return (!partial && count != blockSize) ? list.subList(0, count) : list;
    }
}
