/*
 * Holds one shared AdData$Ext8Impl$Companion instance, built once with a null argument when the
 * class loads.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.common.AdData$Ext8Impl$Companion;

import org.jetbrains.annotations.NotNull;

public abstract class AdDataHolder2 {
    @NotNull
    public static final AdData$Ext8Impl$Companion Companion = new AdData$Ext8Impl$Companion(null);
}
