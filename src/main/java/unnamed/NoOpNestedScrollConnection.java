/*
 * A single shared nested-scroll connection that overrides nothing, so every callback uses the
 * interface defaults.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import org.jetbrains.annotations.NotNull;

public final class NoOpNestedScrollConnection implements NestedScrollConnection {

    @NotNull
    public static final NoOpNestedScrollConnection INSTANCE = new NoOpNestedScrollConnection();
}
