/*
 * Coroutine body that launches one insets animation step as a child job, records that job on the
 * host, waits for it, then clears the record. Storing the job before join lets the host expose the
 * step while it runs.
 */
package unnamed

import android.view.WindowInsetsAnimationController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class InsetsAnimationLauncher(
    private val fraction: Float,
    private val types: Int,
    private val startIndex: Int,
    private val endIndex: Int,
    private val target: InsetsAnimationSpec,
    private val host: InsetsAnimationHost,
    private val controller: WindowInsetsAnimationController,
    private val progress: Ref.FloatRef,
    private val animating: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        InsetsAnimationHost.setAnimationJob(host, launch(block = InsetsAnimationStep(fraction, types, startIndex, endIndex, target, host, controller, progress, animating)))
        InsetsAnimationHost.animationJob(host)?.join()
        // Runs only after join returns normally, so a finished job is not left on the host.
        InsetsAnimationHost.setAnimationJob(host, null)
    }
}
