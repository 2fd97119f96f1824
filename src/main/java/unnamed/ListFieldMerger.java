/*
 * Merges list fields of two objects, keeping the target list when it has elements and otherwise
 * adopting the source list object itself.
 */
package unnamed;

import com.google.android.gms.internal.icing.zzdg;

public final class ListFieldMerger extends ListFieldHandler {
    @Override
    public final void makeImmutableAt(long j, Object obj) {
        ((zzdg) FieldAccess.getObject(j, obj)).zzb();
    }

    @Override
    public final void mergeListsAt(long j, Object obj, Object obj2) {
        zzdg target = (zzdg) FieldAccess.getObject(j, obj);
        zzdg source = (zzdg) FieldAccess.getObject(j, obj2);
        int size = target.size();
        int size2 = source.size();
        if (size > 0 && size2 > 0) {
            if (!target.zza()) {
                target = target.zze(size2 + size);
            }
            target.addAll(source);
        }
        // Example: sizes 2 and 3 store a 5-element target list; sizes 0 and 3 store obj2's own
        // list into obj; sizes 2 and 0 keep the target unchanged.
        if (size > 0) {
            source = target;
        }
        FieldAccess.putObject(j, obj, source);
    }
}
