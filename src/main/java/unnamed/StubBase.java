/*
 * Abstract subclass of AbstractRxStub that declares nothing further and only adds a type.
 */
package unnamed;

public abstract class StubBase extends AbstractRxStub {
}
