/*
 * Exposes ParcelableCompatCreatorCallbacks as a Parcelable.ClassLoaderCreator, forwarding every
 * create and array call to the wrapped callbacks.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

public final class ParcelableCreatorAdapter implements Parcelable.ClassLoaderCreator {
    private final ParcelableCompatCreatorCallbacks<Object> mCallbacks;

    public ParcelableCreatorAdapter(ParcelableCompatCreatorCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return this.mCallbacks.createFromParcel(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Without a class loader, the callbacks receive null and choose the loader themselves.
        return this.mCallbacks.createFromParcel(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Array creation is delegated as well, so the callbacks decide the element type.
        return this.mCallbacks.newArray(size);
    }
}
