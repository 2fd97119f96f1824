package unnamed;

import androidx.annotation.Nullable;

public final class SessionHolder {
    @Nullable
    private final AuthSession session;

    public SessionHolder(@Nullable AuthSession session) {
        this.session = session;
    }

    public final boolean isSessionValid() {
        // Needs a non-null session, since a null one is not valid, and both status
        // checks must pass.
        return session != null && session.getStatus().isActive() && session.getStatus().isValid();
    }

    @Nullable
    public final AuthSession getSession() {
        return session;
    }
}
