/*
 * Converts two byte arrays into zzyv values with zzyv.zzb during construction and keeps them in
 * final fields.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzyv;

public final class ByteArrayPair2 implements ByteDataHolder {
    private final zzyv firstBytes;
    private final zzyv secondBytes;

    public ByteArrayPair2(byte[] array1, byte[] array2) {

        zzyv b1 = zzyv.zzb(array1);
        this.firstBytes = b1;

        zzyv b2 = zzyv.zzb(array2);
        this.secondBytes = b2;
    }
}
