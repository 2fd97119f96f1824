/*
 * Supplies a fixed debug message reporting that an activity launch was tracked.
 */
package unnamed

val ActivityLaunchLogLambda: () -> String = {
    "InApp_8.7.1_TestInAppEventHelper trackActivityLaunchEvent(): Activity Launched"
}
