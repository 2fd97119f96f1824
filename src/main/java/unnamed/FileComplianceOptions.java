/*
 * Holds an owner string and two integer codes as a zzfzp value whose zzb and zzc are fixed at
 * false and null. equals compares through the zzfzp accessors, hashCode mixes the fields with a
 * 1000003 multiplier, and toString maps the codes to names; a zero code sends equals and hashCode
 * into throw null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfzh;
import com.google.android.gms.internal.ads.zzfzp;

public final class FileComplianceOptions extends zzfzp {
    private final String fileOwner;
    private final int fileChecks;
    private final int filePurpose;

    public FileComplianceOptions(String fileOwner, int fileChecks, int filePurpose) {
        this.fileOwner = fileOwner;
        this.fileChecks = fileChecks;
        this.filePurpose = filePurpose;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any zzfzp can compare equal, since only its accessors are read; a null fileOwner throws
        // here.
        if (obj instanceof zzfzp) {
            zzfzp other = (zzfzp) obj;
            if (this.fileOwner.equals(other.zza())) {
                other.zzb();
                int fileChecks = this.fileChecks;
                int otherChecks = other.zzd();
                // throw null raises NullPointerException, reached for a zero code only after the
                // owner matches.
                if (fileChecks == 0) {
                    throw null;
                }
                if (fileChecks == otherChecks) {
                    other.zzc();
                    int filePurpose = this.filePurpose;
                    int otherPurpose = other.zze();
                    if (filePurpose == 0) {
                        throw null;
                    }
                    // 1 is READ_AND_WRITE
                    if (otherPurpose == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Either code being zero makes hashCode throw through throw null.
        int fileChecks = this.fileChecks;
        if (fileChecks != 0) {
            if (this.filePurpose == 0) {
                throw null;
            }
            // Mixes the owner hash, 1237 (Boolean.hashCode(false) for zzb), fileChecks, 0 for the
            // null zzc and a final 1, multiplying by 1000003 between steps.
            return ((((fileChecks ^ ((((this.fileOwner.hashCode() ^ 1000003) * 1000003) ^ 1237) * 1000003)) * 1000003) ^ 0) * 1000003) ^ 1;
        }
        throw null;
    }

    public final String toString() {
        int fileChecks = this.fileChecks;
        String purpose = "null";
        // Codes 1 to 4 name the check level; any other value prints null, and purpose reads
        // READ_AND_WRITE only for 1.
        String checks = fileChecks != 1 ? fileChecks != 2 ? fileChecks != 3 ? fileChecks != 4 ? "null" : "NO_CHECKS" : "SKIP_SECURITY_CHECK" : "SKIP_COMPLIANCE_CHECK" : "ALL_CHECKS";
        if (this.filePurpose == 1) {
            purpose = "READ_AND_WRITE";
        }
        // The summed lengths only size the StringBuilder; the text is the same whatever capacity
        // results.
        int length = GeneralUtils.addLengths(GeneralUtils.addLength(73, this.fileOwner), 52, checks);
        StringBuilder builder = new StringBuilder(purpose.length() + length + 1);
        LogMessageBuilder.appendParts(builder, "FileComplianceOptions{fileOwner=", this.fileOwner, ", hasDifferentDmaOwner=false, fileChecks=", checks);
        return LogMessageBuilder.appendAndFinish(builder, ", multipleProductIdGroupsResolver=null, filePurpose=", purpose, "}");
    }

    @Override // com.google.android.gms.internal.ads.zzfzp
    public final String zza() {
        return this.fileOwner;
    }

    @Override // com.google.android.gms.internal.ads.zzfzp
    public final boolean zzb() {
        return false;
    }

    @Override // com.google.android.gms.internal.ads.zzfzp
    public final zzfzh zzc() {
        return null;
    }

    @Override // com.google.android.gms.internal.ads.zzfzp
    public final int zzd() {
        return this.fileChecks;
    }

    @Override // com.google.android.gms.internal.ads.zzfzp
    public final int zze() {
        return this.filePurpose;
    }
}
