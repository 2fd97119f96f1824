package unnamed

/** Lazy log message for the lifecycle manager's app-foreground callback. */
private object AppForegroundLogMessage3 : Function0<String> {
    /**
     * Constant text, built only when this lambda is invoked.
     */
    override fun invoke(): String = "Core_LifecycleManager onAppForeground() : "
}
