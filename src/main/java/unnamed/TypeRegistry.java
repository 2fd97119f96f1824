/*
 * Reports whether a class is registered and looks up its ComponentDescriptor.
 */
package unnamed;

public interface TypeRegistry {
    ComponentDescriptor getComponent(Class<?> cls);

    boolean isRegistered(Class<?> cls);
}
