/*
 * Extends ListenableFuture and adds no members of its own.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface TypedListenableFuture extends ListenableFuture {
}
