/*
 * Maps a char to a digit value through a 128-entry table built once at class load; chars at or
 * above 128, or that are not an ASCII digit or letter, yield -1.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexUtil {
    private static final byte[] hexValues;

    static {
        byte[] hexValuesTable = new byte[128];
        Arrays.fill(hexValuesTable, (byte) -1);
        int zeroChar = '0';
        for (int i = 0; i < 10; i++) {
            hexValuesTable[zeroChar] = (byte) i;
            zeroChar++;
        }
        int upperChar = 'A';
        int lowerChar = 'a';
        // Letters of both cases share values 10 to 35, so 'f' and 'F' give 15 and 'z' gives 35.
        for (int i = 0; i < 26; i++) {
            byte b = (byte) (i + 10);
            hexValuesTable[upperChar] = b;
            hexValuesTable[lowerChar] = b;
            upperChar++;
            lowerChar++;
        }
        hexValues = hexValuesTable;
    }

    public static int hexValue(char c) {
        if (c < 128) {
            return hexValues[c];
        }
        return -1;
    }
}
