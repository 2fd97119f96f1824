/*
 * Reads EXIF-style binary data through a DataInputStream while counting consumed bytes in position
 * and decoding shorts, ints, longs, floats and doubles in a switchable byte order, big-endian by
 * default. Callers set the order with setByteOrder and then read; mark, reset and skipBytes throw,
 * so forward skipping goes through skipFully. Several methods rethrow IOException unchecked
 * through sneakyThrow, so callers may get it without a declared throws clause. position is raised
 * before each read, so it grows by the requested size even when the stream ends.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifInputStream extends InputStream implements DataInput {
    /**
     * Value of mLength when the total length is not known.
     */
    public static final int LENGTH_UNSET = -1;

    public final DataInputStream dataStream;
    private ByteOrder mByteOrder;
    /**
     * Total byte count: set from the array in the byte[] constructor, copied from a wrapped
     * ExifInputStream, otherwise -1.
     */
    private int mLength;
    /**
     * Scratch space for skipFully, created on first need and then reused.
     */
    private byte[] mSkipBuffer;
    /**
     * Bytes consumed so far; public and mutable, and raised before each read, so read() at end of
     * stream still adds 1.
     */
    public int position;

    public ExifInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    /**
     * The delegated constructor sets mLength to -1 for a ByteArrayInputStream, so the array length
     * is assigned afterwards.
     */
    public ExifInputStream(byte[] data) {
        this(new ByteArrayInputStream(data), ByteOrder.BIG_ENDIAN);
        mLength = data.length;
    }

    public final int getLength() {
        return this.mLength;
    }

    @Override
    public final int available() throws IOException {
        return this.dataStream.available();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.dataStream.read();
    }

    /**
     * Only positive counts are added, so a -1 at end of stream leaves position unchanged.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            int bytesRead = this.dataStream.read(buffer, offset, length);
            if (bytesRead > 0) {
                this.position += bytesRead;
            }
            return bytesRead;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.dataStream.readBoolean();
    }

    /**
     * A negative read marks end of stream and is handed to MultiCallbackHandler.throwEofException
     * instead of being returned as a byte.
     */
    @Override
    public final byte readByte() {
        try {
            this.position++;
            int ch = this.dataStream.read();
            if (ch >= 0) {
                return (byte) ch;
            }
            MultiCallbackHandler.throwEofException();
            return (byte) 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Delegates to DataInputStream, which decodes big-endian regardless of mByteOrder, as it also
     * does for the length prefix in readUTF.
     */
    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.dataStream.readChar();
    }

    /**
     * Reinterprets the bits from readLong, so the byte order applies; readFloat does the same with
     * readInt.
     */
    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.position += length;
        this.dataStream.readFully(buffer, offset, length);
    }

    public ExifInputStream(InputStream in, ByteOrder byteOrder) {
        this.dataStream = new DataInputStream(in);
        this.dataStream.mark(0);
        this.position = 0;
        this.mByteOrder = byteOrder;
        this.mLength = in instanceof ExifInputStream ? ((ExifInputStream) in).mLength : -1;
    }

    @Override
    public final void readFully(byte[] buffer) {
        try {
            this.position += buffer.length;
            this.dataStream.readFully(buffer);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final int readInt() {
        try {
            this.position += 4;
            int ch1 = this.dataStream.read();
            int ch2 = this.dataStream.read();
            int ch3 = this.dataStream.read();
            int ch4 = this.dataStream.read();
            // Valid bytes are 0 to 255, so the OR is negative only if some read returned -1; all
            // four reads happen first. For bytes 01 02 03 04, big-endian gives 0x01020304 =
            // 16909060 and little-endian 0x04030201 = 67305985.
            if ((ch1 | ch2 | ch3 | ch4) >= 0) {
                if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
                    return (((ch4 << 24) + (ch3 << 16)) + (ch2 << 8)) + ch1;
                } else if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                    return (((ch1 << 24) + (ch2 << 16)) + (ch3 << 8)) + ch4;
                } else {
                    // Reached only when mByteOrder is null, since ByteOrder has just its two
                    // constants.
                    ByteOrderValidator.fail(this.mByteOrder, "Invalid byte order: ");
                    return 0;
                }
            }
            MultiCallbackHandler.throwEofException();
            return 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        int ch1 = this.dataStream.read();
        int ch2 = this.dataStream.read();
        int ch3 = this.dataStream.read();
        int ch4 = this.dataStream.read();
        int ch5 = this.dataStream.read();
        int ch6 = this.dataStream.read();
        int ch7 = this.dataStream.read();
        int i8 = this.dataStream.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | i8) >= 0) {
            if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
                // Each byte is widened to long before shifting, so shifts of 32 and more keep
                // their bits.
                return (((((((((long) i8) << 56) + (((long) ch7) << 48)) + (((long) ch6) << 40)) + (((long) ch5) << 32)) + (((long) ch4) << 24)) + (((long) ch3) << 16)) + (((long) ch2) << 8)) + ((long) ch1);
            } else if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                return (((((((((long) ch1) << 56) + (((long) ch2) << 48)) + (((long) ch3) << 40)) + (((long) ch4) << 32)) + (((long) ch5) << 24)) + (((long) ch6) << 16)) + (((long) ch7) << 8)) + ((long) i8);
            } else {
                ByteOrderValidator.fail(this.mByteOrder, "Invalid byte order: ");
                return 0;
            }
        }
        MultiCallbackHandler.throwEofException();
        return 0;
    }

    @Override
    public final short readShort() {
        try {
            this.position += 2;
            int ch1 = this.dataStream.read();
            int ch2 = this.dataStream.read();
            // For bytes FF FE big-endian, (0xFF << 8) + 0xFE = 65534, which the cast turns into
            // -2; readUnsignedShort returns 65534 for the same bytes.
            if ((ch1 | ch2) >= 0) {
                if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
                    return (short) ((ch2 << 8) + ch1);
                } else if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                    return (short) ((ch1 << 8) + ch2);
                } else {
                    ByteOrderValidator.fail(this.mByteOrder, "Invalid byte order: ");
                    return (short) 0;
                }
            }
            MultiCallbackHandler.throwEofException();
            return (short) 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.dataStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.dataStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() {
        try {
            this.position += 2;
            int ch1 = this.dataStream.read();
            int ch2 = this.dataStream.read();
            if ((ch1 | ch2) >= 0) {
                if (this.mByteOrder == ByteOrder.LITTLE_ENDIAN) {
                    return (ch2 << 8) + ch1;
                } else if (this.mByteOrder == ByteOrder.BIG_ENDIAN) {
                    return (ch1 << 8) + ch2;
                } else {
                    ByteOrderValidator.fail(this.mByteOrder, "Invalid byte order: ");
                    return 0;
                }
            }
            MultiCallbackHandler.throwEofException();
            return 0;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    public final void setByteOrder(ByteOrder byteOrder) {
        this.mByteOrder = byteOrder;
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    /**
     * Tries InputStream.skip first; when it skips nothing, reads up to 8192 bytes into mSkipBuffer
     * instead, and a -1 there throws EOFException. For 10000 bytes with skip always returning 0,
     * it reads 8192 and then 1808.
     */
    public final void skipFully(int numberOfBytes) {
        int skippedSoFar = 0;
        while (skippedSoFar < numberOfBytes) {
            try {
                int i = numberOfBytes - skippedSoFar;
                int skipped = (int) this.dataStream.skip((long) i);
                if (skipped <= 0) {
                    if (this.mSkipBuffer == null) {
                        this.mSkipBuffer = new byte[8192];
                    }
                    skipped = this.dataStream.read(this.mSkipBuffer, 0, Math.min(8192, i));
                    if (skipped == -1) {
                        throw new EOFException("Reached EOF while skipping " + numberOfBytes + " bytes.");
                    }
                }
                skippedSoFar += skipped;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        // position moves only after the full count is skipped, so an EOFException leaves it
        // unchanged.
        this.position += skippedSoFar;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws, so the declared RuntimeException return only lets callers write throw
        // sneakyThrow(e) as a terminating statement.
        throw (T) thrown;
    }
}
