/*
 * Holds every argument of a Material3 expanded search bar call so that Compose can replay the call
 * when its recompose scope restarts. id selects the composable: any nonzero value calls
 * ExpandedFullScreenSearchBar and zero calls ExpandedFullScreenContainedSearchBar. Both receive
 * the same stored state, input field, modifier, shape, colors, elevations, extra content, dialog
 * properties, content lambda and defaults bits. invoke takes the Composer from the runtime and
 * forwards the changed bits captured at construction rather than the flags argument.
 */
package unnamed;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandedSearchBarComposable implements Function2 {
   public final int id;
   public final SearchBarState state;
   public final Function2 inputField;
   public final Modifier modifier;
   public final Shape shape;
   public final SearchBarColors colors;
   public final float tonalElevation;
   public final float shadowElevation;
   public final Function2 extraContent;
   public final DialogProperties properties;
   public final Function3 content;
   /**
    * These are the changed-parameter bits from the original call, reused on every replay.
    */
   public final int changed;
   /**
    * This is the bitmask of optional parameters that fell back to their defaults, passed through
    * unchanged to either composable.
    */
   public final int defaults;

   public ExpandedSearchBarComposable(SearchBarState state, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, Function2 extraContent, DialogProperties properties, Function3 content, int changed, int defaults, int id) {
      this.id = id;
      this.state = state;
      this.inputField = inputField;
      this.modifier = modifier;
      this.shape = shape;
      this.colors = colors;
      this.tonalElevation = tonalElevation;
      this.shadowElevation = shadowElevation;
      this.extraContent = extraContent;
      this.properties = properties;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int id = this.id;
      int changed = this.changed;
      // Zero picks the contained variant in the else branch. Any other value, not only 1, picks
      // the full-screen bar.
      if (id != 0) {
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int ignored = SearchBarKt.a;
         // The low bit is set before updateChangedFlags. For example, a stored changed of 6 is
         // sent as 7, and a stored 0 as 1.
         SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.extraContent, this.properties, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
         return Unit.INSTANCE;
      } else {
         Composer composer = (Composer)composerArg;
         ((Integer)flagsArg).intValue();
         int ignored = SearchBarKt.a;
         // This call takes the same arguments and the same changed-bit handling as the full-screen
         // branch.
         SearchBarKt.ExpandedFullScreenContainedSearchBar__UtchM0(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.extraContent, this.properties, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
         return Unit.INSTANCE;
      }
   }
}
