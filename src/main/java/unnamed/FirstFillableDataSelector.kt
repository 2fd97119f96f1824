/*
 * Merges two FillableData values by always keeping the first and ignoring the second.
 */
package unnamed

import androidx.compose.ui.autofill.FillableData
import kotlin.jvm.internal.Lambda

object FirstFillableDataSelector : Lambda<FillableData>(2), Function2<FillableData, FillableData, FillableData> {
    override fun invoke(background: FillableData, selected: FillableData): FillableData = background
}
