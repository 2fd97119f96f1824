package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.io.Serializable;
import java.util.EnumMap;

public final class EnumMapSerialized implements Serializable {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0L;
    public final EnumMap enumMap;

    public EnumMapSerialized(EnumMap enumMap) {
        this.enumMap = enumMap;
    }

    /**
     * On deserialization this object is replaced by a new c0 built from the stored map.
     */
    public Object readResolve() {
        return new com.google.common.collect.c0(this.enumMap);
    }
}
