/*
 * Abstract request node that keeps one zzwl settings value, checked once in each constructor, and
 * reports settings built by passing that value and getLocalSettings() to zzwl.a.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.common.base.Preconditions;

import java.util.UUID;

public abstract class AbstractSessionKeyWrapper extends BaseRequestNode {
  private final zzwl settings;

  @Override
  public final zzwl buildSettings() {
    return zzwl.a(settings, getLocalSettings());
  }

  public AbstractSessionKeyWrapper(String name, UUID id, String label, zzwl settings, zzwq options) {
    super(name, id, label, options);
    // Preconditions.checkArgument throws IllegalArgumentException when settings.d() is false, so
    // no instance is built with such settings; a null settings throws NullPointerException here
    // instead.
    Preconditions.checkArgument(settings.d());
    this.settings = settings;
  }

  public AbstractSessionKeyWrapper(String name, BaseRequestNode parent, zzwl settings, zzwq options) {
    super(name, parent, options);
    Preconditions.checkArgument(settings.d());
    this.settings = settings;
  }
}
