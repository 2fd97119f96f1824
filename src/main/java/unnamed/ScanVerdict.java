/*
 * Three outcomes; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum ScanVerdict {
    SUCCESS,
    SKIPPED,
    FALSE_POSITIVE
}
