package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.runtime.internal.IntRef
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.serialization.RouteSerializerKt
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.CardListingFragment
import com.velvino.core.ui.NewsListingFragment
import kotlinx.serialization.KSerializer

/**
 * lambdaType selects the branch in invoke. Each branch casts first, second and third to its own
 * classes, so they must match the type.
 */
internal class MultiCaseFunction12(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Int,
    val lambdaType: Int,
) : (Any?) -> Any? {

    /**
     * Fixes type 2. third is the MeasureScope, while fourth is the width the placeable is aligned
     * within.
     */
    constructor(first: FloatingActionButtonMenuScope, second: Placeable, fourth: Int, third: MeasureScope) :
        this(first, second, third, fourth, 2)

    /**
     * Fixes type 4. Its parameters list second before first, but they are stored by name.
     */
    constructor(second: NewsListingFragment, first: BaseActivity, third: NewsItems, fourth: Int) :
        this(first, second, third, fourth, 4)

    /**
     * Fixes type 5. fourth is an element index into the serializer's descriptor.
     */
    constructor(first: KSerializer<*>, fourth: Int, second: Map<*, *>, third: String) :
        this(first, second, third, fourth, 5)

    override fun invoke(result: Any?): Any? {
        when (lambdaType) {
            0 -> {
                return CardListingFragment.onVoiceListLoaded(
                    first as BaseActivity,
                    second as CardListingFragment,
                    third as NewsItems,
                    fourth,
                    result as List<String>?,
                )
            }

            1 -> {
                val derivedState = first as androidx.compose.runtime.b<*>
                val ref = second as IntRef
                val objectIntMap = third as MutableObjectIntMap<Any>
                // A derived state that reads itself is reported as an error.
                if (result !== derivedState) {
                    if (result is StateObject) {
                        // Keeps the smallest of ref.element minus fourth and the stored value,
                        // which defaults to Int.MAX_VALUE. For example, element 5 and fourth 2
                        // store 3, but an existing 1 stays 1.
                        objectIntMap[result] =
                            Math.min(ref.element - fourth, objectIntMap.getOrDefault(result, Int.MAX_VALUE))
                    }
                    return Unit
                } else {
                    ComposeRuntimeErrors.fail("A derived state calculation cannot read itself")
                }
                return null
            }

            2 -> {
                val fabMenuScope = first as FloatingActionButtonMenuScope
                val placeable = second as Placeable
                val measureScope = third as MeasureScope
                val placementScope = result as Placeable.PlacementScope
                val menuValue = FloatingActionButtonMenuKt.a
                with(placementScope) {
                    // x comes from the scope's horizontal alignment of the placeable's width
                    // within fourth. y is always 0.
                    placeable.placeWithLayer(
                        fabMenuScope.horizontalAlignment.align(placeable.width, fourth, measureScope.layoutDirection),
                        0
                    )
                }
                return Unit
            }

            3 -> return PlacementMeasurePolicy.placeContent(
                first as PlacementMeasurePolicy,
                second as MeasureScope,
                third as Placeable,
                fourth,
                result as Placeable.PlacementScope,
            )

            4 -> {
                return NewsListingFragment.onVoiceHostsSelected(
                    second as NewsListingFragment,
                    first as BaseActivity,
                    third as NewsItems,
                    fourth,
                    result as List<String>?,
                )
            }

            else -> {
                val serializer = first as KSerializer<*>
                val typeMap = second as Map<*, *>
                val routeName = third as String?
                val builder = result as NavArgumentBuilder
                // fourth picks the route element whose argument is being built.
                val childDescriptor = serializer.descriptor.getElementDescriptor(fourth)
                val isChildNullable = childDescriptor.isNullable
                val type = RouteSerializerKt.a(childDescriptor, typeMap)
                // Type, nullability and the optional flag are set only when a nav type resolves.
                // Otherwise the error names the route, the element, the serializer and the type
                // map.
                if (type != null) {
                    builder.type = type
                    builder.nullable = isChildNullable
                    // An optional element has a default that the builder cannot see, so it is
                    // flagged as present but unknown.
                    if (serializer.descriptor.isElementOptional(fourth)) {
                        builder.unknownDefaultValuePresent = true
                    }
                    return Unit
                } else {
                    RouteErrors.fail(
                        RouteSerializerKt.b(
                            routeName,
                            childDescriptor.serialName,
                            serializer.descriptor.serialName,
                            typeMap.toString()
                        )
                    )
                }
                return null
            }
        }
    }
}
