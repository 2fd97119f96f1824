/*
 * Maps a message class to a Schema. The constructor combines a generated provider with a shared
 * fallback provider into one composite. messageInfoFor asks that composite for the class's
 * MessageInfo and then picks a build path by wire format. Message-set classes get d, built from an
 * unknown-field schema, an extension schema and the default instance. The rest go through c.t,
 * whose extension schema depends on the syntax value.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfu;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzhb;

import java.nio.charset.Charset;

public final class MessageInfoFactory3 implements MessageInfoFactoryContract {
    /**
     * One fallback provider, created with argument 6, is shared by every instance.
     */
    private static final MessageInfoProvider fallbackProvider = new DefaultMessageInfoProvider(6);
    private final MessageInfoProvider messageInfoProvider;

    public MessageInfoFactory3() {
        GeneratedMessageInfoProvider generatedProvider = GeneratedMessageInfoProvider.getInstance();
        int runtimeMarker = ProtoRuntime.initMarker;
        // The generated provider is listed ahead of the fallback in the composite's array.
        MessageInfoProvider[] messageInfoProviderArray = new MessageInfoProvider[]{generatedProvider, fallbackProvider};
        CompositeMessageInfoProvider compositeProvider = new CompositeMessageInfoProvider(messageInfoProviderArray);
        Charset charset = zzga.a;
        this.messageInfoProvider = compositeProvider;
    }

    public final Schema messageInfoFor(Class messageClass) {
        int schemaMarker = com.google.android.gms.internal.play_billing.e.zza;
        if (!zzfu.class.isAssignableFrom(messageClass)) {
            int runtimeMarker = ProtoRuntime.initMarker;
        }
        MessageInfo messageInfo = this.messageInfoProvider.getMessageInfo(messageClass);
        if (!messageInfo.isMessageSetWireFormat()) {
            int runtimeMarker = ProtoRuntime.initMarker;
            int instanceMarker = NewInstanceSchemas.initMarker;
            int listMarker = ListFieldSchemas.initMarker;
            UnknownFieldSchema unknownFieldSchema = com.google.android.gms.internal.play_billing.e.l();
            // only syntax values other than 2 get an extension schema
            ExtensionSchema extensionSchema = messageInfo.getSyntax() - 1 != 1 ? ExtensionSchemas.getSchema() : null;
            int mapMarker = MapFieldSchemas.initMarker;
            // Worked example: getSyntax() 2 gives 2 - 1 = 1, so extensionSchema is null;
            // getSyntax() 1 gives 0, so it is ExtensionSchemas.getSchema().
            return com.google.android.gms.internal.play_billing.c.t(messageInfo, unknownFieldSchema, extensionSchema);
        }
        int runtimeMarker = ProtoRuntime.initMarker;
        UnknownFieldSchema unknownFieldSchema = com.google.android.gms.internal.play_billing.e.l();
        // Unlike the other path, the message-set path fetches an extension schema whatever the
        // syntax.
        ExtensionSchema extensionSchema = ExtensionSchemas.getSchema();
        zzhb defaultInstance = messageInfo.getDefaultInstance();
        return new com.google.android.gms.internal.play_billing.d(unknownFieldSchema, extensionSchema, defaultInstance);
    }
}
