/*
 * Acts as one shared Function2 that replays a composable call on a stored target. invoke receives
 * a Composer and a boxed Integer, switches on classId, casts target to the type that branch
 * expects and calls that type's composable with the stored change flags. Most branches force the
 * lowest flag bit with changed | 1, pass the result through updateChangedFlags and return Unit.
 * Cases 1, 10, 11, 12 and 15 instead hand target, changed and both raw arguments to a static
 * helper and return whatever it returns. The creator must pair id and target correctly, since a
 * mismatch fails with ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.CustomButtonGroupItem;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.velvino.core.ask.AskColors;
import com.velvino.core.ask.AskScreenKt;
import com.velvino.core.ui.adapters.BigAnnouncementAdapter;
import com.velvino.core.ui.fullslider.SliderPagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
   /**
    * Chooses the switch branch; ids 0 to 20 each have their own case, and every other value,
    * negative ones included, runs the default branch.
    */
   public final int classId;
   /**
    * Each branch casts this to the type it calls into; nothing checks the type before the cast.
    */
   public final Object target;
   /**
    * Change flags from the original call; direct branches OR in 1 before adjusting them, while
    * helper branches receive them unchanged.
    */
   public final int changed;

   /**
    * Parameters arrive as target, flags, id, which differs from the field order; swapping the two
    * ints still compiles.
    */
   public ComposeContentInvoker(Object content, int changed, int classId) {
      this.classId = classId;
      this.target = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flags) {
      // In every branch composerArg must be a Composer and flags an Integer. Direct branches unbox
      // the flags value and drop it, so a non-Integer fails with ClassCastException but the number
      // never reaches the callee.
      switch(this.classId) {
         case 0: {
            AskColors colors = (AskColors)this.target;
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            int initialIndex = AskScreenKt.INITIAL_INDEX;
            // With changed 6 the value passed on is updateChangedFlags(7), so this restart path
            // always sets the lowest bit.
            AskScreenKt.AskAttachmentSkeleton(colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 1:
            // Helper branch: flags stays boxed and changed is passed without the forced bit,
            // leaving any adjustment to bindComposeItem.
            return BigAnnouncementAdapter.bindComposeItem((BigAnnouncementAdapter)this.target, this.changed, (Composer)composerArg, (Integer)flags);
         case 2: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ClickableAppBarItem appBarItem = (ClickableAppBarItem)this.target;
            // Cases 2, 5 and 20 call AppbarContent on three different item types, and each needs
            // its own cast.
            appBarItem.AppbarContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ClickableButtonGroupItem buttonGroupItem = (ClickableButtonGroupItem)this.target;
            // Cases 3, 6 and the default branch likewise each call ButtonGroupContent on their own
            // item type.
            buttonGroupItem.ButtonGroupContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            TextFieldSelectionManager state = (TextFieldSelectionManager)this.target;
            CoreTextFieldKt.TextFieldCursorHandle(state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            CustomAppBarItem appBarItem = (CustomAppBarItem)this.target;
            appBarItem.AppbarContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            CustomButtonGroupItem buttonGroupItem = (CustomButtonGroupItem)this.target;
            buttonGroupItem.ButtonGroupContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            DialogNavigator navigator = (DialogNavigator)this.target;
            // The navigator is passed as an argument to the static DialogHost rather than used as
            // a receiver.
            DialogHostKt.DialogHost(navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ComposableContent content = (ComposableContent)this.target;
            content.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            InfiniteTransition transition = (InfiniteTransition)this.target;
            transition.run$animation_core(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 10:
            // Cases 10, 11 and 12 return the helper's result, which need not be Unit.
            return ComposeLambdaHelper.recompose((ComposeLambdaHelper)this.target, this.changed, (Composer)composerArg, (Integer)flags);
         case 11:
            return RestartableContent.recompose((RestartableContent)this.target, this.changed, (Composer)composerArg, (Integer)flags);
         case 12:
            return RecomposingContent.recompose((RecomposingContent)this.target, this.changed, (Composer)composerArg, (Integer)flags);
         case 13: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ContentRenderer renderer = (ContentRenderer)this.target;
            renderer.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 14: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ContentPresenter presenter = (ContentPresenter)this.target;
            presenter.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 15:
            // As in case 1, changed is passed unmodified, here to the provider's static a method.
            return PagerLazyLayoutItemProvider.a((PagerLazyLayoutItemProvider)this.target, this.changed, (Composer)composerArg, (Integer)flags);
         case 16: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ContentComponent component = (ContentComponent)this.target;
            component.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 17: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            SegmentedButtonDefaults defaults = (SegmentedButtonDefaults)this.target;
            SegmentedButtonDefaults defaultsInstance = SegmentedButtonDefaults.INSTANCE;
            // The composable runs on the cast target, not on the INSTANCE read above, so whichever
            // SegmentedButtonDefaults object was stored is used.
            defaults.ActiveIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 18: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            SliderPagerFragment fragment = (SliderPagerFragment)this.target;
            SliderPagerFragment.Companion companion = SliderPagerFragment.Companion;
            // SliderPagerContent likewise runs on the stored fragment; the Companion read does not
            // feed the call.
            fragment.SliderPagerContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 19: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            TextLinkScope linkScope = (TextLinkScope)this.target;
            linkScope.LinksComposables(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         case 20: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ToggleableAppBarItem appBarItem = (ToggleableAppBarItem)this.target;
            appBarItem.AppbarContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
         // Catches 21 and any id outside 0 to 20, so a wrong id shows up here as a
         // ClassCastException against ToggleableButtonGroupItem.
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)flags).intValue();
            ToggleableButtonGroupItem buttonGroupItem = (ToggleableButtonGroupItem)this.target;
            buttonGroupItem.ButtonGroupContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
