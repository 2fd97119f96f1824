/*
 * Shared DefaultFactory instance with no fields or methods of its own.
 */
package unnamed;

public final class DefaultFactoryImpl implements DefaultFactory {
    public static final DefaultFactoryImpl INSTANCE = new DefaultFactoryImpl();
}
