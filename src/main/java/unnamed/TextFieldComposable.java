/*
 * Captures every argument of one call to TextFieldImplKt.a, so the call can be repeated with a
 * supplied Composer through the Function2 interface. invoke casts its first argument to Composer
 * and passes all the captured values again. It null-checks the second argument but otherwise
 * ignores it, deriving the flags from the stored changedFlags instead.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposable implements Function2 {
  public final State state;
  public final TextFieldColors colors;
  public final boolean enabled;
  public final boolean readOnly;
  public final boolean isError;
  public final boolean isFocused;
  public final Transition transition;
  public final TextStyle textStyle;
  public final TextStyle labelStyle;
  public final Function3 content;
  public final int changedFlags;

  public TextFieldComposable(State state, TextFieldColors colors, boolean enabled, boolean readOnly, boolean isError, boolean isFocused, Transition transition, TextStyle textStyle, TextStyle labelStyle, Function3 content, int changedFlags) {
    this.state = state;
    this.colors = colors;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.isError = isError;
    this.isFocused = isFocused;
    this.transition = transition;
    this.textStyle = textStyle;
    this.labelStyle = labelStyle;
    this.content = content;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object comp, Object changed) {
    ((Integer)changed).getClass();
    String s = TextFieldImplKt.TextFieldId;
    // ORing in 1 sets the lowest bit of the changed mask, which Compose uses to force
    // recomposition, so the repeated call is not skipped as unchanged.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    TextFieldImplKt.a(this.state, this.colors, this.enabled, this.readOnly, this.isError, this.isFocused, this.transition, this.textStyle, this.labelStyle, this.content, ((Composer)comp), updatedFlags);
    // Returns Unit because Kotlin's Function2 must return a value.
    return kotlin.Unit.INSTANCE;
  }
}
