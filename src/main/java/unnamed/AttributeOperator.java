/*
 * Four attribute operators: exists, equals, includes and dashmatch.
 */
package unnamed;

public enum AttributeOperator {
    EXISTS,
    EQUALS,
    INCLUDES,
    DASHMATCH;

    private AttributeOperator() {
    }
}
