package unnamed

import androidx.lifecycle.LiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope

/**
 * Observes [liveData] with an observer bound to this [ProducerScope]
 * until the scope is cancelled, then detaches the observer again on
 * the main dispatcher.
 */
suspend inline fun <T> ProducerScope<T?>.collectLiveData(liveData: LiveData<T>) {
    // The observer forwards values into this producer.
    val observer = LiveDataObserverLambda(this, 1)

    try {
        // The observer is registered on the main thread; immediate avoids a redispatch when the
        // caller is already there.
        withContext(Dispatchers.Main.immediate) { liveData.observeForever(observer) }
        // Keep this producer active until the producing scope is cancelled.
        awaitCancellation()
    } finally {
        // NonCancellable lets removal run even though the scope is being cancelled; otherwise the
        // observer would stay attached.
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            liveData.removeObserver(observer)
        }
    }
}
