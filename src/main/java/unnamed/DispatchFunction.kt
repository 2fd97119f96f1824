package unnamed

import android.content.Context

import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1`
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material3.BadgeKt
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.text.TextLayoutResult
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import coil3.compose.AsyncImagePainter

import com.google.firebase.firestore.pipeline.evaluation.ArrayKt
import com.velvino.core.ask.AskMessage
import com.velvino.core.ask.INITIAL_INDEX
import com.velvino.core.ask.askStatusDisplayText

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * caseIndex selects the body, and each case casts value to the type it expects, so a mismatched
 * value throws ClassCastException.
 */
public final class DispatchFunction(
    val caseIndex : Int
) : Function1<Any?,Any?> {
    override fun invoke(value: Any?): Any? = when(caseIndex) {
        0 -> {
            // Cases 0 to 9 wrap the list in ListDispatchFunction, each with a different case
            // number.
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 11)
        }
        1 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 12)
        }
        2 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 0)
        }
        3 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 6)
        }
        4 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 2)
        }
        5 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 3)
        }
        6 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 9)
        }
        7 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 5)
        }
        8 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 1)
        }
        9 -> {
            val list = value as List<*>
            ArrayKt.a
            ListDispatchFunction(list, 8)
        }
        10 -> {
            value as Float
            INITIAL_INDEX
            0f
        }
        11 -> {
            val message = value as AskMessage
            // An answer that never arrived gets an error message; either way the status text is
            // cleared.
            if (message.isAnswerEmpty) message.copy(statusText = null, errorMessage = "Query cancelled by User. Please try again.") else message.copy(statusText = null)
        }
        12 -> {
            val message = value as AskMessage
            // Prepares the message for a new answer: the old answer and related questions are
            // dropped and the status shows the thinking text.
            message.copy(relatedQuestions = emptyList(), answer = "", statusText =
                askStatusDisplayText("thinking"))
        }
        13 -> {
            val message = value as AskMessage
            message.copy(statusText = null)
        }
        14 -> {
            val state = value as AsyncImagePainter.State
            AsyncImagePainter.Companion
            state
        }
        15 -> {
            val scope = value as GraphicsLayerScope
            // A negative vertical scale mirrors the layer top to bottom.
            scope.scaleY = -1f
            Unit
        }
        16 -> {
            value as SupportSQLiteDatabase
            null
        }
        17 -> {
            val statement = value as SupportSQLiteStatement
            // Cases 17 and 18 return the first column of the first row, as Long or String.
            statement.simpleQueryForLong()
        }
        18 -> {
            val statement = value as SupportSQLiteStatement
            statement.simpleQueryForString()
        }
        19 -> {
            val statement = value as SupportSQLiteStatement
            // Returns the number of rows changed.
            statement.executeUpdateDelete()
        }
        20 -> {
            val statement = value as SupportSQLiteStatement
            // Returns the new row id, or -1 if the insert failed.
            statement.executeInsert()
        }
        21 -> {
            val statement = value as SupportSQLiteStatement
            statement.execute()
            Unit
        }
        22 -> {
            value as BackdropValue
            BackdropScaffoldKt.a
            // Cases 22 and 23 accept every backdrop value.
            true
        }
        23 -> {
            value as BackdropValue
            BackdropScaffoldState.Companion
            true
        }
        24 -> {
            val rulerScope = value as RulerScope
            BadgeKt.a(rulerScope)
        }
        25 -> {
            val receiver = value as SemanticsPropertyReceiver
            receiver.dialog()
            Unit
        }
        26 -> {
            val receiver = value as SemanticsPropertyReceiver
            // Marks the node as a password field for autofill.
            receiver.contentType = ContentType.Password
            Unit
        }
        27 -> {
            val context = value as Context
            val contentResolver = context.getContentResolver()
            `BasicSecureTextField_androidKt$DefaultContentResolverForSecureTextField$1$1`(contentResolver)
        }
        28 -> {
            value as TextLayoutResult
            BasicTextFieldKt.a
            Unit
        }
        else -> {
            // Same body as case 28, so every other caseIndex behaves like it.
            value as TextLayoutResult
            BasicTextFieldKt.a
            Unit
        }
    }
}
