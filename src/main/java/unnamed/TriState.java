/*
 * Four constants: UNKNOWN and NULL alongside TRUE and FALSE.
 */
package unnamed;

public enum TriState {
    UNKNOWN,
    TRUE,
    FALSE,
    NULL,
    ;
}
