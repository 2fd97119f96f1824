/*
 * Renders a bottom sheet's Compose content in one of two modes chosen by kind. Kind 0 wraps
 * MaterialTheme around a remembered lambda, which is a new instance of this class with kind 1. Any
 * other kind draws ChooseLayoutSheetContent with the title and two callbacks. Both modes skip work
 * when the composer reports nothing changed. They emit trace start and end events only while
 * tracing is active.
 */
package unnamed;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvino.core.ui.ChooseLayoutBottomSheet;
import com.velvino.core.ui.ChooseLayoutBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposable implements Function2 {

  /**
   * Picks the body that invoke runs; 0 is the themed wrapper, and every other value is the sheet
   * content.
   */
  public final int kind;
  public final String title;
  public final ChooseLayoutBottomSheet sheet;

  public BottomSheetComposable(String title, ChooseLayoutBottomSheet sheet, int kind) {
    this.kind = kind;
    this.title = title;
    this.sheet = sheet;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int changed = (Integer) p2;
    switch (kind) {
    case 0:
      // When the low two bits of changed equal 2 the caller reports no changes, so the composer
      // may skip; skipToGroupEnd then keeps the composition in step.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-599255890, changed, -1, "com.velvino.core.ui.ChooseLayoutBottomSheet.onCreateView.<anonymous>.<anonymous> (ChooseLayoutBottomSheet.kt:110)");
        }

        // The lambda key -2105592190 matches the trace key of the default branch, so
        // MaterialTheme's content is the kind 1 body built here.
        MaterialThemeKt.MaterialTheme(null, null, null,
            (Function2) ComposableLambdaKt.rememberComposableLambda(-2105592190, true,
                new BottomSheetComposable(this.title, this.sheet, 1), composer, 54),
            composer, 3072, 7);

        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      }
      else {
        composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    default:
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-2105592190, changed, -1, "com.velvino.core.ui.ChooseLayoutBottomSheet.onCreateView.<anonymous>.<anonymous>.<anonymous> (ChooseLayoutBottomSheet.kt:111)");
        }

        // The non-short-circuit | runs both checks every time, so each composition consults the
        // composer the same number of times. The callback is rebuilt when either the sheet or the
        // title differs.
        boolean dirty = composer.changedInstance(this.sheet) | composer.changed(this.title);
        Object remembered = composer.rememberedValue();

        // An empty remembered value means this slot was never written, so the first composition
        // always creates the callback.
        if (dirty || (remembered == Composer.Companion_2.getEmpty())) {
          remembered = new DispatchLambda3(this.sheet, this.title, 20);
          composer.updateRememberedValue(remembered);
        }

        Function1 function1 = (Function1) remembered;

        // The dismiss callback depends only on the sheet, so a title change alone reuses the
        // remembered one.
        dirty = composer.changedInstance(this.sheet);
        remembered = composer.rememberedValue();

        if (dirty || (remembered == Composer.Companion_2.getEmpty())) {
          remembered = new AskSheetDismissCallback(this.sheet, 26);
          composer.updateRememberedValue(remembered);
        }

        Function0 function0 = (Function0) remembered;

        // The final 0 passes no change bits for the content call.
        ChooseLayoutBottomSheetKt.ChooseLayoutSheetContent(this.title, function1, function0, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      }
      else {
        composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
    }
  }
}
