/*
 * Supplies a fixed log line for adding an in-app to the view hierarchy.
 */
package unnamed

object InAppViewHierarchyLogMessage : () -> String {

    override fun invoke(): String {
        return "InApp_8.7.1_InAppModuleManager addInAppToViewHierarchy(): "
    }
}
