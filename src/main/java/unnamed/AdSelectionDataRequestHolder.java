/*
 * Exposes one companion instance, created once when the class loads, as a public static constant.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.GetAdSelectionDataRequest$Ext14Impl$Companion;

import org.jetbrains.annotations.NotNull;

public abstract class AdSelectionDataRequestHolder {
    @NotNull
    public static final GetAdSelectionDataRequest$Ext14Impl$Companion Companion = new GetAdSelectionDataRequest$Ext14Impl$Companion(null);
}
