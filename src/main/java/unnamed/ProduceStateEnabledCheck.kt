/*
 * Fills a Boolean produced state. It sets false at once when checking is off; otherwise it sets
 * the result of a block run on the IO dispatcher.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.ProduceStateScope

import com.velvino.core.config.model.NewsItems

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Boolean>.produceStateEnabledCheck(
    checkEnabled: Boolean,
    context: Context,
    items: NewsItems
) {
    if (!checkEnabled) {
        // This path never switches dispatcher and never runs the block.
        this.value = false
        return
    }
    val io = Dispatchers.IO
    // The block's result is cast to Boolean, so a null or non-Boolean result throws here and value
    // is left unchanged.
    val booleanValue = withContext(
        context = io,
        block = LiveDataCollectBlock(
            context,
            items,
            null,
            21
        )
    ) as Boolean

    this.value = booleanValue
}
