/*
 * Abstract subclass of ByteDigitReader that declares no members.
 */
package unnamed;

public abstract class AbstractByteDigitReader extends ByteDigitReader {
}
