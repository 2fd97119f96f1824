/*
 * Concrete subclass of Utf8Validator with no members of its own.
 */
package unnamed;

public final class ProtoFrameStub extends Utf8Validator {
}
