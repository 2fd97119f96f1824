/*
 * Holds the state of one animation: a type mask, an interpolator and a duration fixed at
 * construction, plus a fraction and an alpha that callers set as it runs. The fraction starts at 0
 * and the alpha at 1.0 until changed.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class BaseAnimator {
  private final long mDurationMillis;
  private float mFraction;
  private final Interpolator mInterpolator;
  private float mAlpha = 1.0f;
  private final int mTypeMask;

  public BaseAnimator(int typeMask, Interpolator interpolator, long durationMillis) {
    this.mTypeMask = typeMask;
    this.mInterpolator = interpolator;
    this.mDurationMillis = durationMillis;
  }

  public float getAlpha() {
    return this.mAlpha;
  }

  public long getDurationMillis() {
    return this.mDurationMillis;
  }

  public float getFraction() {
    return this.mFraction;
  }

  /**
   * The raw fraction goes through the interpolator when there is one and is returned as is
   * otherwise, so with no interpolator a fraction of 0.25 comes back as 0.25.
   */
  public float getInterpolatedFraction() {
    TimeInterpolator timeInterpolator = this.mInterpolator;
    float f = this.mFraction;
    return timeInterpolator != null ? timeInterpolator.getInterpolation(f) : f;
  }

  public Interpolator getInterpolator() {
    return this.mInterpolator;
  }

  public int getTypeMask() {
    return this.mTypeMask;
  }

  public void setAlpha(float alpha) {
    this.mAlpha = alpha;
  }

  public void setFraction(float fraction) {
    this.mFraction = fraction;
  }
}
