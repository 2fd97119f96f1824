/*
 * Connects Android view translation with Compose semantics for a content capture manager. One
 * method turns requested virtual ids into text translation requests; the other applies translated
 * text back through each node's text substitution action. Both narrow the Long id to Int to index
 * manager.currentSemanticsNodes. Both silently skip ids whose entry, node, text or action is
 * missing. The same "android:text" key is used on both sides, so a response can answer a request
 * built here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.util.fastJoinToString

import java.util.function.Consumer

internal object TranslationHelper {

    // Applies the translated text of each response to the semantics node with the same id.
    @JvmStatic
    fun applyTranslationResponses(
        manager: AndroidContentCaptureManager,
        responses: LongSparseArray<ViewTranslationResponse>,
    ) {
        val size = responses.size()
        // Visits each stored pair once by index and reads it back by its key; a null value stored
        // at a key is skipped.
        for (i in 0 until size) {
            val key = responses.keyAt(i)
            val response = responses.get(key)
            if (response != null) {
                val value = response.getValue("android:text")
                if (value != null) {
                    val text = value.text
                    if (text != null) {
                        // The Long key is narrowed with toInt before indexing the node map.
                        val bounds = manager.currentSemanticsNodes[key.toInt()]
                        if (bounds != null) {
                            val semanticsNode = bounds.semanticsNode
                            if (semanticsNode != null) {
                                val substitution = semanticsNode.unmergedConfig
                                    .getOrNull(SemanticsActions.SetTextSubstitution)
                                if (substitution != null) {
                                    val action = substitution.action
                                    if (action != null) {
                                        // The translation is wrapped as plain text, so no span
                                        // styling from the node's original text is carried over.
                                        action.invoke(AnnotatedString(text.toString()))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Builds a translation request with the node's text for each requested virtual view id.
    @JvmStatic
    fun createTranslationRequests(
        manager: AndroidContentCaptureManager,
        virtualIds: LongArray,
        consumer: Consumer<ViewTranslationRequest>,
    ) {
        for (id in virtualIds) {
            val bounds = manager.currentSemanticsNodes[id.toInt()]
            if (bounds != null) {
                val semanticsNode = bounds.semanticsNode
                if (semanticsNode != null) {
                    val autofillId = manager.view.autofillId
                    val nodeId = semanticsNode.id.toLong()
                    // The request pairs the host view's autofill id with the semantics node id as
                    // the virtual child id.
                    val builder = ViewTranslationRequest.Builder(autofillId, nodeId)
                    val texts = semanticsNode.unmergedConfig.getOrNull(SemanticsProperties.Text)
                    if (texts != null) {
                        // Multiple text entries become one string with a newline between each; for
                        // example, ["Hi", "there"] becomes Hi, newline, there. A node with no Text
                        // property yields no request.
                        val joined = texts.fastJoinToString("\n")
                        if (joined != null) {
                            builder.setValue(
                                "android:text",
                                TranslationRequestValue.forText(AnnotatedString(joined))
                            )
                            consumer.accept(builder.build())
                        }
                    }
                }
            }
        }
    }
}
