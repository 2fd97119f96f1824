/*
 * Declares an annotation type with no elements, so applying it only marks a declaration.
 */
package unnamed;

public @interface MarkerAnnotation {
}
