package unnamed

object FirstStringSelector : (String, String) -> String {

    /**
     * Always returns the first argument and ignores the second, so first wins.
     */
    override fun invoke(first: String, second: String): String = first

}
