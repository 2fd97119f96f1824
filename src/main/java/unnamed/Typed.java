package unnamed;

/**
 * Describes an object with a type property.
 */
public interface Typed {

    /**
     * Returns the type of this object.
     */
    int getType();

}
