/*
 * Builds the IllegalArgumentException reported when two entries share a key. Its message has the
 * form "Multiple entries with same key: k=v1 and k=v2".
 */
package unnamed;

public final class DuplicateKeyErrorFactory {
    private final Object firstValue;
    private final Object key;
    private final Object secondValue;

    public DuplicateKeyErrorFactory(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    public final IllegalArgumentException createDuplicateKeyException() {
        Object obj = this.secondValue;
        Object obj2 = this.firstValue;
        Object obj3 = this.key;
        // The key is converted to text twice, once for each half of the message. String.valueOf
        // turns null into "null".
        String valueOf = String.valueOf(obj3);
        String valueOf2 = String.valueOf(obj2);
        String valueOf3 = String.valueOf(obj3);
        String valueOf4 = String.valueOf(obj);
        // The capacity adds the lengths of the four strings to the constants 33, 5 and 1. These
        // constants match the fixed text: the 32-character prefix plus "=", then " and ", then the
        // second "=". For key "a" with values "1" and "2", the message has 43 characters.
        StringBuilder sb = new StringBuilder(LogMessageBuilder2.addLengths(valueOf.length(), 33, valueOf2.length(), 5, valueOf3.length()) + 1 + valueOf4.length());
        LogMessageBuilder.appendAll(sb, "Multiple entries with same key: ", valueOf, "=", valueOf2);
        return new IllegalArgumentException(LogMessageBuilder.appendAllToString(sb, " and ", valueOf3, "=", valueOf4));
    }
}
