/*
 * Single-method interface that supplies a float on demand and takes no arguments.
 */
package unnamed;

public interface FloatSupplier {
    float value();
}
