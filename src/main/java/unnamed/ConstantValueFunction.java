/*
 * A BitReaderFunction that ignores its input after the cast and always returns the boxed value
 * given at construction; isEmpty always reports false.
 */
package unnamed;

import com.iabtcf.utils.BitReader;

public final class ConstantValueFunction implements BitReaderFunction {

    @Override
    public final Object apply(Object input) {
        BitReader bitReader = (BitReader) input;
        return Integer.valueOf(this.value);
    }

    public ConstantValueFunction(int value) {
        this.value = value;
    }

	@Override
	public final boolean isEmpty() {
		return false;
	}

    public final int value;
}
