/*
 * Reads and skips fields of an MHAS bitstream held in a ParsableBitArray. It provides an
 * escape-coded integer reader and two routines that advance past a header and a layout
 * configuration. The skip routines only move the read position, so they must be called in stream
 * order.
 */
package unnamed;

import androidx.media3.common.util.ParsableBitArray;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

public abstract class MhasBitReader {

    private static final int MHAS_SYNC_WORD = 0xC001A5;

    /**
     * Reads initialLength bits; if they are all ones, it adds the next bitsPerIteration bits, and
     * if those are all ones too, it adds a final additionalLengthLength bits. With widths 5, 8,
     * 16: bits 00011 give 3; 11111 then 00000010 give 31+2=33; 11111, 11111111, then a 16-bit 10
     * give 31+255+10=296. It returns -1 as soon as a stage has too few bits left.
     */
    public static int readVariableBits(ParsableBitArray parsableBitArray, int initialLength, int bitsPerIteration, int additionalLengthLength) {
        Preconditions.checkArgument(Math.max(Math.max(initialLength, bitsPerIteration), additionalLengthLength) <= 31);
        int initialMaxValue = (1 << initialLength) - 1;
        int additionalMaxValue = (1 << bitsPerIteration) - 1;
        // Fails fast if the largest encodable value would overflow an int.
        IntMath.checkedAdd(
            IntMath.checkedAdd(initialMaxValue, additionalMaxValue),
            1 << additionalLengthLength
        );

        if (parsableBitArray.bitsLeft() < initialLength) {
            return -1;
        }
        int value = parsableBitArray.readBits(initialLength);
        if (value != initialMaxValue) {
            return value;
        }
        if (parsableBitArray.bitsLeft() < bitsPerIteration) {
            return -1;
        }
        int additionalValue = parsableBitArray.readBits(bitsPerIteration);
        value += additionalValue;
        if (additionalValue != additionalMaxValue) {
            return value;
        }
        if (parsableBitArray.bitsLeft() < additionalLengthLength) {
            return -1;
        }
        return parsableBitArray.readBits(additionalLengthLength) + value;
    }

    /**
     * Skips 3 and then 8 bits, then reads two flags; the first adds 5 bits to skip and the second
     * 6. The header therefore spans 13, 18, 19 or 24 bits.
     */
    public static void skipHeader(ParsableBitArray parsableBitArray) {
        parsableBitArray.skipBits(3);
        parsableBitArray.skipBits(8);

        boolean extension = parsableBitArray.readBit();
        boolean crcEnabled = parsableBitArray.readBit();

        if (extension) {
            parsableBitArray.skipBits(5);
        }
        if (crcEnabled) {
            parsableBitArray.skipBits(6);
        }
    }

    /**
     * Reads a 2-bit type. Type 0 is followed by exactly 6 bits. Other types read an escape-coded
     * count plus one, so a coded 0 means one signal, and type 3 skips nothing after the count.
     */
    public static void skipLayoutConfig(ParsableBitArray parsableBitArray) {
        int layoutType = parsableBitArray.readBits(2);
        if (layoutType == 0) {
            parsableBitArray.skipBits(6);
            return;
        }

        int signalCount = readVariableBits(parsableBitArray, 5, 8, 16) + 1;

        switch (layoutType) {
            case 1:
                parsableBitArray.skipBits(7 * signalCount);
                break;
            case 2:
                boolean highResolution = parsableBitArray.readBit();
                int azimuthGranularity;
                int lengthBits;
                int gainBits;

                // The resolution flag picks the widths and the step used in the loop: 7 and 8 bits
                // with step 1 when set, 5 and 6 bits with step 5 otherwise.
                if (highResolution) {
                    azimuthGranularity = 1;
                    lengthBits = 7;
                    gainBits = 8;
                } else {
                    azimuthGranularity = 5;
                    lengthBits = 5;
                    gainBits = 6;
                }

                for (int i = 0; i < signalCount; i++) {
                    boolean elevationFlag = parsableBitArray.readBit();
                    int azimuth;
                    if (elevationFlag) {
                        azimuth = 0;
                        parsableBitArray.skipBits(7);
                    } else {
                        int elevationRaw = parsableBitArray.readBits(2);

                        if (elevationRaw == 3) {
                            int reserved = parsableBitArray.readBits(lengthBits);
                            if (azimuthGranularity * reserved != 0) {
                                parsableBitArray.skipBit();
                            }
                        }

                        // The read value is scaled by the step, so with step 5 a raw 36 gives 180,
                        // which skips the extra bit below.
                        azimuth = parsableBitArray.readBits(gainBits) * azimuthGranularity;
                        if (azimuth != 0 && azimuth != 180) {
                            parsableBitArray.skipBit();
                        }

                        parsableBitArray.skipBit();
                    }

                    // The flag is read only for angles other than 0 and 180. When it is set, the
                    // index advances one more time, so one fewer signal is parsed.
                    boolean hasDistance = azimuth != 0 && azimuth != 180 ? parsableBitArray.readBit() : false;
                    if (hasDistance) {
                        i++;
                    }
                }
        }
    }
}
