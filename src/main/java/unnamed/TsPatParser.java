/*
 * Parses program association table sections of an MPEG-2 transport stream. For every program PID
 * not yet known to the owner, it registers a new reader wrapping a TransportStreamReader and
 * passes owner.g() + 1 to owner.h. The single scratch buffer is reused for each 4-byte entry.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagb;
import com.google.android.gms.internal.ads.zzaqt;
import com.google.android.gms.internal.ads.zzaqu;
import com.google.android.gms.internal.ads.zzard;
import com.google.android.gms.internal.ads.zzarh;
import com.google.android.gms.internal.ads.zzes;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfi;

public final class TsPatParser implements zzaqt {
    private final zzes scratch;
    public final zzard owner;

    public TsPatParser(zzard owner) {
        this.owner = owner;
        this.scratch = new zzes(new byte[4], 4);
    }

    @Override
    public final void zza(zzfi timestampAdjuster, zzagb extractorOutput, zzarh idGenerator) {
    }

    @Override
    public final void zzb(zzet data) {
        // Entries are parsed only when the first byte read is 0 and the second has its top bit
        // (128) set; otherwise the section is ignored.
        if (data.zzs() == 0 && (data.zzs() & 128) != 0) {
            data.zzk(6);
            // each program entry is 4 bytes long
            int programCount = data.zzd() / 4;
            // Integer division drops leftover bytes; for example, 12 remaining bytes give 3
            // entries.
            for (int i = 0; i < programCount; i++) {
                zzes bits = this.scratch;
                data.zzl(bits, 4);
                // Per the PAT layout, each entry is a 16-bit program number, 3 reserved bits and a
                // 13-bit PID; program number 0 carries the network PID, which is skipped.
                int programNumber = bits.zzj(16);
                bits.zzh(3);
                if (programNumber == 0) {
                    bits.zzh(13);
                } else {
                    int pid = bits.zzj(13);
                    zzard owner = this.owner;
                    // PIDs already present keep their reader, so repeated tables add no duplicates
                    // and are not counted twice.
                    if (owner.c().get(pid) == null) {
                        zzaqu reader = new zzaqu(new TransportStreamReader(owner, pid));
                        owner.c().put(pid, reader);
                        owner.h(owner.g() + 1);
                    }
                }
            }
            zzard owner = this.owner;
            // Removes the mapping for PID 0, which is the PAT's own PID in a transport stream.
            owner.c().remove(0);
        }
    }


}
