/*
 * Concrete subclass of BaseImpl that adds nothing and inherits all its behavior.
 */
package unnamed;

public final class DefaultImpl extends BaseImpl {}
