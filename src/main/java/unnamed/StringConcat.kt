package unnamed

/**
 * Joins five parts in order, as the widgets build their "nav - section - widget" screen names; a
 * null part is written as "null".
 */
object StringConcat {
    @JvmStatic
    fun concatFive(s1: String?, s2: String?, s3: String?, s4: String?, s5: String?): String =
        StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5).toString()
}
