/*
 * Holds one value whose form depends on kind: kind 0 keeps a CharSequence and every other kind
 * keeps a byte array, and each accessor switches on kind to convert between the two. Content must
 * match kind, or the casts throw ClassCastException.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Content held either as text (kind 0, encoded as UTF-16) or as raw UTF-8 bytes.
 */
public final class EncodedContent extends ContentData {

    public final int kind;
    public Object content;

    public EncodedContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final byte[] getBytes2() {
        switch (kind) {
            case 0:
                // Java's UTF-16 charset writes a byte-order mark first, so "ab" becomes 6 bytes: 2
                // for the mark plus 2 per char.
                return ((CharSequence) content).toString().getBytes(Charset.forName("UTF-16"));
            default:
                return (byte[])content;
        }
    }

    @Override
    public final CharSequence getText() {
        switch (kind) {
            case 0:
                return (CharSequence) content;
            default:
                return new String((byte[])content, Charset.forName("UTF-8"));
        }
    }

    @Override
    public final TextEncoding getEncoding() {
        switch (kind) {
            case 0:
                return TextEncoding.UTF_16;
            default:
                return TextEncoding.UTF_8;
        }
    }

    @Override
    public final int getLength() {
        // Units differ by kind: chars for text, bytes otherwise, so "é" counts 1 as text but 2 as
        // UTF-8 bytes.
        switch (kind) {
            case 0:
                return ((CharSequence) content).length();
            default:
                return ((byte[])content).length;
        }
    }
}
