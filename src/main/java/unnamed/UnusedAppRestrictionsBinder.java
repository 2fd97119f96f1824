/*
 * Exposes an unused-app-restrictions backport service over Binder. Each incoming
 * permission-revocation query gets its binder callback wrapped and is passed to the service held
 * at construction.
 */
package unnamed;

import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService;
import androidx.core.content.UnusedAppRestrictionsBackportCallback;
import androidx.core.content.UnusedAppRestrictionsBackportService;

public final class UnusedAppRestrictionsBinder extends IUnusedAppRestrictionsBackportService.Stub {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsBinder(UnusedAppRestrictionsBackportService unusedAppRestrictionsBackportService) {
        this.service = unusedAppRestrictionsBackportService;
    }

    @Override // androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService
    public final void isPermissionRevocationEnabledForApp(IUnusedAppRestrictionsBackportCallback iUnusedAppRestrictionsBackportCallback) {
        // A null callback leaves the service no way to reply, so the query is dropped silently.
        if (iUnusedAppRestrictionsBackportCallback == null) {
            return;
        }
        // Wrapping lets the service answer through the public callback type, which relays the
        // result over the caller's binder interface.
        this.service.isPermissionRevocationEnabled(new UnusedAppRestrictionsBackportCallback(iUnusedAppRestrictionsBackportCallback));
    }
}
