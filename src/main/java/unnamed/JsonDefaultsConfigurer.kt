/*
 * Configures a kotlinx.serialization Json builder to encode default property values and write
 * nulls explicitly.
 */
package unnamed

import kotlinx.serialization.json.JsonBuilder

object JsonDefaultsConfigurer : Function1<JsonBuilder, Unit> {
    override fun invoke(jb: JsonBuilder) {
        jb.encodeDefaults = true
        jb.explicitNulls = true
    }
}
