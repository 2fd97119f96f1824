package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ForwardingSet;

import java.util.Set;

public final class ValidatedSet extends ForwardingSet {
    private final Set<Object> delegate;
    private final Supplier<String> errorMessage;
    private final Supplier<Boolean> validator;

    public ValidatedSet(Set set, Supplier supplier, Supplier supplier2) {
        this.delegate = set;
        this.validator = supplier;
        this.errorMessage = supplier2;
    }

    /**
     * Unlike the constructor, this rejects a null set or a null supplier.
     */
    public static ValidatedSet of(Set set, Supplier supplier, Supplier supplier2) {
        return new ValidatedSet(Preconditions.checkNotNull(set), Preconditions.checkNotNull(supplier), Preconditions.checkNotNull(supplier2));
    }

    @Override // com.google.common.collect.ForwardingSet
    public final Set<Object> delegate() {
        // Every forwarded call runs the validator first. When it returns false, the error message
        // is reported and null is returned.
        if (this.validator.get().booleanValue()) {
            return this.delegate;
        }
        CoroutineErrors.reportError(this.errorMessage.get());
        return null;
    }

    @Override
    public final int hashCode() {
        // hashCode reads the set directly, so it never runs the validator.
        return this.delegate.hashCode();
    }
}
