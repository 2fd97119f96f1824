/*
 * Passes its string to StringWrapperBase and adds no behavior of its own.
 */
package unnamed;

public final class NamedStringWrapper extends StringWrapperBase {
    public NamedStringWrapper(String str) {
        super(str);
    }
}
