package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

import org.jetbrains.annotations.NotNull;

/**
 * Holder class to hold the the contract and callback object for a given launcher.
 */
public final class ContractCallbackPair {
    /**
     * Creates a pair of the given contract and callback.
     */
    public ContractCallbackPair(@NotNull ActivityResultContract<?, Object> contract, @NotNull ActivityResultCallback<Object> callback) {
        // Both references are stored as given, with no copy and no null check.
        this.callback = callback;
        this.contract = contract;
    }

    /**
     * Returns the stored reference to the ActivityResultCallback.
     *
     * @return ActivityResultCallback
     */
    @NotNull
    public final ActivityResultCallback<Object> getCallback() {
        return callback;
    }

    /**
     * Returns the stored reference to the ActivityResultContract.
     *
     * @return ActivityResultContract
     */
    @NotNull
    public final ActivityResultContract<?, Object> getContract() {
        return contract;
    }

    /**
     * The final fields make a pair unchangeable after construction. The contract's input type
     * stays open because only its Object output reaches the callback.
     */
    @NotNull
    private final ActivityResultCallback<Object> callback;
    @NotNull
    private final ActivityResultContract<?, Object> contract;
}
