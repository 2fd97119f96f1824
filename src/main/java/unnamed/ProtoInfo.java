/*
 * Holds a message's info object, info string and object array, and decodes an int of flags from
 * the start of the info string. isProto2 and getSyntax answer from bits of those flags.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;

public final class ProtoInfo {
    private final zzafc messageInfo;
    private final String infoString;
    private final Object[] objects;
    private final int flags;

    public ProtoInfo(zzafc messageInfo, String infoString, Object[] objects) {
        this.messageInfo = messageInfo;
        this.infoString = infoString;
        this.objects = objects;
        // The string must be non-empty, and if its first char is 0xD800 or above, a later char
        // below 0xD800 must end the number, or charAt throws.
        char ch = infoString.charAt(0);
        if(ch<'\ud800') {
            this.flags=ch;
        } else {
            // Chars from 0xD800 up carry 13 bits each and continue into the next char.
            int result=ch & 0x1fff;
            int index = 1;
            int shift = 13;

            while(true) {
                int next = index + 1;
                ch = infoString.charAt(index);
                if(ch<'\ud800') {
                    // Example: the chars 0xD801 then 0x0003 give 1 | 3 << 13 = 24577.
                    this.flags=result | ch << shift;
                    return;
                }
                result |= (ch & 0x1fff) << shift;
                shift += 13;
                index = next;
            }
        }
    }

    public final boolean isProto2() {
        return (this.flags & 2) == 2;
    }

    public final zzafc getMessageInfo() {
        return this.messageInfo;
    }

    public final int getSyntax() {
        int flags=this.flags;
        // Bit 0 takes priority over bit 2: flags 5 gives 1, flags 4 gives 3, and flags 2 gives 2.
        return ((flags&1)!=0) ? 1 : ((flags&4)==4) ? 3 : 2;
    }

    public final String getInfoString() {
        return this.infoString;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
