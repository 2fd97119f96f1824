/*
 * Thirty separate instances of a class that implements two Google Play services interfaces, zzqp
 * and zzyh, and declares no fields or methods of its own. Since the instances hold no state, they
 * can be told apart only by reference, and because equals and hashCode are not overridden,
 * equality between them is identity.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzyh;
import com.google.android.gms.internal.consent_sdk.zzqp;

public final class SingletonMarkers implements zzqp, zzyh {
  /**
   * Each field is created during class initialization and is final, so every one of the thirty
   * exists once the class is first initialized and is never replaced.
   */
  public static final SingletonMarkers singletonA = new SingletonMarkers();
  public static final SingletonMarkers singletonB = new SingletonMarkers();
  public static final SingletonMarkers singletonC = new SingletonMarkers();
  public static final SingletonMarkers singletonD = new SingletonMarkers();
  public static final SingletonMarkers singletonE = new SingletonMarkers();
  public static final SingletonMarkers singletonF = new SingletonMarkers();
  public static final SingletonMarkers singletonG = new SingletonMarkers();
  public static final SingletonMarkers singletonH = new SingletonMarkers();
  public static final SingletonMarkers singletonI = new SingletonMarkers();
  public static final SingletonMarkers singletonJ = new SingletonMarkers();
  public static final SingletonMarkers singletonK = new SingletonMarkers();
  public static final SingletonMarkers singletonL = new SingletonMarkers();
  public static final SingletonMarkers singletonM = new SingletonMarkers();
  public static final SingletonMarkers singletonN = new SingletonMarkers();
  public static final SingletonMarkers singletonO = new SingletonMarkers();
  public static final SingletonMarkers singletonP = new SingletonMarkers();
  public static final SingletonMarkers singletonQ = new SingletonMarkers();
  public static final SingletonMarkers singletonR = new SingletonMarkers();
  public static final SingletonMarkers singletonS = new SingletonMarkers();
  public static final SingletonMarkers singletonT = new SingletonMarkers();
  public static final SingletonMarkers singletonU = new SingletonMarkers();
  public static final SingletonMarkers singletonV = new SingletonMarkers();
  public static final SingletonMarkers singletonW = new SingletonMarkers();
  public static final SingletonMarkers singletonX = new SingletonMarkers();
  public static final SingletonMarkers singletonY = new SingletonMarkers();
  public static final SingletonMarkers singletonZ = new SingletonMarkers();
  /**
   * AA through DD continue the sequence after Z and are instances of the same kind as the rest.
   */
  public static final SingletonMarkers singletonAA = new SingletonMarkers();
  public static final SingletonMarkers singletonBB = new SingletonMarkers();
  public static final SingletonMarkers singletonCC = new SingletonMarkers();
  public static final SingletonMarkers singletonDD = new SingletonMarkers();
}
