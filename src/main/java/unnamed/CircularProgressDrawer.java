/*
 * Draws a determinate circular progress ring as a draw callback. On each draw it reads the
 * progress function and turns the value into a sweep in degrees, starting from the top at 270°. It
 * draws the remaining track arc first and the indicator arc on top, with a gap at each end of the
 * indicator. The gap is the base size when the cap is butt or the ring is taller than wide;
 * otherwise the alternative size is added to it.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CircularProgressDrawer implements Function1 {
   public final Function0 $progress;
   public final int $strokeCap;
   public final float $gapSize;
   public final float $gapAlternativeSize;
   public final long $trackColor;
   public final Stroke $stroke;
   public final long $indicatorColor;

   public CircularProgressDrawer(Function0 function0, int i, float f, float f2, long j, Stroke stroke, long j2) {
      this.$progress = function0;
      this.$strokeCap = i;
      this.$gapSize = f;
      this.$gapAlternativeSize = f2;
      this.$trackColor = j;
      this.$stroke = stroke;
      this.$indicatorColor = j2;
   }

   @Override
   public final Object invoke(Object o) {
      DrawScope drawScope = (DrawScope) o;
      // A progress of 0.25 gives a 90° sweep, and the value is not clamped here.
      float sweep = ((Number) this.$progress.invoke()).floatValue() * 360.0F;
      float gap;
      // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
      if (StrokeCap.equals_impl0(this.$strokeCap, StrokeCap.Companion.getButt_KaPHkGw())
            || Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 0xffffffffL))
                  > Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) {
         gap = this.$gapSize;
      } else {
         gap = Dp.constructor_impl(this.$gapSize + this.$gapAlternativeSize);
      }

      // The gap length becomes degrees on a circle whose diameter is the width in dp, so a 4 dp
      // gap on a 100 dp ring is 4 / (100·π) · 360 ≈ 4.6°.
      float gapAngle = gap
            / (float) (drawScope.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32)))
                  * 3.141592653589793) * 360.0F;
      // The gap is capped at the sweep, so small progress cannot push the track start far, and
      // with a sweep of 90° and a gap of 4.6° the track starts at 364.6°.
      float trackStart = Math.min(sweep, gapAngle) + (270.0F + sweep);
      // The gap comes off both ends: 360 − 90 − 2·4.6 = 260.8°.
      float trackSweep = 360.0F - sweep - Math.min(sweep, gapAngle) * 2.0F;
      ProgressIndicatorKt.f(drawScope, trackStart, trackSweep, this.$trackColor, this.$stroke);
      ProgressIndicatorKt.f(drawScope, 270.0F, sweep, this.$indicatorColor, this.$stroke);
      return Unit.INSTANCE;
   }
}
