/*
 * Kotlin function that takes an FqName and returns its default nullability report level for the
 * stored KotlinVersion.
 */
package unnamed;

import kotlin.KotlinVersion;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationSettingsKt;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class DefaultReportLevelFunction implements Function1 {
    private final KotlinVersion version;

    public DefaultReportLevelFunction(KotlinVersion kotlinVersion) {
        this.version = kotlinVersion;
    }

    @Override
    public final Object invoke(Object obj) {
        KotlinVersion kotlinVersion = this.version;
        FqName fqName = (FqName) obj;
        // getClass() throws NullPointerException on a null name before the lookup runs.
        fqName.getClass();
        return JavaNullabilityAnnotationSettingsKt.getDefaultReportLevelForAnnotation(fqName, kotlinVersion);
    }
}
