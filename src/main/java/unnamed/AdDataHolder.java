/*
 * Exposes one shared companion object, built with a null argument when the class loads; the
 * abstract class declares nothing else.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.common.AdData$Ext10Impl$Companion;

import org.jetbrains.annotations.NotNull;

public abstract class AdDataHolder {

    @NotNull
    public static final AdData$Ext10Impl$Companion Companion = new AdData$Ext10Impl$Companion(null);
}
