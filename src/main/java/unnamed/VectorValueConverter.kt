/*
 * Maps one argument to a result by an integer kind that is fixed at construction. Each branch
 * casts the argument to the type it expects, so a mismatched input throws. Most kinds convert
 * Compose values to and from animation vectors; the others read rows, build or reset views, render
 * type projections, log, or show a toast.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.media3.ui.PlayerView
import androidx.sqlite.SQLiteStatement
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UiUtil
import kotlin.jvm.internal.TypeReference
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

internal class VectorValueConverter(private val kind: Int) : (Any?) -> Any? {
  /**
   * Building from a TypeReference fixes the kind at 2, the projection-to-text branch; the
   * reference itself is not stored.
   */
  constructor(
    @Suppress("UNUSED_PARAMETER") reference: TypeReference,
  ) : this(2)

  override fun invoke(p1: Any?): Any? = when (kind) {
    // Steps the statement until it has no more rows and takes column 0 of each row as an Int;
    // buildSet drops repeats, so rows 3, 3, 7 yield {3, 7}.
    0 -> {
      val statement = p1 as SQLiteStatement
      buildSet {
        while (statement.step()) {
          add(statement.getLong(0).toInt())
        }
      }
    }
    1 -> {
      val context = p1 as Context
      LayoutInflater.from(context).inflate(R.layout.horizontal_loader, null, false)
    }
    2 -> {
      val projection = p1 as KTypeProjection
      // A null variance marks a star projection, rendered as "*"; otherwise the type name gets a
      // prefix by variance, so an OUT projection named Foo gives "out Foo".
      when {
        projection.variance == null -> "*"
        else -> {
          val typeName =
            (projection.type as? TypeReference)?.asString(true) ?: projection.type.toString()
          when (projection.variance) {
            KVariance.INVARIANT -> typeName
            KVariance.IN -> "in $typeName"
            KVariance.OUT -> "out $typeName"
            null -> throw NoWhenBranchMatchedException()
          }
        }
      }
    }
    3 -> {
      val v = p1 as Void?
      LogUtils.LOGI("OTP Dialog", "SMS - Successfully started retriever")
    }
    4 -> {
      val scope = p1 as Placeable.PlacementScope
    }
    // Kinds 5 to 22 act as encoders and decoders between Compose values and animation vectors,
    // mostly in adjacent pairs such as 10 with 11 or 20 with 21.
    5 -> {
      val floatValue = p1 as Float
      AnimationVector1D(floatValue)
    }
    6 -> {
      val intValue = p1 as Int
      AnimationVector1D(intValue.toFloat())
    }
    7 -> {
      val d = p1 as AnimationVector1D
      d.value.toInt()
    }
    8 -> {
      val dp = p1 as Dp
      AnimationVector1D(dp.value)
    }
    9 -> {
      val d = p1 as AnimationVector1D
      Dp(d.value)
    }
    10 -> {
      val offset = p1 as DpOffset
      AnimationVector2D(offset.x.value, offset.y.value)
    }
    11 -> {
      val d = p1 as AnimationVector2D
      DpOffset(Dp(d.v1), Dp(d.v2))
    }
    12 -> {
      val size = p1 as Size
      AnimationVector2D(size.width, size.height)
    }
    13 -> {
      val d = p1 as AnimationVector2D
      Size(d.v1, d.v2)
    }
    14 -> {
      val offset = p1 as Offset
      AnimationVector2D(offset.x, offset.y)
    }
    15 -> {
      val d = p1 as AnimationVector2D
      Offset(d.v1, d.v2)
    }
    16 -> {
      val offset = p1 as IntOffset
      AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
    }
    17 -> {
      val d = p1 as AnimationVector2D
      // Each component rounds to the nearest integer, so a vector of (2.5, -1.4) gives
      // IntOffset(3, -1).
      IntOffset(d.v1.roundToInt(), d.v2.roundToInt())
    }
    18 -> {
      val size = p1 as IntSize
      AnimationVector2D(size.width.toFloat(), size.height.toFloat())
    }
    19 -> {
      val d = p1 as AnimationVector2D
      // Each dimension is rounded and then clamped at zero, so a vector of (-3.2, 4.6) yields
      // IntSize(0, 5) and never a negative size.
      IntSize(d.v1.roundToInt().coerceAtLeast(0), d.v2.roundToInt().coerceAtLeast(0))
    }
    20 -> {
      val rect = p1 as Rect
      AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
    }
    21 -> {
      val d = p1 as AnimationVector4D
      Rect(d.v1, d.v2, d.v3, d.v4)
    }
    22 -> {
      val d = p1 as AnimationVector1D
      d.value
    }
    23 -> {
      val item = p1 as NewsItems
    }
    24 -> {
      val scope = p1 as DrawScope
    }
    25 -> {
      val context = p1 as Context
      // Creates a player view without its built-in controller and with a transparent shutter
      // background.
      PlayerView(context).apply {
        useController = false
        resizeMode = 1
        setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
      }
    }
    26 -> {
      val view = p1 as PlayerView
      view.player = null
    }
    27 -> {
      val scope = p1 as Placeable.PlacementScope
    }
    28 -> {
      val floatValue = p1 as Float
      // Returns 1f only for values strictly between 0.1 and 0.95, so 0.5 gives 1f, while 0.1 and
      // 0.95 themselves give 0f.
      if (!(floatValue <= 0.1f) && !(floatValue >= 0.95f)) 1f else 0f
    }
    else -> {
      // Every kind not matched above, from 29 up or negative, casts its argument to a String and
      // shows it as a toast.
      val s = p1 as String
      UiUtil.showToastS(s)
    }
  }
}
