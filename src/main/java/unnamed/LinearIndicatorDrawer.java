/*
 * Draw block for a linear progress bar. It draws the track from just past the progress point to
 * the end, then the indicator from 0 to the progress value, then calls content with the same
 * scope. The gap between the two is kept in dp and converted to a fraction of the width.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinearIndicatorDrawer implements Function1 {
   public final int strokeCap;
   public final float gap;
   public final Function0 progress;
   public final long trackColor;
   public final long color;
   public final Function1 content;

   public LinearIndicatorDrawer(int strokeCap, float gap, Function0 progress, long trackColor, long color, Function1 content) {
      this.strokeCap = strokeCap;
      this.gap = gap;
      this.progress = progress;
      this.trackColor = trackColor;
      this.color = color;
      this.content = content;
   }

   @Override
   public final Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      int animationDuration = ProgressIndicatorKt.LinearAnimationDuration;
      // The packed size holds the height in its low 32 bits and the width in its high 32 bits,
      // each as float bits.
      float height = Float.intBitsToFloat((int)(scope.getSize_NH_jbRc() & 4294967295L));
      float gapFraction;
      // With a butt cap, or when the height exceeds the width, the gap is used as given; otherwise
      // the height in dp is added to it.
      if (StrokeCap.equals_impl0(this.strokeCap, StrokeCap.Companion.getButt_KaPHkGw())) {
         gapFraction = this.gap;
      } else if (Float.intBitsToFloat((int)(4294967295L & scope.getSize_NH_jbRc())) > Float.intBitsToFloat((int)(scope.getSize_NH_jbRc() >> 32))) {
         gapFraction = this.gap;
      } else {
         gapFraction = Dp.constructor_impl(scope.toDp_u2uoSUM_2(height) + this.gap);
      }

      // gapFraction held dp until here. For example, width 200dp, height 4dp, round cap and gap
      // 4dp give 8dp, which becomes 0.04.
      gapFraction /= scope.toDp_u2uoSUM_2(Float.intBitsToFloat((int)(scope.getSize_NH_jbRc() >> 32)));
      float progressValue = ((Number)this.progress.invoke()).floatValue();
      // The gap shrinks when progress is smaller: progress 0.5 gives a start of 0.54, progress
      // 0.02 gives 0.04, and progress 0 gives a track that fills the whole width.
      float trackStart = Math.min(progressValue, gapFraction) + progressValue;
      // If progress plus gap passes 1, no track is drawn.
      if (trackStart <= 1.0F) {
         ProgressIndicatorKt.g(scope, trackStart, 1.0F, this.trackColor, height, this.strokeCap);
      }

      // Drawn after the track, so the indicator paints over it, and content is drawn last of all.
      ProgressIndicatorKt.g(scope, 0.0F, progressValue, this.color, height, this.strokeCap);
      this.content.invoke(scope);
      return Unit.INSTANCE;
   }
}
