/*
 * Adapts one of two list-rendering composables to a Function2 of composer and change flags, so the
 * captured arguments can be re-run later. The constructor stores the list, news items, click
 * callback and flag ints. invoke calls ChannelSwitcher when variant is 0 and VideoCardCarousel
 * otherwise, passing both the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.VideoCardCarouselKt;
import com.velvino.core.ui.compose.multitablivetv.ChannelSwitcherKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableVariantWrapper implements Function2 {
   // 0 renders the channel switcher, any other value the video card carousel
   public final int variant;
   public final int changed;
   public final List data;
   public final int defaults;
   public final NewsItems newsItems;
   public final Function1 onItemClick;

   public ComposableVariantWrapper(List data, NewsItems newsItems, Function1 onItemClick, int changed, int defaults, int variant) {
      this.variant = variant;
      this.data = data;
      this.newsItems = newsItems;
      this.onItemClick = onItemClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer;
      int updatedFlags;
      // Both branches unbox the incoming Integer without using it. They OR 1 into the stored
      // changed flags, pass that through updateChangedFlags, and hand the defaults mask on
      // unchanged.
      if (variant != 0) {
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         VideoCardCarouselKt.VideoCardCarousel(this.data, this.newsItems, this.onItemClick, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      } else {
         composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         ChannelSwitcherKt.ChannelSwitcher(this.data, this.newsItems, this.onItemClick, composer, updatedFlags, this.defaults);
         return Unit.INSTANCE;
      }
   }
}
