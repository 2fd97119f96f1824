/*
 * Guava Function that uses mode to pick one of sixteen single-argument operations on the captured
 * target, casting both the target and the argument to the types that mode expects. Modes 0 through
 * 14 are explicit cases, and any other value falls through to creating an error from a
 * UserData.ParseContext. The operations cover graph and network views, string escaping, map-entry
 * transforms, MP4 track changes, bitmap processing, builder registration and type resolution. A
 * target or argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.session.MediaSessionService;
import androidx.media3.session.SizeLimitedBitmapLoader;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.ValueGraph;
import com.google.firebase.firestore.core.UserData;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

public final class FunctionAdapter2
implements Function {
    public final int mode;
    public final Object target;

    @Override
    public final Object apply(Object object) {
        switch (this.mode) {
            case 0: {
                // Returns the incident nodes of the argument edge, looked up in the network
                // reached through the edge set's graph view.
                return ((AbstractNetwork) ((NetworkGraphView) ((NetworkEdgeSet) this.target).graphView).network).incidentNodes(object);
            }
            case 1: {
                EndpointPair endpointPair = (EndpointPair)object;
                // The lookup uses a null default, so requireNonNull throws NullPointerException
                // when the pair has no edge value.
                return Objects.requireNonNull(((ValueGraph) this.target).edgeValueOrDefault(endpointPair.nodeU(), endpointPair.nodeV(), null));
            }
            case 2: {
                return ((Escaper) this.target).escape((String) object);
            }
            case 3: {
                // The clock argument is ignored; the captured collector is always returned.
                return (AnalyticsCollector) this.target;
            }
            case 4: {
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) object);
            }
            case 5: {
                TransposedEdgeView edges = (TransposedEdgeView) this.target;
                EndpointPair endpointPair = (EndpointPair)object;
                // The directedness check is made on the delegate graph behind the transposed view.
                Graph graph = ((TransposedGraph) edges.graph).delegate();
                Object nodeV = endpointPair.nodeV();
                Object nodeU = endpointPair.nodeU();
                // Swap the endpoints, keeping the graph's directedness.
                return graph.isDirected() ? EndpointPair.ordered(nodeV, nodeU) : EndpointPair.unordered(nodeV, nodeU);
            }
            case 6: {
                ((ReferenceHolder) this.target).reference.set(object);
                return object;
            }
            case 7: {
                Map.Entry entry = (Map.Entry)object;
                // A null transformer or a null entry throws NullPointerException before the
                // wrapper is built.
                Preconditions.checkNotNull((Maps.EntryTransformer) this.target);
                Preconditions.checkNotNull(entry);
                return new com.google.common.collect.n0(entry, (Maps.EntryTransformer) this.target);
            }
            case 8: {
                MediaSessionService.b((MediaSessionService) this.target, (RuntimeException) object);
                // This mode always yields null.
                return null;
            }
            case 9: {
                return ((Multimap) this.target).get(object);
            }
            case 10: {
                Map.Entry entry = (Map.Entry)object;
                // The entry's key and value are passed to transformEntry separately, not as the
                // entry itself.
                return ((com.google.common.collect.i1) this.target).b.transformEntry(entry.getKey(), entry.getValue());
            }
            case 11: {
                return BitmapProcessor.processBitmap((BitmapProcessor) this.target, (Bitmap) object);
            }
            case 12: {
                return SizeLimitedBitmapLoader.a((SizeLimitedBitmapLoader) this.target, (Bitmap) object);
            }
            case 13: {
                BuilderEntry builderEntry = (BuilderEntry) object;
                BuilderRegistry.register((BuilderRegistry) this.target, builderEntry);
                // Returns the entry it was given after registering it, so callers can chain on the
                // same object.
                return builderEntry;
            }
            case 14: {
                return ((TypeResolverDelegate) this.target).resolveType((Type) object);
            }
        }
        // Reached for every mode outside 0 to 14, and the argument must be a String.
        return ((UserData.ParseContext) this.target).createError((String) object);
    }

    public FunctionAdapter2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
