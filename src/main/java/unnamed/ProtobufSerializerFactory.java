/*
 * Builds message serializers from schema info. The constructor composes a message-info factory
 * from the generated-message factory and, when it can be loaded by reflection,
 * DescriptorMessageInfoFactory, using a default factory otherwise. createSerializer looks up the
 * info for a type and picks a serializer by three checks: whether it is a message set, whether the
 * type is a zzacz subclass (lite) or not (full), and whether its syntax is 1.
 */
package unnamed;

import com.google.android.gms.internal.pal.c;
import com.google.android.gms.internal.pal.d;
import com.google.android.gms.internal.pal.e;
import com.google.android.gms.internal.pal.zzacz;
import com.google.android.gms.internal.pal.zzadg;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;

public final class ProtobufSerializerFactory implements MessageFactory {

  private static final MessageInfoFactory2 FALLBACK_MESSAGE_INFO_FACTORY = new DefaultMessageInfoFactory();
  private final MessageInfoFactory2 messageInfoFactory;

  public ProtobufSerializerFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    GeneratedMessageInfoFactory generatedMessageInfoFactory = GeneratedMessageInfoFactory.getInstance();
    MessageInfoFactory2 messageInfoFactory2;
    // Any exception from loading the class or invoking getInstance selects the fallback instead of
    // failing construction.
    try {
      messageInfoFactory2 =
          (MessageInfoFactory2)
              Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                  .getDeclaredMethod("getInstance")
                  .invoke(null);
    } catch (Exception e) {
      messageInfoFactory2 = FALLBACK_MESSAGE_INFO_FACTORY;
    }

    MessageInfoFactory2[] factories = {generatedMessageInfoFactory, messageInfoFactory2};
    CompositeMessageInfoFactory2 compositeMessageInfoFactory =
        new CompositeMessageInfoFactory2(factories);
    Charset charset = zzadg.a;
    messageInfoFactory = compositeMessageInfoFactory;
  }

  @Override
  public final MessageSerializer createSerializer(Class messageType) {
    e.f(messageType);
    MessageSchemaInfo messageInfo = messageInfoFactory.messageInfoFor(messageType);
    // Message sets get the d serializer built with the default instance: lite types with e.b() and
    // the lite extension registry, all others with e.L() and the full one.
    if (messageInfo.isMessageSet()) {
      if (zzacz.class.isAssignableFrom(messageType)) {
        return new d(
          e.b(),
            ExtensionRegistryProvider.lite(),
            messageInfo.getDefaultInstance());
      } else {
        return new d(
          e.L(),
            ExtensionRegistryProvider.full(),
            messageInfo.getDefaultInstance());
      }
    }

    // For lite types, syntax 1 passes the lite extension registry and any other syntax passes null
    // in that slot.
    if (zzacz.class.isAssignableFrom(messageType)) {
      if (messageInfo.getSyntax() == 1) {
        return c.B(
            messageInfo,
            FieldAccessors.lite(),
            ListFieldAccessors.lite(),
            e.b(),
            ExtensionRegistryProvider.lite(),
            ExtensionSchemaProvider.lite()
        );
      } else {
        return c.B(
            messageInfo,
            FieldAccessors.lite(),
            ListFieldAccessors.lite(),
            e.b(),
            null,
            ExtensionSchemaProvider.lite());
      }
    }

    // Full types follow the same split, but here the fourth argument also changes: e.L() for
    // syntax 1 and e.a() otherwise.
    if (messageInfo.getSyntax() == 1) {
      return c.B(
          messageInfo,
          FieldAccessors.full(),
          ListFieldAccessors.full(),
          e.L(),
          ExtensionRegistryProvider.full(),
          ExtensionSchemaProvider.full());
    } else {
      return c.B(
          messageInfo,
          FieldAccessors.full(),
          ListFieldAccessors.full(),
          e.a(),
          null,
          ExtensionSchemaProvider.full());
    }
  }
}
