/*
 * Builds an ApplicationContextComponent; setApplicationContext must be called with a non-null
 * context before build, which otherwise throws from checkBuilderRequirement.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ContextComponentBuilder {
    private Context setApplicationContext;

    public ContextComponentBuilder() {
    }

    public final ApplicationContextComponent build() {
        Preconditions.checkBuilderRequirement(this.setApplicationContext, Context.class);
        return new ApplicationContextComponent(this.setApplicationContext);
    }

    public final ContextComponentBuilder setApplicationContext(Context context) {
        // checkNotNull rejects null here, so a null context fails when it is set rather than at
        // build.
        this.setApplicationContext = Preconditions.checkNotNull(context);
        return this;
    }
}
