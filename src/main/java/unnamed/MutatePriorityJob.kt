/*
 * Pairs a mutation priority with a job; the comparison holds when this priority is not lower than
 * the other's.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

import kotlinx.coroutines.Job

class MutatePriorityJob(private val priority: MutatePriority, private val job: Job) {
    fun isAtLeastAsHighPriority(other: MutatePriorityJob) = priority.compareTo(other.priority) >= 0
    fun cancelJob() = job.cancel()
}
