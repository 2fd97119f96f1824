/*
 * Supplies a fixed log prefix for the in-app cache step that caches the visible campaign view.
 */
package unnamed

internal object CacheVisibleCampaignLog : () -> String {
    override fun invoke(): String {
        return "InApp_8.7.1_InAppGlobalCache cacheVisibleCampaignViewInRequired() : "
    }
}
