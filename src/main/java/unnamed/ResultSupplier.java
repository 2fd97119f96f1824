/*
 * Single-method interface whose call produces a BufferStorage.
 */
package unnamed;

public interface ResultSupplier {

    BufferStorage call();
}
