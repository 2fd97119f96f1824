/*
 * Copies session values from a builder once, at construction, into final public fields that are
 * then read directly.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.upstream.CmcdData$CmcdSession$Builder;

import com.google.common.collect.ImmutableList;

/**
 * Provides key-value pairs carrying session-related information.
 */
public final class CmcdSession {
  public final @Nullable String contentId;
  public final @Nullable String sessionId;
  public final @Nullable String streamingFormat;
  public final @Nullable String streamType;
  public final float playbackRate;
  public final ImmutableList<String> customDataList;
  public static final int VERSION = 1;

  /**
   * The six values are read from the builder only here, so reassigning them on the builder
   * afterwards leaves this object unchanged.
   */
  public CmcdSession(CmcdData$CmcdSession$Builder builder) {
    this.contentId = CmcdData$CmcdSession$Builder.a(builder);
    this.sessionId = CmcdData$CmcdSession$Builder.b(builder);
    this.streamingFormat = CmcdData$CmcdSession$Builder.c(builder);
    this.streamType = CmcdData$CmcdSession$Builder.d(builder);
    this.playbackRate = CmcdData$CmcdSession$Builder.e(builder);
    this.customDataList = CmcdData$CmcdSession$Builder.f(builder);
  }
}
