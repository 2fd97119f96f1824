package unnamed

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManagerImplCommon

/**
 * Suspending call to [AdSelectionManagerImplCommon.Ext10Impl.Companion]'s
 * `getAdSelectionData` with null arguments.
 */
suspend fun adSelectionDataOf(ext10: AdSelectionManagerImplCommon.Ext10Impl.Companion): Any? =
    ext10.getAdSelectionData(null, null)
