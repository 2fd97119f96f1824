/*
 * Holds one shared MemoryDataStoreFactory, created when the class initializes.
 */
package unnamed;

import com.google.api.client.util.store.MemoryDataStoreFactory;

public abstract class MemoryDataStores {

    public static final MemoryDataStoreFactory memoryDataStoreFactory = new MemoryDataStoreFactory();

}
