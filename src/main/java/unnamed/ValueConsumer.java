/*
 * Abstract callback with a single method that receives one untyped value; subclasses decide what
 * accept does with it.
 */
package unnamed;

public abstract class ValueConsumer {
    public abstract void accept(Object value);
}
