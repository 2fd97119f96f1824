/*
 * Draws the content of one dropdown menu item in two stages, chosen by selector. Stage 0 runs
 * under the composer, installs the theme's labelLarge text style and renders a remembered
 * composable lambda. That lambda is a copy of this object with selector 1. When the copy is
 * invoked, it passes every stored field, along with the composer and the flags, to MenuKt.c, so
 * the item body inherits the label style. The two stages share no mutable state, since every field
 * is final.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so the one class can serve as both composable lambdas; invoke receives the
 * Composer and an Integer flags value.
 */
public final class DropdownMenuItemContent implements Function2 {
    // 0 wraps the content in the label text style, otherwise renders the item content
    public final int selector;
    /**
     * Every field below is copied unchanged into the selector-1 copy and then passed on to
     * MenuKt.c, so adding a field means updating the constructor call in invoke and the MenuKt.c
     * call together.
     */
    public final PaddingValues contentPadding;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean enabled;
    public final MenuItemColors colors;
    public final Function2 content;
    public final Function2 text;

    public final boolean selected;
    public final Function2 supportingContent;
    public final FiniteAnimationSpec exitSpec;
    public final FiniteAnimationSpec enterSpec;

    public final boolean pressed;
    public final boolean interactive;

    public DropdownMenuItemContent(
            final PaddingValues contentPadding,
            final Function2 text,
            final Function2 leadingIcon,
            final Function2 trailingIcon,
            final boolean enabled,
            final MenuItemColors colors,
            final boolean selected,
            final boolean interactive,
            final boolean pressed,
            final FiniteAnimationSpec enterSpec,
            final FiniteAnimationSpec exitSpec,
            final Function2 content,
            final Function2 supportingContent,
            final int selector
    ) {
        this.selector = selector;
        this.contentPadding = contentPadding;
        this.text = text;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.interactive = interactive;
        this.pressed = pressed;
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.content = content;
        this.supportingContent = supportingContent;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (selector) {
            case 0: {
                final Composer composer = (Composer) object;
                final int n = (Integer) object2;
                {
                    // The composer decides from the flags whether this group must run; the first
                    // argument is true when bit 0x2 of n is clear. If the composer declines, the
                    // group is skipped and nothing is emitted.
                    if (!composer.shouldExecute((n & 0x2 ^ 0x2) != 0x0, n & 0x1)) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(532192956, n, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous> (Menu.kt:1349)");
                }
                // rememberComposableLambda keeps the selector-1 copy under its key across
                // recompositions, and ProvideTextStyle makes labelLarge the ambient style for
                // everything that copy draws.
                TextKt.ProvideTextStyle(MaterialTheme.INSTANCE.getTypography(composer, 6).getLabelLarge(), (Function2) ComposableLambdaKt.rememberComposableLambda(1001050475, true, new DropdownMenuItemContent(
                        this.contentPadding, this.text, this.leadingIcon, this.trailingIcon, this.enabled, this.colors, this.selected,
                        this.interactive, this.pressed, this.enterSpec, this.exitSpec, this.content, this.supportingContent,
                        1
                ), composer, 0x36), composer, 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Stage 1, and any selector other than 0, delegates straight to MenuKt.c. The
                // arguments follow the constructor's parameter order, not the order the fields are
                // declared in, so keep this list aligned with the constructor.
                return MenuKt.c(this.contentPadding, this.text, this.leadingIcon, this.trailingIcon, this.enabled, this.colors, this.selected,
                        this.interactive, this.pressed, this.enterSpec, this.exitSpec, this.content, this.supportingContent, (Composer) object, (Integer) object2);
            }
        }
    }
}
