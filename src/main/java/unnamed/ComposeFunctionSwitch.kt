/*
 * Dispatches a one-argument function by index to many small unrelated handlers: drawer and
 * navigation callbacks, SQL statements on a raw connection, drawing and graphics-layer tweaks,
 * unpacking two floats from a Long, and parsing license lines. Many branches only cast their input
 * and return Unit. Each branch casts its input to the type it expects, so a wrong input type for
 * an index throws ClassCastException. The SQL branches close their statement in finally, releasing
 * it even when stepping throws.
 */
package unnamed

import androidx.compose.foundation.defaultOverscrollFactory
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.sp
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.ralnodor.ndtvauto.auto.settings.OssLicensesHtmlBuilder
import com.velvino.core.config.model.NewsItems
import com.velvino.core.db.roomdatabase.NotificationResponse

class ComposeFunctionSwitch(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (index) {
            // Returns true for any drawer value.
            0 -> (input as DrawerValue).let { true }
            1 -> (input as Float).let { fraction -> NavigationDrawerKt.a(fraction) }
            2 -> (input as SemanticsPropertyReceiver).let { Unit }
            // Single-top launch reuses the destination when it is already on top of the back
            // stack; the branch returns Unit.
            3 -> (input as NavOptionsBuilder).let { builder -> builder.launchSingleTop = true }
            // Deletes every row of newsBeep_table; a single step suffices because DELETE yields no
            // result rows.
            4 -> (input as SQLiteConnection).let { _connection ->
                val _sql = "DELETE FROM newsBeep_table"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            5 -> (input as String).let { Unit }
            6 -> (input as LazyGridItemSpanScope).let { spanScope -> GridItemSpan(spanScope.maxLineSpan) }
            7 -> (input as String).let { Unit }
            8 -> (input as ContentDrawScope).let { drawScope ->
                drawScope.drawContent()
                // Fade both horizontal edges of the drawn content
                val gradient = Brush.horizontalGradient(0f to Color.Transparent, 0.10f to Color.Black, .90f to Color.Black, 1f to Color.Transparent)
                drawScope.drawRect(brush = gradient, blendMode = BlendMode.DstIn)
            }
            9 -> (input as String).let { Unit }
            10 -> (input as String).let { Unit }
            11 -> (input as WindowTrigger).let { trigger ->
                trigger.trigger()
                Unit
            }
            12 -> (input as Long).let { Unit }
            // Reads every row into a new NotificationResponse list; an empty table gives an empty
            // list.
            13 -> (input as SQLiteConnection).let { _connection ->
                val _sql = "SELECT * FROM notification_table"
                val _stmt = _connection.prepare(_sql)
                try {
                    // Column indexes are resolved once before the loop and throw if a column is
                    // absent.
                    val _columnIndexOfMessage = getColumnIndexOrThrow(_stmt, "message")
                    val _columnIndexOfTime = getColumnIndexOrThrow(_stmt, "time")
                    val _result = mutableListOf<NotificationResponse>()
                    while (_stmt.step()) {
                        val _item = NotificationResponse()
                        _item.message = _stmt.getText(_columnIndexOfMessage)
                        _item.time = _stmt.getLong(_columnIndexOfTime)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            14 -> (input as SQLiteConnection).let { _connection ->
                val _sql = "DELETE FROM notification_table"
                val _stmt = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Example: packed 0x3F800000_40000000 gives 1.0 here from the high 32 bits, and 2.0 in
            // the next branch from the low 32 bits.
            15 -> (input as Long).let { packed -> packed.shr(32).toInt().let { Float.fromBits(it) } }
            16 -> (input as Long).let { packed -> packed.toInt().let { Float.fromBits(it) } }
            // with(layerScope) supplies the density for toPx, so the layer shifts up by 1.47 sp in
            // pixels.
            17 -> (input as GraphicsLayerScope).let { layerScope: GraphicsLayerScope -> with(layerScope) { layerScope.translationY = -1.47.sp.toPx() } }
            18 -> (input as NewsItems).let { Unit }
            19 -> (input as NewsItems).let { Unit }
            // Parses lines shaped "a:b name"; example "12:34 Apache License" gives Entry("Apache
            // License", 12, 34).
            20 -> (input as String).let { line ->
                val trimmed = line.trim()
                if (trimmed.isEmpty()) null
                else {
                    val firstSpace = trimmed.indexOf(' ')
                    // After trim a space cannot sit at 0, so this rejects only lines with no space
                    // at all.
                    if (firstSpace <= 0) null
                    else {
                        val licenseName = trimmed.substring(firstSpace + 1).trim()
                        if (licenseName.isEmpty()) null
                        else {
                            val versionPart = trimmed.substring(0, firstSpace)
                            val colonIndex = versionPart.indexOf(':')
                            if (colonIndex <= 0) null
                            else {
                                val groupId = versionPart.substring(0, colonIndex).toIntOrNull()
                                val versionCode = versionPart.substring(colonIndex + 1).toIntOrNull()
                                // Non-numeric or negative parts give null, as does "-1:2 X", which
                                // parses -1 and fails the range check.
                                if (groupId == null || versionCode == null || groupId < 0 || versionCode < 0) null
                                else OssLicensesHtmlBuilder.Entry(licenseName, groupId, versionCode)
                            }
                        }
                    }
                }
            }
            21 -> (input as String).let { value: String ->
                OssLicensesHtmlBuilder.escapeHtml(value)
            }
            22 -> (input as SemanticsPropertyReceiver).let { Unit }
            23 -> (input as SemanticsPropertyReceiver).let { Unit }
            24 -> (input as SemanticsPropertyReceiver).let { Unit }
            25 -> (input as SemanticsPropertyReceiver).let { Unit }
            26 -> (input as SemanticsPropertyReceiver).let { Unit }
            27 -> (input as SemanticsPropertyReceiver).let { Unit }
            // The first two elements become start and end; a list with fewer than two elements
            // throws.
            28 -> (input as List<*>).let { pair ->
                IndexRange().apply {
                    setStart((pair[0] as Number).toInt())
                    setEnd((pair[1] as Number).toInt())
                }
            }

            else -> (input as CompositionLocalAccessorScope).let { it.defaultOverscrollFactory() }
        }
    }
}
