/*
 * Holds a schema, an info string and an object array. The constructor decodes a flags integer once
 * from the info string's leading chars, and isProto2 and getFieldKind then test bits of it.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

public final class ProtoMessageInfo2 {
  private final zzhb messageSchema;
  private final String infoString;
  private final Object[] objects;
  private final int flags;

  public ProtoMessageInfo2(zzhb messageSchema, String infoString, Object[] objects) {
    this.messageSchema = messageSchema;
    this.infoString = infoString;
    this.objects = objects;
    // infoString must be non-empty, because charAt(0) throws StringIndexOutOfBoundsException on
    // "".
    char first = infoString.charAt(0);
    // A first char below 0xD800 is the whole value. For example, char 3 gives flags 3, so isProto2
    // is true and getFieldKind returns 1.
    if (first < '\ud800') {
      flags = first;
    } else {
      // Otherwise each char from 0xD800 up adds its low 13 bits, placed 13 bits higher each time,
      // until a char below 0xD800 ends the value. For example, 0xE000 followed by 1 gives 0x2000,
      // and getFieldKind returns 2.
      int result = first & 0x1fff;
      int shift = 13;
      int i = 1;
      char ch;
      while (true) {
        int index = i + 1;
        ch = infoString.charAt(i);
        if (ch < '\ud800') {
          break;
        }
        result |= (ch & 0x1fff) << shift;
        shift += 13;
        i = index;
      }
      flags = result | (ch << shift);
    }
  }

  public final zzhb getSchema() {
    return messageSchema;
  }

  public final boolean isProto2() {
    return (flags & 2) == 2;
  }

  public final int getFieldKind() {
    // Bit 1 takes precedence over bit 4.
    if ((flags & 1) != 0) {
      return 1;
    }
    return (flags & 4) == 4 ? 3 : 2;
  }

  public final String getInfoString() {
    return infoString;
  }

  public final Object[] getObjects() {
    return objects;
  }
}
