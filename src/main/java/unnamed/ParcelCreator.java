/*
 * One Parcelable.Creator serving many types, where the kind chosen at construction decides both
 * what createFromParcel builds and what newArray allocates. Both switches use the same numbering:
 * kinds 0 to 28 each name a type, and the default branch, reached by any other value including
 * negatives, handles RangeDateSelector. Most kinds hand the Parcel to the type's own constructor;
 * the rest read primitives or arrays here, so the writer and this reader must agree exactly on
 * field order and layout.
 */
package unnamed;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.media3.common.DrmInitData;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.session.legacy.MediaDescriptionCompat;
import androidx.media3.session.legacy.MediaMetadataCompat;
import androidx.media3.session.legacy.PlaybackStateCompat;
import androidx.versionedparcelable.ParcelImpl;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.session.PerfSession;
import com.moengage.pushbase.model.action.NavigationAction;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.PlayingTeamsModel;

public final class ParcelCreator implements Parcelable.Creator {

    // Selects which Parcelable type this creator builds.
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

@Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Shared by kinds 24 and 25, which both start with an element count.
        int size;
        switch (this.kind) {
            case 0:
		// The nested value is resolved with this class's class loader, so its type must be
		// loadable through it.
		return new ObservableParcelable(parcel.readParcelable(ParcelCreator.class.getClassLoader()));
            case 1:
		return new Counter(parcel);
            case 2:
                // Kinds 2 and 3 read back a single long and nothing else.
                return new DateValidatorPointBackward(parcel.readLong());
            case 3:
                return new DateValidatorPointForward(parcel.readLong());
            case 4:
                return new DownloadRequest(parcel);
            case 5:
		return new DrmInitData(parcel);
            case 6:
                return new Entry(parcel);
            case 7:
          	// The point starts at the origin only as a placeholder; my_readFromParcel then
          	// overwrites it from the stream.
          	MPPointF point = new MPPointF(0.0f, 0.0f);
          	point.my_readFromParcel(parcel);
          	return point;
            case 8:
          	return new MatchItemModel(parcel);
            case 9:
          	// Kind 8 and kind 9 are two different classes sharing the simple name MatchItemModel,
          	// so the fully qualified name here keeps them apart.
          	return new com.velvino.core.config.model.MatchItemModel(parcel);
            case 10:
          	// Decodes a platform MediaDescription with its own CREATOR, then converts it to the
          	// compat type.
          	return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 11:
          	return new MediaMetadataCompat(parcel);
            case 12:
          	return new NavigationAction(parcel);
            case 13:
          	return new NewsItems(parcel);
            case 14:
          	// The boolean travels as an int and only exactly 1 reads as true, so 0, 2 or -1 all
          	// give false.
          	return new ObservableBoolean(parcel.readInt() == 1);
            case 15:
          	return new ObservableByte(parcel.readByte());
            case 16:
                // The char travels as an int and the cast keeps only its low 16 bits, e.g. 65601
                // (0x10041) becomes 65.
                return new ObservableChar((char) parcel.readInt());
            case 17:
                return new ObservableDouble(parcel.readDouble());
            case 18:
          	return new ObservableFloat(parcel.readFloat());
            case 19:
          	return new ObservableInt(parcel.readInt());
            case 20:
          	return new ObservableLong(parcel.readLong());
            case 21:
          	// Same narrowing for short: an int of 40000 becomes -25536.
          	return new ObservableShort((short) parcel.readInt());
            case 22:
          	return new OfflineSectionsItem(parcel);
            case 23:
          	return new ParcelImpl(parcel);
            case 24:
          	// Layout is a count, then an int array of keys, then a boolean array of values; Parcel
          	// checks each stored array length against the preallocated one, so both must hold
          	// exactly size elements.
          	size = parcel.readInt();
          	SparseBooleanArray booleanArray = new ParcelableSparseBooleanArray(size);
          	int[] booleanKeys = new int[size];
          	boolean[] booleanValues = new boolean[size];
          	parcel.readIntArray(booleanKeys);
          	parcel.readBooleanArray(booleanValues);
          	// Pairs are re-inserted in stream order; a repeated key keeps the later value because
          	// put overwrites.
          	for (int i = 0; i < size; i++) {
            	    booleanArray.put(booleanKeys[i], booleanValues[i]);
          	}
          	return booleanArray;
            case 25:
          	// Same layout as kind 24, with int values in place of booleans.
          	size = parcel.readInt();
          	SparseIntArray intArray = new ParcelableSparseIntArray(size);
          	int[] intKeys = new int[size];
          	int[] intValues = new int[size];
          	parcel.readIntArray(intKeys);
          	parcel.readIntArray(intValues);
          	for (int i = 0; i < size; i++) {
          	    intArray.put(intKeys[i], intValues[i]);
          	}
          	return intArray;
            case 26:
          	return new PerfSession(parcel);
            case 27:
          	return new PlaybackStateCompat(parcel);
            case 28:
          	return new PlayingTeamsModel(parcel);
            default:
          	// Default branch for every kind outside 0 to 28. readValue stores a type tag, so
          	// either Long may come back null; the first one read goes to d and the second to e,
          	// which must follow the order they were written.
          	RangeDateSelector rangeDateSelector = new RangeDateSelector();
          	RangeDateSelector.d(rangeDateSelector, (Long) parcel.readValue(Long.class.getClassLoader()));
          	RangeDateSelector.e(rangeDateSelector, (Long) parcel.readValue(Long.class.getClassLoader()));
          	return rangeDateSelector;
        }
    }

    /**
     * Allocates an array of size nulls whose element type matches what createFromParcel returns
     * for the same kind; a mismatch would make storing results throw ArrayStoreException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ObservableParcelable[size];
            case 1:
                return new Counter[size];
            case 2:
                return new DateValidatorPointBackward[size];
            case 3:
                return new DateValidatorPointForward[size];
            case 4:
                return new DownloadRequest[size];
            case 5:
                return new DrmInitData[size];
            case 6:
                return new Entry[size];
            case 7:
                return new MPPointF[size];
            case 8:
                return new MatchItemModel[size];
            case 9:
                return new com.velvino.core.config.model.MatchItemModel[size];
            case 10:
                return new MediaDescriptionCompat[size];
            case 11:
                return new MediaMetadataCompat[size];
            case 12:
                return new NavigationAction[size];
            case 13:
                return new NewsItems[size];
            case 14:
                return new ObservableBoolean[size];
            case 15:
                return new ObservableByte[size];
            case 16:
                return new ObservableChar[size];
            case 17:
                return new ObservableDouble[size];
            case 18:
                return new ObservableFloat[size];
            case 19:
                return new ObservableInt[size];
            case 20:
                return new ObservableLong[size];
            case 21:
                return new ObservableShort[size];
            case 22:
                return new OfflineSectionsItem[size];
            case 23:
                return new ParcelImpl[size];
            case 24:
                return new ParcelableSparseBooleanArray[size];
            case 25:
                return new ParcelableSparseIntArray[size];
            case 26:
                return new PerfSession[size];
            case 27:
                return new PlaybackStateCompat[size];
            case 28:
                return new PlayingTeamsModel[size];
            default:
                // As in createFromParcel, every kind outside 0 to 28 falls here.
                return new RangeDateSelector[size];
        }
    }
}
