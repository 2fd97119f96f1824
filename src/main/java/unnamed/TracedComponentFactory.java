/*
 * Implements a Firebase ComponentFactory with two behaviours chosen by kind. Kind 0 runs a wrapped
 * Component's own factory inside a trace section labelled with name. Any other kind reads a
 * version from the container's Context and returns a vc0 built from name and that version.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracedComponentFactory implements ComponentFactory {

    public final int kind;
    public final String name;
    public final Object source;

    public TracedComponentFactory(String variant, Object payload, int kind) {
        this.kind = kind;
        this.name = variant;
        this.source = payload;
    }

    @Override
    public final Object create(ComponentContainer container) {
        int kind = this.kind;
        Object source = this.source;
        String name = this.name;
        switch (kind) {
            case 0:
                Component component = (Component)source;

                // The finally block pops the trace even when the wrapped factory throws, so every
                // push is matched by a pop.
                try {
                    FirebaseTrace.pushTrace(name);
                    return component.getFactory().create(container);
                } finally {
                    FirebaseTrace.popTrace();
                }
            default:
                // The container must supply a Context, and source must be a VersionExtractor here,
                // or the call fails.
                String version = ((LibraryVersionComponent.VersionExtractor)source).extract((Context)container.get(Context.class));
                return new vc0(name, version);
        }
    }
}
