/*
 * Firebase object encoder that writes a single field named clientMetrics, read from a
 * ProtoEncoderDoNotUse instance, into the encoder context. One shared INSTANCE and one descriptor
 * serve every call, and any other object type fails with a ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    private static final FieldDescriptor CLIENTMETRICS_DESCRIPTOR = FieldDescriptor.of("clientMetrics");

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object object, Object context) throws IOException {
        ProtoEncoderDoNotUse protoEncoder = (ProtoEncoderDoNotUse) object;
        ((ObjectEncoderContext) context).add(CLIENTMETRICS_DESCRIPTOR, protoEncoder.getClientMetrics());
    }
}
