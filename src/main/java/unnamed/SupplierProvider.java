package unnamed;

import com.google.common.base.Supplier;

/**
 * Chosen once at class load. Catching Throwable means linkage errors such as NoClassDefFoundError
 * also select supplier 3.
 */
public abstract class SupplierProvider {
    private static final Supplier<ProvidedService> SUPPLIER;

    static {
        IndexedSupplier supplier;
        // falls back to the alternative supplier when the probe class cannot be created
        try {
            new ImplementationProbe();
            supplier = new IndexedSupplier(1);
        } catch (Throwable unused) {
            supplier = new IndexedSupplier(3);
        }
        SUPPLIER = supplier;
    }

    public static ProvidedService getInstance() {
        return SUPPLIER.get();
    }
}
