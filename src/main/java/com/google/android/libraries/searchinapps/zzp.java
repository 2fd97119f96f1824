package com.google.android.libraries.searchinapps;

/** Reports a failed search content request to the callback. */
public final class zzp implements Runnable {

  /**
   * Only the message of this throwable reaches the callback; the throwable itself is never passed
   * on.
   */
  public final Throwable zza;

  // if null, assume this is for the original call to getSearchContentView, otherwise this is for
  // loadMoreSearchContent
  public final SearchContentViewGenerator zzb;

  public final GetSearchContentViewGeneratorCallback zzc;

  public zzp(
      Throwable error,
      SearchContentViewGenerator generator,
      GetSearchContentViewGeneratorCallback callback) {
    this.zza = error;
    this.zzb = generator;
    this.zzc = callback;
  }

  @Override
  public void run() {
    // An error without a message is reported using its string form instead.
    String message = zza.getMessage() == null ? zza.toString() : zza.getMessage();
    if (zzb == null) {
      // error is on the original call to getSearchContentView
      zzc.onError(message);
    } else {
      // error is on a fetch for more content
      zzc.onLoadMoreSearchContentError(message);
    }
  }
}
