package unnamed

object FirstStringSelector : (String, String) -> String {

    /**
     * Always returns the first argument and ignores the second, so p1 wins.
     */
    override fun invoke(p1: String, p2: String): String = p1

}
