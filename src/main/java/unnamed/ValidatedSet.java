/*
 * Wraps a set so that every method ForwardingSet routes through delegate() first asks the
 * validator. When the validator answers false, the error message is built and passed to
 * CoroutineErrors.reportError, and null is returned instead of the set.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.collect.ForwardingSet;

import java.util.Set;

public final class ValidatedSet extends ForwardingSet {
    private final Set<Object> delegate;
    private final Supplier<String> errorMessage;
    private final Supplier<Boolean> validator;

    public ValidatedSet(Set set, Supplier validator, Supplier errorMessage) {
        this.delegate = set;
        this.validator = validator;
        this.errorMessage = errorMessage;
    }

    /**
     * Unlike the constructor, this rejects a null set, validator or error message.
     */
    public static ValidatedSet of(Set set, Supplier validator, Supplier errorMessage) {
        return new ValidatedSet(Preconditions.checkNotNull(set), Preconditions.checkNotNull(validator), Preconditions.checkNotNull(errorMessage));
    }

    @Override // com.google.common.collect.ForwardingSet
    public final Set<Object> delegate() {
        // Both suppliers are called on each access, so the check reflects current state and the
        // message is built only when the check fails.
        if (this.validator.get().booleanValue()) {
            return this.delegate;
        }
        CoroutineErrors.reportError(this.errorMessage.get());
        return null;
    }

    @Override
    public final int hashCode() {
        // hashCode reads the stored set directly and skips the validator.
        return this.delegate.hashCode();
    }
}
