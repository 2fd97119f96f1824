package unnamed

// Runs one of the holder's two suspending actions, selected by mode.
suspend fun SuspendActionHolder.runDualMode(mode: Int) {
    // Mode 0 runs the primary action. Every other value runs the secondary one.
    when (mode) {
        0 -> runPrimaryAction()
        else -> runSecondaryAction()
    }
}
