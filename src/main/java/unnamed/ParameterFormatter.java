/*
 * Function that formats a KParameter as "name: type"; a parameter without a name prints as "_",
 * for example "_: kotlin.Int".
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KParameter;

public final class ParameterFormatter implements Function1 {
    public static final ParameterFormatter INSTANCE = new ParameterFormatter();

    @Override
    public final Object invoke(Object value) {
        // Any argument that is not a KParameter throws ClassCastException.
        KParameter parameter = (KParameter) value;
        
        StringBuilder sb = new StringBuilder();
        String name = parameter.getName();
        if (name == null) name = "_";
        sb.append(name).append(": ").append(parameter.getType());
        return sb.toString();
    }
}
