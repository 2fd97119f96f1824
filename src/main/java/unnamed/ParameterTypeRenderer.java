/*
 * Stateless singleton Function1 that maps a KParameter to the text of its type, as rendered by
 * ReflectionObjectRenderer. It can be used wherever a parameter-to-CharSequence function is
 * expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer;

public final class ParameterTypeRenderer implements Function1<KParameter, CharSequence> {
    public static final ParameterTypeRenderer INSTANCE = new ParameterTypeRenderer();

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(KParameter parameter) {
        return ReflectionObjectRenderer.INSTANCE.renderType(parameter.getType());
    }
}
