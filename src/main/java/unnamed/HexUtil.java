package unnamed;

import java.util.Arrays;

public abstract class HexUtil {
    private static final byte[] hexValues;

    static {
        // Table indexed by char code below 128: '0' to '9' map to 0 to 9, letters map to 10 to 35
        // in either case, and everything else maps to -1.
        byte[] hexValuesTable = new byte[128];
        Arrays.fill(hexValuesTable, (byte) -1);
        int zeroChar = '0';
        for (int i = 0; i < 10; i++) {
            hexValuesTable[zeroChar] = (byte) i;
            zeroChar++;
        }
        int aChar = 'A';
        int aChara = 'a';
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            hexValuesTable[aChar] = b;
            hexValuesTable[aChara] = b;
            aChar++;
            aChara++;
        }
        hexValues = hexValuesTable;
    }

    /**
     * For example, 'f' gives 15 and 'z' gives 35, so callers must check the result against their
     * radix. Codes of 128 and above return -1.
     */
    public static int hexValue(char c) {
        if (c < 128) {
            return hexValues[c];
        }
        return -1;
    }
}
