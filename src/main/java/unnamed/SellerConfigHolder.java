/*
 * Abstract holder whose single static companion instance is created once, when the class loads.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.SellerConfiguration$Ext14Impl$Companion;

import org.jetbrains.annotations.NotNull;

public abstract class SellerConfigHolder {

    @NotNull
    public static final SellerConfiguration$Ext14Impl$Companion Companion = new SellerConfiguration$Ext14Impl$Companion(null);
}
