/*
 * Parses one table section from zzet data and sets up a payload reader for each newly listed
 * stream on the owner; zza does nothing. After checking that the first value read is 2 and the
 * second has bit 128 set, it reads a program id and two header fields, then walks 5-byte stream
 * entries. Each entry has a descriptor loop that classifies the stream and may collect a label or
 * a list of label entries. New pids get a reader from owner.b().zzb, are flagged in owner.d() and
 * owner.e(), and are initialised and stored in owner.c().
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.gms.internal.ads.zzagb;
import com.google.android.gms.internal.ads.zzaqt;
import com.google.android.gms.internal.ads.zzard;
import com.google.android.gms.internal.ads.zzare;
import com.google.android.gms.internal.ads.zzarf;
import com.google.android.gms.internal.ads.zzarh;
import com.google.android.gms.internal.ads.zzari;
import com.google.android.gms.internal.ads.zzes;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfi;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class TransportStreamReader implements zzaqt {
    public final zzard owner;
    /**
     * Five-byte scratch, reused for every header group taken through data.zzl; it is sized for the
     * largest group, the five-byte stream entry header.
     */
    private final zzes sectionBuffer;
    /**
     * Maps keyed by elementary pid, cleared at the start of each parse; selectedPids maps each pid
     * to itself.
     */
    private final SparseArray payloadReaders;
    private final SparseIntArray selectedPids;
    private final int pid;

    public TransportStreamReader(zzard owner, int pid) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.sectionBuffer = new zzes(new byte[5], 5);
        this.payloadReaders = new SparseArray();
        this.selectedPids = new SparseIntArray();
        this.pid = pid;
    }

    @Override
    public final void zza(zzfi adjuster, zzagb extractorOutput, zzarh idGenerator) {
    }

    @Override
    public final void zzb(zzet data) {
        // Any first value other than 2 returns before any state changes.
        if (data.zzs() != 2) {
            return;
        }
        // Taken before parsing, so every new reader is initialised with the owner's first zzfi
        // entry.
        zzfi firstEntry = (zzfi) this.owner.a().get(0);
        if ((data.zzs() & 128) == 0) {
            return;
        }
        data.zzk(1);
        int programId = data.zzt();
        data.zzk(3);
        zzes buffer = this.sectionBuffer;
        data.zzl(buffer, 2);
        buffer.zzh(3);
        // The 13 bits after 3 skipped go to owner.j; the next 12 bits, after 4 skipped, are passed
        // to data.zzk before the entry loop.
        this.owner.j(buffer.zzj(13));
        data.zzl(buffer, 2);
        buffer.zzh(4);
        data.zzk(buffer.zzj(12));
        // Clearing here keeps readers from a previous section out of the registration loop below.
        this.payloadReaders.clear();
        this.selectedPids.clear();
        // remaining starts at data.zzd() and drops by infoLength plus 5 per entry, so an entry
        // with infoLength 6 uses 11; the loop ends once it reaches zero or below.
        int remaining = data.zzd();
        while (remaining > 0) {
            // Each entry header is 40 bits: 8 for streamType, 3 skipped, 13 for elementaryPid, 4
            // skipped and 12 for infoLength.
            data.zzl(buffer, 5);
            int streamType = buffer.zzj(8);
            buffer.zzh(3);
            int elementaryPid = buffer.zzj(13);
            buffer.zzh(4);
            int infoLength = buffer.zzj(12);
            int start = data.zzg();
            int end = start + infoLength;
            String label = null;
            ArrayList entries = null;
            // Stays -1 unless a recognised tag sets it; when several descriptors set it, the last
            // one in the entry wins.
            int descriptorType = -1;
            int labelType = 0;
            while (data.zzg() < end) {
                int tag = data.zzs();
                int length = data.zzs();
                int next = data.zzg() + length;
                // A descriptor whose declared length runs past end stops the descriptor loop;
                // data.zzh(end) is still called afterwards, whatever the loop consumed.
                if (next > end) {
                    break;
                }
                if (tag == 5) {
                    // The long from zzz is compared with four constants, each choosing a
                    // descriptorType; an unmatched value leaves descriptorType as it was.
                    long formatId = data.zzz();
                    if (formatId != 1094921523L) {
                        if (formatId == 1161904947L) {
                            descriptorType = 135;
                        } else if (formatId == 1094921524L) {
                            descriptorType = 172;
                        } else if (formatId == 1212503619L) {
                            descriptorType = 36;
                        }
                    } else {
                        descriptorType = 129;
                    }
                } else if (tag != 106) {
                    if (tag == 122) {
                        descriptorType = 135;
                    } else if (tag == 127) {
                        // Only extension values 21, 14 and 33 are mapped; any other keeps the
                        // previous descriptorType.
                        int extensionTag = data.zzs();
                        if (extensionTag == 21) {
                            descriptorType = 172;
                        } else if (extensionTag == 14) {
                            descriptorType = 136;
                        } else if (extensionTag == 33) {
                            descriptorType = 139;
                        }
                    } else if (tag == 123) {
                        descriptorType = 138;
                    } else if (tag == 10) {
                        // Sets a trimmed label and its type but does not touch descriptorType.
                        label = data.zzK(3, StandardCharsets.UTF_8).trim();
                        labelType = data.zzs();
                    } else if (tag == 89) {
                        // Replaces entries with a fresh list and keeps adding a zzare of trimmed
                        // label, one type value and 4 raw bytes until zzg() reaches next.
                        entries = new ArrayList();
                        while (data.zzg() < next) {
                            String entryLabel = data.zzK(3, StandardCharsets.UTF_8).trim();
                            int entryType = data.zzs();
                            byte[] bytes = new byte[4];
                            data.zzm(bytes, 0, 4);
                            entries.add(new zzare(entryLabel, entryType, bytes));
                        }
                        descriptorType = 89;
                    } else if (tag == 111) {
                        descriptorType = 257;
                    }
                } else {
                    descriptorType = 129;
                }
                // zzk gets next minus zzg(), the part of this descriptor the branches above did
                // not read, so the next tag is taken from where this descriptor ends.
                data.zzk(next - data.zzg());
            }
            data.zzh(end);
            // Arrays.copyOfRange keeps the entry's own bytes from start to end of zzi(), so later
            // writes to data's array do not change this zzarf.
            zzarf info = new zzarf(descriptorType, label, labelType, entries, Arrays.copyOfRange(data.zzi(), start, end));
            // For stream types 6 and 5 the descriptor-derived value replaces streamType, so an
            // entry with no recognised descriptor passes -1 to zzb.
            if (streamType == 6 || streamType == 5) {
                streamType = info.zza;
            }
            remaining -= infoLength + 5;
            // Pids already flagged in owner.d() are skipped, so a repeated section does not create
            // a second reader.
            if (!this.owner.d().get(elementaryPid)) {
                zzari reader = this.owner.b().zzb(streamType, info);
                this.selectedPids.put(elementaryPid, elementaryPid);
                this.payloadReaders.put(elementaryPid, reader);
            }
        }
        // Registration runs only after the whole section is read: each selected pid is flagged in
        // owner.d() and owner.e(), and a non-null reader gets a new zzarh with the program id,
        // that pid and 8192, then is stored in owner.c().
        int size = this.selectedPids.size();
        for (int i = 0; i < size; i++) {
            int keyAt = this.selectedPids.keyAt(i);
            int valueAt = this.selectedPids.valueAt(i);
            this.owner.d().put(keyAt, true);
            this.owner.e().put(valueAt, true);
            zzari reader = (zzari) this.payloadReaders.valueAt(i);
            // zzb may return null; such pids are still flagged but get no entry in owner.c().
            if (reader != null) {
                zzarh idGenerator = new zzarh(programId, keyAt, 8192);
                reader.zza(firstEntry, this.owner.f(), idGenerator);
                this.owner.c().put(valueAt, reader);
            }
        }
        // Removed after registration, so even when the section lists this reader's own pid, no
        // entry for it remains in owner.c().
        this.owner.c().remove(this.pid);
        this.owner.h(0);
        // owner.f().zzv() and owner.i() run only once owner.g() reports 0 after owner.h(0).
        if (this.owner.g() == 0) {
            this.owner.f().zzv();
            this.owner.i();
        }
    }
}
