/*
 * Adapter that receives both outcomes of a metadata retrieval task and forwards them to the
 * retriever. A failure carries its exception, and a successful preparation carries the track
 * groups and timeline. Each goes to its own static hook on MetadataRetrieverInternal.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class RetrievalListener
implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener,
MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    public final MetadataRetrieverInternal retriever;

    public RetrievalListener(MetadataRetrieverInternal retriever) {
        this.retriever = retriever;
    }

    @Override
    public void onFailure(Exception e) {
        MetadataRetrieverInternal.b(this.retriever, e);
    }

    @Override
    public void onPrepared(TrackGroupArray trackGroups, Timeline timeline) {
        MetadataRetrieverInternal.a(this.retriever, trackGroups, timeline);
    }
}
