/*
 * Holds an ElementBuffer and an int array in two mutable public fields.
 */
package unnamed;

public final class ArrayHolder {
    public ElementBuffer buffer;
    public int[] values;
}
