/*
 * A singleton function object that returns one fixed error message about an out-of-range duration.
 */
package unnamed

public object ProgressRangeErrorMessage : () -> String {
    override fun invoke(): String = "setProgressUpdateProperties() : total Duration  left is in notin the range of 15 minutes to 12 hours."
}
