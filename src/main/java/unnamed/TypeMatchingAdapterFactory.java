/*
 * A Gson factory that hands back one fixed TypeAdapter for exactly two raw classes and declines
 * every other type. The mode number changes only the order in which toString lists the two
 * classes, because create behaves the same in both branches.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class TypeMatchingAdapterFactory implements TypeAdapterFactory {

    public final Class firstType;
    /**
     * Any value other than 0 takes the default branch in both methods.
     */
    public final int mode;
    public final TypeAdapter delegate;

    public final Class secondType;

    public TypeMatchingAdapterFactory(Class firstType, Class secondType, TypeAdapter delegate,
                                      int mode) {
        this.mode = mode;
        this.firstType = firstType;
        this.secondType = secondType;
        this.delegate = delegate;
    }

    @Override
    public final TypeAdapter create(
            Gson gson, TypeToken typeToken) {
        switch (this.mode) {
            case 0:
                Class rawType = typeToken.getRawType();
                TypeAdapter adapter =
                        this.delegate;
                // The test is reference equality on the raw class, so subclasses do not match;
                // returning null lets Gson try its next factory.
                return rawType == this.firstType || rawType == this.secondType ? adapter : null;
            default:
                Class otherRawType = typeToken.getRawType();
                TypeAdapter otherAdapter =
                        this.delegate;
                return otherRawType == this.firstType || otherRawType == this.secondType ? otherAdapter : null;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                StringBuilder builder = new StringBuilder("Factory[type=");
                // Mode 0 passes secondType before firstType, while the default branch below passes
                // them in constructor order; both use "+" and ",adapter=" as the strings.
                BuilderUtils.A(this.secondType, builder, "+");
                BuilderUtils
                        .A(this.firstType, builder, ",adapter=");
                builder.append(this.delegate);
                builder.append("]");
                return builder.toString();
            default:
                StringBuilder otherBuilder = new StringBuilder("Factory[type=");
                BuilderUtils.A(this.firstType, otherBuilder, "+");
                BuilderUtils
                        .A(this.secondType, otherBuilder, ",adapter=");
                otherBuilder.append(this.delegate);
                otherBuilder.append("]");
                return otherBuilder.toString();
        }
    }
}
