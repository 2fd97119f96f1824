/*
 * Builds a protobuf Schema for a message class from a MessageInfo looked up through a composite
 * factory. The constructor puts the generated-info factory and a shared fallback factory into that
 * composite, in that order. createSchema then takes one of two paths, for message sets and for
 * ordinary messages, and both share the same unknown-field schema source.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqm;
import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.internal.consent_sdk.zzrq;

import java.nio.charset.Charset;

public final class ProtoSchemaFactory implements SchemaFactory {
    /**
     * Shared by every instance as the second entry of the composite.
     */
    private static final MessageInfoFactory fallbackFactory = new MergedLambda(25);
    private final MessageInfoFactory messageInfoFactory;

    public ProtoSchemaFactory() {
        GeneratedInfoFactory generatedFactory = GeneratedInfoFactory.getInstance();
        int flag = RuntimeFlags.flag;
        MessageInfoFactory[] factories = {generatedFactory, ProtoSchemaFactory.fallbackFactory};
        CompositeInfoFactory composite = new CompositeInfoFactory(factories);
        Charset charset = zzqs.a;
        messageInfoFactory = composite;
    }

    public final Schema createSchema(Class c) {
        int libraryFlag = com.google.android.gms.internal.consent_sdk.f.zza;
        if (!zzqm.class.isAssignableFrom(c)) {
            int flag = RuntimeFlags.flag;
        }
        // Both branches below depend on this lookup, and the message-set check chooses between
        // them.
        MessageInfo info = messageInfoFactory.messageInfoFor(c);
        if (!info.isMessageSet()) {
            int flag = RuntimeFlags.flag;
            int holderFlag = FactoryHolder.defaultFlag;
            int supportFlag = SchemaSupport.flag;
            UnknownFieldSchema unknownFields = com.google.android.gms.internal.consent_sdk.f.l();
            // Extensions are left null only when getSyntax returns 2, since 2 - 1 equals 1; for
            // example, 3 gives 2 and so gets the extension schema.
            ExtensionSchema extensions = info.getSyntax() - 1 != 1 ? ExtensionSchemas.get() : null;
            int fieldFlag = FieldSupport.flag;
            return com.google.android.gms.internal.consent_sdk.d.h(info, unknownFields, extensions);
        }
        // Message sets always get an extension schema and are built from the message's default
        // instance.
        int flag = RuntimeFlags.flag;
        UnknownFieldSchema unknownFields = com.google.android.gms.internal.consent_sdk.f.l();
        ExtensionSchema extensions = ExtensionSchemas.get();
        zzrq defaultInstance = info.getDefaultInstance();
        return new com.google.android.gms.internal.consent_sdk.e(unknownFields, extensions, defaultInstance);
    }
}
