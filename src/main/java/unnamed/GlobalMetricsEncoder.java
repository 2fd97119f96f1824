/*
 * Encodes a GlobalMetrics object by writing its storage metrics as one field named storageMetrics,
 * whose descriptor is built with tag 1 through withProtobufTag. A single shared INSTANCE is used,
 * since the encoder holds no state.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class GlobalMetricsEncoder implements ObjectEncoder {
    public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();

    private static final FieldDescriptor STORAGEMETRICS_DESCRIPTOR =
    GeneralUtils.withProtobufTag(1, FieldDescriptor.builder("storageMetrics")
    );

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts throw ClassCastException when value is not a GlobalMetrics or context is not
        // an ObjectEncoderContext.
        GlobalMetrics globalMetrics = (GlobalMetrics) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(STORAGEMETRICS_DESCRIPTOR, globalMetrics.getStorageMetricsInternal());
    }
}
