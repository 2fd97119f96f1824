package unnamed

object IntZeroMapper : Function1<Any?, Int> {
    override fun invoke(p1: Any?): Int {
        (p1 as Number).toInt()
        return 0
    }
}
