/*
 * Stateless static helpers. They add or multiply the results of zz-prefixed library calls, take
 * single steps of a hash accumulation, and build strings from labels and numbers. They also append
 * a class's tag and a message to a caller's StringBuilder, and close or release a resource.
 * Methods that take a StringBuilder write into the caller's builder and return its whole content,
 * so text already in it is included.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import androidx.compose.ui.text.TextStyle;

import com.google.ads.interactivemedia.v3.internal.zzack;
import com.google.android.gms.internal.gtm.zzzi;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.pal.zzach;
import com.moengage.core.internal.data.userattributes.UserAttributeHandler;
import com.moengage.core.internal.user.registration.UserRegistrationHandler;
import com.moengage.inapp.internal.TriggeredInAppHandler;
import com.moengage.inapp.internal.ViewBuilder;
import com.moengage.inapp.internal.ViewHandler;
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CommonUtils {
  public static int combineAck(int a, int b, int c) {
    return zzack.zzu(a) + b + c;
  }

  public static Bundle bundleOf(String key, String value) {
    Bundle b = new Bundle();
    b.putString(key, value);
    return b;
  }

  /**
   * Adds the decimal length of value, minus sign included; base 10 with value -123 gives 10 + 4 =
   * 14.
   */
  public static int lengthOfLongPlus(int base, long value) {
    return base + String.valueOf(value).length();
  }

  public static int combineAda(int a, int b, int c) {
    return zzada.zzE(a) + b + c;
  }

  public static int combineAch(int a, int b, int c) {
    return zzach.zzA(a) + b + c;
  }

  public static int scaleAndAdd(int x, int mult, int add) {
    return zzach.zzz(x) * mult + add;
  }

  public static String concatIntsAndStrings(int left, int right, String leftLabel, String rightLabel) {
    return new StringBuilder(leftLabel).append(left).append(rightLabel).append(right).toString();
  }

  public static int combineGtm(int a, int b, int c) {
    return zzzi.zzC(a) + b + c;
  }

  /**
   * One step of a multiplicative hash chain; acc 1, mult 31 and a style hashing to 5 give (1 + 5)
   * * 31 = 186.
   */
  public static int hashStyleTimes(int acc, int mult, TextStyle style) {
    return (acc + style.hashCode()) * mult;
  }

  public static int sumFourWithAch(int w, int x, int y, int z) {
    return zzach.zzA(w) + x + y + z;
  }

  public static int hashStringTimes(int acc, int mult, String s) {
    return (acc + s.hashCode()) * mult;
  }

  /**
   * Integer division truncates before the add; a 7, b 3, c 2 give 21 / 2 = 10, plus add 1 is 11,
   * and a floor of 12 raises the result to 12. A c of 0 throws ArithmeticException.
   */
  public static int maxOfScaledQuotient(int a, int b, int c, int add, int floor) {
    int value = a * b / c + add;
    return Math.max(value, floor);
  }

  /**
   * The char is appended last even though it is the middle parameter; ("a", '-', "b") yields
   * "ab-".
   */
  public static String concatStringCharString(String left, char middle, String right) {
    return new StringBuilder(left).append(right).append(middle).toString();
  }

  /**
   * A negative endMinus trims from the end; ("hello", -1, 1) calls substring(1, 4) and gives
   * "ell". A start past the computed end throws StringIndexOutOfBoundsException.
   */
  public static String substringFromEnd(String s, int endMinus, int start) {
    return s.substring(start, s.length() + endMinus);
  }

  public static int hashBooleanTimes(int acc, int mult, boolean flag) {
    return (acc + Boolean.hashCode(flag)) * mult;
  }

  public static String concatFourStrings(String a, String b, String c, String d) {
    return a + b + c + d;
  }

  /**
   * Writes the handler's tag and then the message. The returned string holds everything in the
   * builder, not just these two parts.
   */
  public static String appendUserAttributeTag(UserAttributeHandler t, StringBuilder sb, String message) {
    sb.append(t.tag);
    sb.append(message);
    return sb.toString();
  }

  public static String appendViewEngineTag(String message, StringBuilder sb) {
    sb.append(ViewEngineUtilsKt.TAG);
    sb.append(message);
    return sb.toString();
  }

  public static String appendViewBuilderTag(ViewBuilder t, StringBuilder sb, String message) {
    sb.append(t.tag);
    sb.append(message);
    return sb.toString();
  }

  /**
   * Returns nothing, so the caller reads the text from its own builder.
   */
  public static void appendViewHandlerTag(ViewHandler t, StringBuilder sb, String message) {
    sb.append(t.tag);
    sb.append(message);
  }

  public static String appendRegistrationTag(UserRegistrationHandler t, StringBuilder sb, String message) {
    sb.append(t.tag);
    sb.append(message);
    return sb.toString();
  }

  public static String appendTriggeredInAppTag(TriggeredInAppHandler t, StringBuilder sb,
      String message) {
    sb.append(t.tag);
    sb.append(message);
    return sb.toString();
  }

  public static String appendIntsAndStrings(int left, int right, String leftLabel, String rightLabel,
      StringBuilder sb) {
    sb.append(leftLabel);
    sb.append(left);
    sb.append(rightLabel);
    sb.append(right);
    return sb.toString();
  }

  public static String appendStringAndInt(StringBuilder sb, String s, int value) {
    sb.append(s);
    sb.append(value);
    return sb.toString();
  }

  // The first argument is the builder's initial capacity, not appended text.
  public static String buildIntStringInt(int value, String s, int suffix) {
    return new StringBuilder(value).append(s).append(suffix).toString();
  }

  public static String appendStringIntString(StringBuilder sb, String prefix, int suffix,
      String message) {
    sb.append(prefix);
    sb.append(suffix);
    sb.append(message);
    return sb.toString();
  }

  /**
   * Color.rgb packs the three channels into an opaque ARGB int. It is boxed as the value and
   * replaces any earlier entry for key.
   */
  public static void putColorRgb(int r, int g, int b, HashMap map, String key) {
    map.put(key, Color.rgb(r, g, b));
  }

  /**
   * The map is appended in its toString form, for example {a=1}, followed by ch.
   */
  public static String appendMapAndChar(StringBuilder sb, Map text, char ch) {
    sb.append(text);
    sb.append(ch);
    return sb.toString();
  }

  /**
   * A non-null target takes the first branch. A failure in close is rethrown as it is through
   * sneakyThrow, so checked exceptions escape without a throws clause. A null target matches no
   * branch and reaches Failures.unsupportedType.
   */
  public static void closeOrRelease(AutoCloseable target) {
    if (target instanceof AutoCloseable) {
      try {
        target.close();
      } catch (Exception e) {
        throw sneakyThrow(e);
      }
    } else if (target instanceof ExecutorService) {
      shutdownAndAwaitTermination((ExecutorService) target);
    } else if (target instanceof TypedArray) {
      ((TypedArray) target).recycle();
    } else if (target instanceof MediaMetadataRetriever) {
      ((MediaMetadataRetriever) target).release();
    } else if (target instanceof MediaDrm) {
      ((MediaDrm) target).release();
    } else {
      Failures.unsupportedType();
    }
  }

  private static void shutdownAndAwaitTermination(ExecutorService executorService) {
    // The shared common pool is never shut down, and an executor that has already terminated is
    // left alone.
    if ((executorService != ForkJoinPool.commonPool()) && !executorService.isTerminated()) {
      executorService.shutdown();
      boolean interrupted = false;
      boolean terminated = false;
      // Waits in one-day slices until the executor terminates. The first interrupt escalates to
      // shutdownNow and later ones are absorbed. The thread's interrupt flag is restored after the
      // wait, so callers still see the interrupt.
      while (!terminated) {
        try {
          terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
        } catch (InterruptedException e) {
          if (!interrupted) {
            executorService.shutdownNow();
            interrupted = true;
          }
        }
      }
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * getClass throws NullPointerException on null, and the arguments are checked left to right, so
   * the first null one fails the call.
   */
  public static void requireAllNonNull(String s, String s2, String s3, String s4, String s5) {
    s.getClass();
    s2.getClass();
    s3.getClass();
    s4.getClass();
    s5.getClass();
  }

  // Rethrows the throwable as it is, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
