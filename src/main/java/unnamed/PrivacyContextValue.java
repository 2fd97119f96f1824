/*
 * Immutable value holder for an optional ExternalPRequestContext; equality, hashing and the text
 * form depend only on that one field.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ExternalPRequestContext;
import com.google.android.datatransport.cct.internal.ExternalPrivacyContext;

public final class PrivacyContextValue extends ExternalPrivacyContext {
    private final ExternalPRequestContext prequest;

    public PrivacyContextValue(ExternalPRequestContext prequest) {
        this.prequest = prequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ExternalPrivacyContext is compared through its getPrequest result, so an instance of
        // another subclass can equal this one. Two null prequests count as equal.
        if (obj instanceof ExternalPrivacyContext) {
            ExternalPrivacyContext externalPrivacyContext = (ExternalPrivacyContext) obj;
            ExternalPRequestContext externalPRequestContext = this.prequest;
            if (externalPRequestContext != null) {
                return externalPRequestContext.equals(externalPrivacyContext.getPrequest());
            } else if (externalPrivacyContext.getPrequest() == null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final ExternalPRequestContext getPrequest() {
        return this.prequest;
    }

    @Override
    public final int hashCode() {
        ExternalPRequestContext externalPRequestContext = this.prequest;
        // A null prequest hashes as 0, so the result is 0 ^ 1000003 = 1000003. Equal prequests
        // give equal hashes, which keeps hashCode consistent with equals.
        return (externalPRequestContext == null ? 0 : externalPRequestContext.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }
}
