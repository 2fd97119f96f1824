/*
 * Supplies many unrelated orderings through one Comparator type, chosen by the int given at
 * construction. compare switches on that int and casts both arguments to the type the mode
 * expects, so any other type throws ClassCastException. Twelve shared instances cover modes 0 to
 * 6, 10 to 13 and 23; other modes need new instances. Several modes compare byte sequences as
 * unsigned values and then by an int from each object. Any mode outside 0 to 28 falls to the
 * default, which orders Map.Entry values by key.
 */
package unnamed;

import com.google.android.gms.analytics.zzj;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaay;
import com.google.android.gms.internal.ads.zzaow;
import com.google.android.gms.internal.ads.zzavq;
import com.google.android.gms.internal.ads.zzbfy;
import com.google.android.gms.internal.ads.zzftm;
import com.google.android.gms.internal.auth.zzef;
import com.google.android.gms.internal.fido.zzgx;
import com.google.android.gms.internal.icing.zzcf;
import com.google.android.gms.internal.pal.zzaby;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

/* Comparator whose ordering is selected by a mode number. */
public final class ElementComparator implements Comparator {
    public static final ElementComparator NEGATIVE_ONE_FIRST = new ElementComparator(0);
    public static final ElementComparator ITEM_DEFAULT = new ElementComparator(1);
    public static final ElementComparator ITEM_DEFAULT_SECOND = new ElementComparator(2);
    public static final ElementComparator ITEM_ALTERNATE = new ElementComparator(3);
    public static final ElementComparator ITEM_ALTERNATE_SECOND = new ElementComparator(4);
    public static final ElementComparator ITEM_ALTERNATE_THIRD = new ElementComparator(5);
    public static final ElementComparator ITEM_DEFAULT_THIRD = new ElementComparator(6);
    public static final ElementComparator BY_SCORE = new ElementComparator(10);
    public static final ElementComparator BY_INDEX = new ElementComparator(11);
    public static final ElementComparator RANGE_KEY_ORDER = new ElementComparator(12);
    public static final ElementComparator LONG_FIELD_ORDER = new ElementComparator(13);
    public static final ElementComparator DOUBLE_DESCENDING_THEN_LONG = new ElementComparator(23);
    /**
     * Selects the branch taken in compare; it is set only in the constructor.
     */
    public final int mode;

