/*
 * Returns on demand a fixed log prefix for visible in-app lookups.
 */
package unnamed

object GetAllVisibleInAppLog : Function0<Any> {

    override fun invoke(): Any {
        return "InApp_8.7.1_InAppGlobalCache getAllVisibleInAppForInstance() : "
    }
}
