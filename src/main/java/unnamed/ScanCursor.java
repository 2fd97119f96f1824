/*
 * Plain mutable holder of three int fields with no methods.
 */
package unnamed;

public final class ScanCursor {

    public int start;
    public int to;
    public int count;

}
