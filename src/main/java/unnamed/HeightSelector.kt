/*
 * Maps a capture candidate to the height of its viewport bounds in the window.
 */
package unnamed

object HeightSelector : (CaptureCandidate) -> Int {
  override fun invoke(candidate: CaptureCandidate): Int =
    run { candidate.viewportBoundsInWindow.height }
}
