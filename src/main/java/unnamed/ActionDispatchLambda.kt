package unnamed

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.ui.PlayerView
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.velvino.core.db.roomdatabase.EdataResponse
import com.velvino.core.db.roomdatabase.NotificationResponse
import com.velvino.core.utils.NewsPlayerManager

import kotlin.jvm.functions.Function1

// One-argument callback; [kind] selects the action, each of which works with [argument].
class ActionDispatchLambda(
    val argument: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts value to the type its kind expects and throws ClassCastException on any
     * other type. The result depends on kind: Unit, a list, a Boolean, a nullable row or Long, or
     * a WebView.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val database = value as SupportSQLiteDatabase
            // Kind 0 runs argument as the whole SQL text with nothing bound, so argument must be
            // one complete statement.
            database.execSQL(argument)
            Unit
        }
        1 -> {
            val receiver = value as SemanticsPropertyReceiver
            // An assertive live region makes accessibility services announce changes at once,
            // interrupting current speech. Kind 2 does the same.
            receiver.liveRegion = LiveRegionMode.Assertive
            receiver.paneTitle = argument
            Unit
        }
        2 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.liveRegion = LiveRegionMode.Assertive
            receiver.paneTitle = argument
            Unit
        }
        3 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            Unit
        }
        4 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.paneTitle = argument
            receiver.traversalIndex = 0.0f
            Unit
        }
        5 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            Unit
        }
        6 -> {
            val receiver = value as SemanticsPropertyReceiver
            // A polite live region waits for current speech to finish before announcing the new
            // description.
            receiver.liveRegion = LiveRegionMode.Polite
            receiver.contentDescription = argument
            Unit
        }
        7 -> {
            val receiver = value as SemanticsPropertyReceiver
            // Text plus Role.Button makes the node read out as a button labelled by argument.
            receiver.text = AnnotatedString(argument)
            receiver.role = Role.Button
            Unit
        }
        8 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.text = AnnotatedString(argument)
            receiver.role = Role.Button
            Unit
        }
        9 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.paneTitle = argument
            Unit
        }
        10 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.liveRegion = LiveRegionMode.Polite
            receiver.contentDescription = argument
            Unit
        }
        11 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.paneTitle = argument
            Unit
        }
        12 -> {
            val connection = value as SQLiteConnection
            // Lists every work spec that depends on prerequisite argument. The list is empty when
            // there is none.
            val statement = connection.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
            try {
                // Bind indexes start at 1 for the first '?', while column reads start at 0.
                statement.bindText(1, argument)
                val destination = ArrayList<String>()
                while (statement.step()) {
                    destination.add(statement.getText(0))
                }
                destination
            } finally {
                // Closing in finally releases the statement on both return and exception.
                statement.close()
            }
        }
        13 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
            try {
                statement.bindText(1, argument)
                // COUNT(*) always yields one row, so step() is true here and the read value is 1
                // when the condition holds and 0 otherwise.
                statement.step() && (statement.getLong(0).toInt() != 0)
            } finally {
                statement.close()
            }
        }
        14 -> {
            val connection = value as SQLiteConnection
            // True when work spec argument has no prerequisites, or when every prerequisite's
            // workspec row has state 2.
            val statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
            try {
                statement.bindText(1, argument)
                statement.step() && (statement.getLong(0).toInt() != 0)
            } finally {
                statement.close()
            }
        }
        15 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT prerequisite_id FROM dependency WHERE work_spec_id=?")
            try {
                statement.bindText(1, argument)
                val destination = ArrayList<String>()
                while (statement.step()) {
                    destination.add(statement.getText(0))
                }
                destination
            } finally {
                statement.close()
            }
        }
        16 -> {
            var result: EdataResponse? = null
            val connection = value as SQLiteConnection
            // LIKE treats any % or _ in argument as a wildcard. Only the first matching row is
            // read, and null is returned when none matches.
            val statement = connection.prepare("SELECT * FROM requesturl_table WHERE requesturl LIKE ? LIMIT 1")
            try {
                statement.bindText(1, argument)
                // Indexes are looked up before step(), so a missing column throws even when no row
                // matches.
                val requestUrlIndex = getColumnIndexOrThrow(statement, "requestUrl")
                val edataResponseIndex = getColumnIndexOrThrow(statement, "edataResponse")
                if (statement.step()) {
                    val item = EdataResponse()
                    item.requestUrl = statement.getText(requestUrlIndex)
                    // A NULL blob stays null rather than becoming an empty array.
                    if (statement.isNull(edataResponseIndex)) {
                        item.edataResponse = null
                    } else {
                        item.edataResponse = statement.getBlob(edataResponseIndex)
                    }
                    result = item
                }
                result
            } finally {
                statement.close()
            }
        }
        17 -> {
            val player = value as PlayerView
            NewsPlayerManager.play(player, null, argument)
            Unit
        }
        18 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }
        19 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }
        20 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.contentDescription = argument
            receiver.role = Role.Image
            Unit
        }
        21 -> {
            (value as String?) == argument
        }
        22 -> {
            (value as String?) == argument
        }
        23 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.paneTitle = argument
            Unit
        }
        24 -> {
            var result: NotificationResponse? = null
            val connection = value as SQLiteConnection
            // Matches message exactly, unlike the LIKE pattern in kind 16. Null is returned when
            // no row matches.
            val statement = connection.prepare("SELECT * FROM notification_table WHERE message = ? LIMIT 1")
            try {
                statement.bindText(1, argument)
                val messageIndex = getColumnIndexOrThrow(statement, "message")
                val timeIndex = getColumnIndexOrThrow(statement, "time")
                if (statement.step()) {
                    val item = NotificationResponse()
                    result = item
                    item.setMessage(statement.getText(messageIndex))
                    item.setTime(statement.getLong(timeIndex))
                }
                result
            } finally {
                statement.close()
            }
        }
        25 -> {
            var result: Long? = null
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT long_value FROM Preference where `key`=?")
            try {
                statement.bindText(1, argument)
                if (statement.step()) {
                    // Null both when no row has this key and when long_value is NULL, so callers
                    // cannot tell the two apart.
                    if (statement.isNull(0)) null else statement.getLong(0)
                } else {
                    result
                }
            } finally {
                statement.close()
            }
        }
        26 -> {
            var result: Long? = null
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT long_value FROM Preference where `key`=?")
            try {
                statement.bindText(1, argument)
                if (statement.step()) {
                    if (statement.isNull(0)) null else statement.getLong(0)
                } else {
                    result
                }
            } finally {
                statement.close()
            }
        }
        27 -> {
            var result: Long? = null
            val connection = value as SQLiteConnection
            // Returns null when mediaId has no recents row or a NULL position.
            val statement = connection.prepare("SELECT positionMs FROM recents WHERE mediaId = ?")
            try {
                statement.bindText(1, argument)
                if (statement.step()) {
                    if (statement.isNull(0)) null else statement.getLong(0)
                } else {
                    result
                }
            } finally {
                statement.close()
            }
        }
        28 -> {
            val context = value as Context
            WebView(context).apply {
                webViewClient = WebViewClient()
                // JavaScript stays off. With a default WebViewClient, link navigation loads inside
                // this WebView instead of leaving the app.
                settings.javaScriptEnabled = false
                setBackgroundColor(-15592942)
                loadUrl(argument)
            }
        }
        else -> {
            val context = value as Context
            WebView(context).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = false
                setBackgroundColor(-15592942)
                // Here argument is HTML markup rather than a URL. With a null base URL, relative
                // links have no base to resolve against.
                loadDataWithBaseURL(null, this@ActionDispatchLambda.argument, "text/html", "utf-8", null)
            }
        }
    }
}
