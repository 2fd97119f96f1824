/*
 * Unchecked exception type that adds no fields or constructors to RuntimeException.
 */
package unnamed;

public final class ReferenceFailureException extends RuntimeException {
}
