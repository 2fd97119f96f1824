/*
 * Turns an input back into an object through a switch on kind. Most branches rebuild Compose
 * text-style values such as TextUnit, Shadow, TextIndent, LocaleList, offsets and value-class
 * wrappers from primitives or lists. A few build serializers or a ripple configuration, and one
 * runs a callback. Nested fields are restored through their own Savers. A null entry, or a stored
 * false when that Saver is not a NonNullValueClassSaver, becomes null and then throws at the
 * non-null assertion.
 */
package unnamed

import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement

import kotlinx.serialization.KSerializer

import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

// Single function object whose behaviour (mostly restoring saved values) is picked by [kind].
class SaverDispatcher(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Each kind expects one input shape, and a wrong shape fails its unsafe cast with
     * ClassCastException. Kind 8 returns the input unchanged. Any unlisted kind, such as 29 or -1,
     * reaches the final branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
      val it = input as? DragAndDropEvent
      true
    }
    // Runs the given callback and returns Unit instead of the callback's result.
    1 -> {
      val context = input as Function0<*>
      context.invoke();
      Unit
    }
    2 -> {
      ResourceFileSystem.a(input as ZipEntry)
    }
    // Each call returns a new configuration with an unspecified colour and a null ripple alpha.
    3 -> {
      val it = input as? CompositionLocalAccessorScope
      RippleConfiguration(color = Color.Unspecified, rippleAlpha = null)
    }
    4 -> {
      val context = input as SQLiteStatement
      Unit
    }
    5 -> {
      ExpressionLambda(input as Map<String, Any?>)
    }
    // Kinds 6 and 7 take a list whose first element is the element serializer. An empty list
    // throws NoSuchElementException from first().
    6 -> {
      MutableStateFlowSerializer(
        (input as List<*>).first() as KSerializer<Any?>
      )
    }
    7 -> {
      SparseArraySerializer(
        (input as List<*>).first() as KSerializer<Any?>
      )
    }
    9 -> {
      SaversKt.f(input)
    }
    10 -> {
      SaversKt.a(input)
    }
    // The stored Int is the decoration mask itself, so combined decorations round-trip as one
    // value.
    11 -> {
      val context = input as Int
      TextDecoration(mask = context)
    }
    12 -> {
      // Index 0 holds scaleX and index 1 holds skewX, both as Float.
      val it = input as List<Any?>
      TextGeometricTransform(
        scaleX = it[0] as Float,
        skewX = it[1] as Float
      )
    }
    13 -> {
      // Both indents are saved TextUnits restored through TextUnit.Saver. A null entry becomes
      // null and throws when passed to TextIndent.
      val it = input as List<Any?>
      val firstLineValue = it[0]
      val firstLineSaver = TextUnit.Saver
      val firstLine = if (firstLineValue == null || firstLineValue == false && firstLineSaver !is NonNullValueClassSaver<*, *>) null else firstLineSaver.restore(firstLineValue)
      val restLineValue = it[1]
      val restLineSaver = TextUnit.Saver
      val restLine = if (restLineValue == null || restLineValue == false && restLineSaver !is NonNullValueClassSaver<*, *>) null else restLineSaver.restore(restLineValue)
      TextIndent(firstLine = firstLine!!, restLine = restLine!!)
    }
    // Kinds 14, 18, 20, 21, 23 and 24 use the stored Int directly as the raw value, so any other
    // boxed type, such as a Long, fails the cast.
    14 -> {
      val context = input as Int
      FontWeight(weight = context)
    }
    15 -> {
      val it = input as Float
      BaselineShift(multiplier = it)
    }
    // Input is [start, end] as Ints. The second read relies on the smart cast to List made by the
    // first cast.
    16 -> {
      TextRange(start = (input as List<Any?>).get(0)
       as Int, end = input.get(1)
       as Int)
    }
    // Index 0 restores the colour and index 1 the offset through their Savers, and index 2 is the
    // blur radius as a Float.
    17 -> {
      val it = input as List<Any?>
      val colorValue = it[0]
      val colorSaver = Color.Saver
      val color = if (colorValue == null || colorValue == false && colorSaver !is NonNullValueClassSaver<*, *>) null else colorSaver.restore(colorValue)
      val offsetValue = it[1]
      val offsetSaver = Offset.Saver
      val offset = if (offsetValue == null || offsetValue == false && offsetSaver !is NonNullValueClassSaver<*, *>) null else offsetSaver.restore(offsetValue)
      Shadow(color = color!!, offset = offset!!, blurRadius = it[2] as Float)
    }
    18 -> {
      val context = input as Int
      TextAlign(value = context)
    }
    19 -> {
      SaversKt.i(input)
    }
    20 -> {
      val context = input as Int
      TextDirection(value = context)
    }
    21 -> {
      val context = input as Int
      Hyphens(context)
    }
    22 -> {
      SaversKt.l(input)
    }
    23 -> {
      val context = input as Int
      FontStyle(value = context)
    }
    24 -> {
      val context = input as Int
      FontSynthesis(value = context)
    }
    25 -> {
      // A stored false stands for TextUnit.Unspecified. Otherwise the list holds the Float amount
      // and a saved type, which is restored through TextUnitType.Saver.
      if (input == false) {
          TextUnit.Unspecified
      } else {
          val it = input as List<Any?>
          val amount = it[0] as Float
          val typeValue = it[1]
          val typeSaver = TextUnitType.Saver
          val type = if (typeValue == null || typeValue == false && typeSaver !is NonNullValueClassSaver<*, *>) null else typeSaver.restore(typeValue)
          TextUnit(amount, type!!)
      }
    }
    26 -> {
      // 0 maps to Em and 1 to Sp. Every other value, such as 2, null or a Long 0, maps to
      // Unspecified, because the equality check compares boxed values.
      if (input == 0) {
          TextUnitType.Em
      } else {
          if (input == 1) TextUnitType.Sp else {
              TextUnitType.Unspecified
          }
      }
    }
    27 -> {
      // A stored false stands for Offset.Unspecified. Otherwise [x, y] Floats are read, so [3f,
      // 4f] gives Offset(3f, 4f).
      if (input == false) {
          Offset.Unspecified
      } else {
          val it = input as List<Any?>
          Offset(x = it[0] as Float, y = it[1] as Float)
      }
    }
    28 -> {
      val it = input as List<Any?>
      // Each element is restored in order through Locale.Saver, so the result keeps the saved
      // order and size. Any null entry throws at the assertion.
      LocaleList(localeList = it.map { item ->
          val saver = Locale.Saver
          val locale = if (item == null || item == false && saver !is NonNullValueClassSaver<*, *>) null else saver.restore(item)
          locale!!
      })
    }
    8 -> {
      input
    }
    else -> {
      // This is the fallback for every kind not listed above. The input must be a String language
      // tag, such as "en-US".
      Locale(languageTag = input as String)
    }
}
}
