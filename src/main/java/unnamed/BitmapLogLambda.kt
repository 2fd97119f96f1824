/*
 * Supplies the generateBitmapFromRes() log prefix. It holds no state, so the shared INSTANCE can
 * serve every call.
 */
package unnamed

class BitmapLogLambda() : () -> Any? {
	override fun invoke(): Any {
		return CommonUtils.appendViewEngineTag(" generateBitmapFromRes() : ", StringBuilder())
	}

	companion object {
		@JvmField
		val INSTANCE: BitmapLogLambda = BitmapLogLambda()
	}
}
