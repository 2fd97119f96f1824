/*
 * Routes ConnectivityManager network events to a target chosen by type. It casts target to the
 * class that type expects and passes it an availability flag, the new capabilities, or null when
 * the network is lost. Any type without a handler for an event falls through to the
 * NetworkCallback base method. Capability updates for types 2, 4, 8 and 9 run while holding a
 * monitor, so they cannot interleave with other code holding the same lock.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.ads.interactivemedia.v3.internal.zzie;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbav;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzcfd;
import com.google.android.gms.internal.ads.zzfss;
import com.google.android.gms.internal.ads.zzfth;
import com.google.android.gms.internal.cast.zzek;
import com.google.android.gms.internal.pal.zzcz;

// Single class representing ten different callbacks; the type picks how each event is handled.
public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
  /**
   * Selects the branch in every callback. If the target's class does not match the cast for its
   * type, the first handled event fails with ClassCastException.
   */
  public final int type;
  public final Object target;

  /**
   * The target comes first and the type second, the reverse of the field order.
   */
  public NetworkCallbackAdapter(Object obj, int type) {
    super();
    this.type = type;
    this.target = obj;
  }

  private final void ignoreNetwork(Network network) {}

  @Override
  public void onAvailable(Network network) {
    switch (type) {
    case 0:
      // Calls enterIdle on the holder's delegate here and also when the network becomes unblocked.
      ChannelHolder.delegateOf((ChannelHolder) target).enterIdle();
      return;
    case 1:
      ((com.google.firebase.firestore.remote.b) target).d(true);
      return;
    case 3:
      ((zzcfd) target).c().set(true);
      return;
    case 5:
      // this type does nothing when a network becomes available
      return;
    case 6:
      zzfss listener = (zzfss) target;
      // getClass makes a null target fail with NullPointerException before the flag is read.
      listener.getClass();
      zzbih flag = zzbiq.zzy;
      // The event is forwarded only while the zzbiq.zzy flag, read through zzba.zzc(), is true;
      // otherwise it is dropped.
      if (((Boolean) zzba.zzc().zzd(flag)).booleanValue()) {
        listener.a(true);
      }
      return;
    case 7:
      ((zzfth) target).b(true);
      return;
    default:
      super.onAvailable(network);
    }
  }

  @Override
  public void onBlockedStatusChanged(Network network, boolean blocked) {
    switch (type) {
    case 0:
      // For type 0 only an unblock triggers enterIdle; a newly blocked network is ignored.
      if (!blocked) {
        ChannelHolder.delegateOf((ChannelHolder) target).enterIdle();
      }
      return;
    default:
      super.onBlockedStatusChanged(network, blocked);
    }
  }

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    switch (type) {
    case 2:
      // Locks on the zzbav class rather than the instance, so updates from all adapters of this
      // type run one at a time.
      synchronized (zzbav.class) {
        ((zzbav) target).a(networkCapabilities);
      }
      return;
    case 4:
      synchronized (zzcz.class) {
        zzcz.a((zzcz) target, networkCapabilities);
      }
      return;
    case 8:
      // Type 8 locks the target instance itself, so only updates to the same handler are
      // serialized.
      CapabilitiesHandler lock = (CapabilitiesHandler) target;
      synchronized (lock) {
        lock.update(networkCapabilities);
      }
      return;
    case 9:
      synchronized (zzie.class) {
        ((zzie) target).a(networkCapabilities);
      }
      return;
    default:
      super.onCapabilitiesChanged(network, networkCapabilities);
    }
  }

  @Override
  public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    switch (type) {
    // Type 5 forwards link changes, losses and unavailability to zzek but ignores onAvailable.
    case 5:
      ((zzek) target).d(network, linkProperties);
      return;
    default:
      super.onLinkPropertiesChanged(network, linkProperties);
    }
  }

  @Override
  public void onLost(Network network) {
    // Mirrors the other callbacks: flag types receive false, and capability types receive null
    // under the same locks they use for updates.
    switch (type) {
    case 1:
      ((com.google.firebase.firestore.remote.b) target).d(false);
      return;
    case 2:
      synchronized (zzbav.class) {
        ((zzbav) target).a(null);
      }
      return;
    case 3:
      ((zzcfd) target).c().set(false);
      return;
    case 4:
      synchronized (zzcz.class) {
        zzcz.a((zzcz) target, null);
      }
      return;
    case 5:
      ((zzek) target).b(network);
      return;
    case 6:
      zzfss listener = (zzfss) target;
      listener.getClass();
      zzbih flag = zzbiq.zzy;
      if (((Boolean) zzba.zzc().zzd(flag)).booleanValue()) {
        listener.a(false);
      }
      return;
    case 7:
      ((zzfth) target).b(false);
      return;
    case 8:
      CapabilitiesHandler lock = (CapabilitiesHandler) target;
      synchronized (lock) {
        lock.update(null);
      }
      return;
    case 9:
      synchronized (zzie.class) {
        ((zzie) target).a(null);
      }
      return;
    default:
      super.onLost(network);
    }
  }

  @Override
  public void onUnavailable() {
    switch (type) {
    case 5:
      ((zzek) target).c();
      return;
    default:
      super.onUnavailable();
    }
  }
}