    public ElementComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            // Orders Integers ascending, with -1 placed before every other value. For example, [3,
            // -1, 1] sorts to [-1, 1, 3], and two -1 values compare equal.
            case 0: {
                Integer leftValue = (Integer) left;
                Integer rightValue = (Integer) right;
                int i = zzaay.zzb;
                if (leftValue.intValue() == -1) {
                    if (rightValue.intValue() == -1) {
                        return 0;
                    }
                    return -1;
                }
                if (rightValue.intValue() == -1) {
                    return 1;
                }
                return leftValue.intValue() - rightValue.intValue();
            }
            // Modes 1, 2 and 6 all use SortableItem.compareDefault, and modes 3 to 5 all use
            // compareAlternate. Their separate numbers only give distinct instances.
            case 1:
                return SortableItem.compareDefault((SortableItem) left, (SortableItem) right);
            case 2:
                return SortableItem.compareDefault((SortableItem) left, (SortableItem) right);
            case 3:
                return SortableItem.compareAlternate((SortableItem) left, (SortableItem) right);
            case 4:
                return SortableItem.compareAlternate((SortableItem) left, (SortableItem) right);
            case 5:
                return SortableItem.compareAlternate((SortableItem) left, (SortableItem) right);
            case 6:
                return SortableItem.compareDefault((SortableItem) left, (SortableItem) right);
            // Orders first by the ValueKind each value maps to, in enum order. Within a kind,
            // ordinals 0 to 3 use the natural order of Boolean, String, Long or Double. Any other
            // kind reaches throw null, which raises NullPointerException.
            case 7: {
                ValueKind leftKind = ValueKind.fromValue(left);
                ValueKind rightKind = ValueKind.fromValue(right);
                if (leftKind != rightKind) {
                    return leftKind.compareTo(rightKind);
                }
                int ordinal = leftKind.ordinal();
                if (ordinal == 0) {
                    return ((Boolean) left).compareTo((Boolean) right);
                }
                if (ordinal == 1) {
                    return ((String) left).compareTo((String) right);
                }
                if (ordinal == 2) {
                    return ((Long) left).compareTo((Long) right);
                }
                if (ordinal == 3) {
                    return ((Double) left).compareTo((Double) right);
                }
                throw null;
            }
            case 8:
                // Modes 8 and 22 and the default all order Map.Entry values by their String keys,
                // so keys of another type throw ClassCastException.
                return ((String) ((Map.Entry) left).getKey()).compareTo((String) ((Map.Entry) right).getKey());
            case 9: {
                // Compares byte by byte as unsigned values, so & 255 turns 0xFF into 255 and it
                // sorts after 0x01. When either side runs out, the ints from zzd decide. A value
                // matching the start of a longer one therefore sorts first only if its zzd is
                // smaller.
                zzaby leftString = (zzaby) left;
                zzaby rightString = (zzaby) right;
                ByteIteratorA leftBytes = new ByteIteratorA(leftString);
                ByteIteratorA rightBytes = new ByteIteratorA(rightString);
                while (leftBytes.hasNext() && rightBytes.hasNext()) {
                    int result = Integer.valueOf(leftBytes.nextByte() & 255).compareTo(Integer.valueOf(rightBytes.nextByte() & 255));
                    if (result != 0) {
                        return result;
                    }
                }
                return Integer.valueOf(leftString.zzd()).compareTo(Integer.valueOf(rightString.zzd()));
            }
            case 10:
                // Float.compare, unlike <, places NaN above every other value and -0.0 below 0.0.
                return Float.compare(((SortableValue) left).score, ((SortableValue) right).score);
            case 11:
                return ((SortableValue) left).index - ((SortableValue) right).index;
            case 12:
                return RangeKey.compare((RangeKey) left, (RangeKey) right);
            case 13:
                // Ascending by the long field zzb, using Long.compare so no subtraction is
                // involved.
                return Long.compare(((zzaow) left).zzb, ((zzaow) right).zzb);
            case 14: {
                // Orders byte arrays by length only, so arrays of equal length compare as 0
                // whatever they contain.
                byte[] leftArray = (byte[]) left;
                byte[] rightArray = (byte[]) right;
                return leftArray.length - rightArray.length;
            }
            case 15: {
                // Walks both zza arrays while both have a byte at the position, comparing the ints
                // zzavq.zzg makes from zzb(position). The first difference decides. Otherwise the
                // shorter array sorts first, so a two-byte value matching the start of a
                // three-byte one gives -1.
                zzavq leftBytes = (zzavq) left;
                zzavq rightBytes = (zzavq) right;
                int position = 0;
                while (true) {
                    byte[] leftData = leftBytes.zza;
                    if (position < leftData.length && position < rightBytes.zza.length) {
                        int result = Integer.compare(zzavq.zzg(leftBytes.zzb(position)), zzavq.zzg(rightBytes.zzb(position)));
                        if (result != 0) {
                            return result;
                        }
                        position++;
                    } else {
                        return Integer.compare(leftData.length, rightBytes.zza.length);
                    }
                }
            }
            case 16: {
                // Subtracts the c fields first. Only on a tie does it compare the a fields with
                // Long.compare.
                zzbfy leftEntry = (zzbfy) left;
                zzbfy rightEntry = (zzbfy) right;
                int difference = leftEntry.c - rightEntry.c;
                if (difference != 0) {
                    return difference;
                }
                return Long.compare(leftEntry.a, rightEntry.a);
            }
            case 17: {
                // Same unsigned byte walk as mode 9, but using Integer.compare and breaking ties
                // with zzc.
                zzcf leftString = (zzcf) left;
                zzcf rightString = (zzcf) right;
                ByteIteratorB leftBytes = new ByteIteratorB(leftString);
                ByteIteratorB rightBytes = new ByteIteratorB(rightString);
                while (leftBytes.hasNext() && rightBytes.hasNext()) {
                    int result = Integer.compare(leftBytes.nextByte() & 255, rightBytes.nextByte() & 255);
                    if (result != 0) {
                        return result;
                    }
                }
                return Integer.compare(leftString.zzc(), rightString.zzc());
            }
            case 18: {
                // Same unsigned byte walk and zzd tie-break as mode 9, for zzef values.
                zzef leftString = (zzef) left;
                zzef rightString = (zzef) right;
                ByteIteratorC leftBytes = new ByteIteratorC(leftString);
                ByteIteratorC rightBytes = new ByteIteratorC(rightString);
                while (leftBytes.hasNext() && rightBytes.hasNext()) {
                    int result = Integer.valueOf(leftBytes.nextByte() & 255).compareTo(Integer.valueOf(rightBytes.nextByte() & 255));
                    if (result != 0) {
                        return result;
                    }
                }
                return Integer.valueOf(leftString.zzd()).compareTo(Integer.valueOf(rightString.zzd()));
            }
            case 19:
                // Orders by each object's canonical class name, so two instances of one class
                // always compare as 0.
                return ((zzj) left).getClass().getCanonicalName().compareTo(((zzj) right).getClass().getCanonicalName());
            case 20: {
                // Same kind-then-value scheme as mode 7, keyed by ScalarKind.
                ScalarKind leftKind = ScalarKind.fromValue(left);
                ScalarKind rightKind = ScalarKind.fromValue(right);
                if (leftKind != rightKind) {
                    return leftKind.compareTo(rightKind);
                }
                int ordinal = leftKind.ordinal();
                if (ordinal == 0) {
                    return ((Boolean) left).compareTo((Boolean) right);
                }
                if (ordinal == 1) {
                    return ((String) left).compareTo((String) right);
                }
                if (ordinal == 2) {
                    return ((Long) left).compareTo((Long) right);
                }
                if (ordinal == 3) {
                    return ((Double) left).compareTo((Double) right);
                }
                throw null;
            }
            case 21:
                // This mode never returns a result. A null left with a null right throws
                // NullPointerException from requireNonNull; every other input throws
                // ClassCastException.
                if (left == null) {
                    Objects.requireNonNull(right);
                    throw new ClassCastException();
                }
                throw new ClassCastException();
            case 22:
                return ((String) ((Map.Entry) left).getKey()).compareTo((String) ((Map.Entry) right).getKey());
            case 23: {
                zzftm leftItem = (zzftm) left;
                zzftm rightItem = (zzftm) right;
                // The arguments are swapped in Double.compare so larger zze values sort first.
                // Equal zze values fall back to ascending zzd. So (0.9, 5) sorts before (0.5, 1),
                // and (0.5, 1) before (0.5, 2).
                int result = Double.compare(rightItem.zze(), leftItem.zze());
                if (result != 0) {
                    return result;
                }
                return Long.compare(leftItem.zzd(), rightItem.zzd());
            }
            case 24: {
                ActivityTransition leftTransition = (ActivityTransition) left;
                ActivityTransition rightTransition = (ActivityTransition) right;
                // checkNotNull throws before anything is read from a null argument. The order is
                // activity type ascending, then transition type ascending.
                Preconditions.checkNotNull(leftTransition);
                Preconditions.checkNotNull(rightTransition);
                int activityType = leftTransition.getActivityType();
                int activityType2 = rightTransition.getActivityType();
                if (activityType != activityType2) {
                    return activityType < activityType2 ? -1 : 1;
                }
                int transitionType = leftTransition.getTransitionType();
                int transitionType2 = rightTransition.getTransitionType();
                if (transitionType == transitionType2) {
                    return 0;
                }
                return transitionType >= transitionType2 ? 1 : -1;
            }
            case 25: {
                // Same unsigned byte walk and zzd tie-break as mode 9, for zzgx values.
                zzgx leftString = (zzgx) left;
                zzgx rightString = (zzgx) right;
                ByteIteratorD leftBytes = new ByteIteratorD(leftString);
                ByteIteratorD rightBytes = new ByteIteratorD(rightString);
                while (leftBytes.hasNext() && rightBytes.hasNext()) {
                    int result = Integer.valueOf(leftBytes.nextByte() & 255).compareTo(Integer.valueOf(rightBytes.nextByte() & 255));
                    if (result != 0) {
                        return result;
                    }
                }
                return Integer.valueOf(leftString.zzd()).compareTo(Integer.valueOf(rightString.zzd()));
            }
            case 26:
                // Uses the natural ordering of the left value; a left value that is not Comparable
                // throws ClassCastException.
                return ((Comparable) left).compareTo((Comparable) right);
            case 27: {
                DetectedActivity leftActivity = (DetectedActivity) left;
                DetectedActivity rightActivity = (DetectedActivity) right;
                Preconditions.checkNotNull(leftActivity);
                Preconditions.checkNotNull(rightActivity);
                // The right confidence is compared against the left, so higher confidence sorts
                // first: 80 comes before 40. Equal confidence falls back to ascending activity
                // type.
                int result = Integer.valueOf(rightActivity.getConfidence()).compareTo(Integer.valueOf(leftActivity.getConfidence()));
                return result == 0 ? Integer.valueOf(leftActivity.getType()).compareTo(Integer.valueOf(rightActivity.getType())) : result;
            }
            case 28: {
                // Same kind-then-value scheme as mode 7, keyed by TagType.
                TagType leftType = TagType.fromValue(left);
                TagType rightType = TagType.fromValue(right);
                if (leftType != rightType) {
                    return leftType.compareTo(rightType);
                }
                int ordinal = leftType.ordinal();
                if (ordinal == 0) {
                    return ((Boolean) left).compareTo((Boolean) right);
                }
                if (ordinal == 1) {
                    return ((String) left).compareTo((String) right);
                }
                if (ordinal == 2) {
                    return ((Long) left).compareTo((Long) right);
                }
                if (ordinal == 3) {
                    return ((Double) left).compareTo((Double) right);
                }
                throw null;
            }
            // Reached by negative modes and by modes above 28. Modes 8 and 22 give the same order.
            default:
                return ((String) ((Map.Entry) left).getKey()).compareTo((String) ((Map.Entry) right).getKey());
        }
    }
}
