/*
 * Interpolator for motion under constant deceleration: position is velocity times time minus half
 * of stiffness times time squared, plus displacement. Time is capped where velocity reaches zero,
 * and the current velocity is written to the layout's f so getVelocity can report it.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionInterpolator;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class SpringInterpolator extends MotionInterpolator {
    public float displacement = 0.0f;
    public float initialVelocity = 0.0f;
    public final MotionLayout layout;
    public float stiffness;

    public SpringInterpolator(MotionLayout motionLayout) {
        this.layout = motionLayout;
    }

    @Override
    public final float getInterpolation(float f) {
        float velocity = this.initialVelocity;
        float stiffness = this.stiffness;
        int sign = (velocity > 0.0f ? 1 : (velocity == 0.0f ? 0 : -1));
        MotionLayout motionLayout = this.layout;
        if (sign > 0) {
            // With velocity 2 and stiffness 4, stopTime is 0.5; at f 0.8 time caps to 0.5, giving
            // 1 - 0.5 = 0.5 plus displacement, and velocity 0.
            float stopTime = velocity / stiffness;
            if (stopTime < f) {
                f = stopTime;
            }
            motionLayout.f = velocity - (stiffness * f);
            return (velocity * f) - (((stiffness * f) * f) / 2.0f) + this.displacement;
        }
        // A velocity of 0 also takes this branch: stopTime is 0, so the result is displacement and
        // the stored velocity is 0.
        float stopTime = (-velocity) / stiffness;
        if (stopTime < f) {
            f = stopTime;
        }
        motionLayout.f = (stiffness * f) + velocity;
        return ((f * velocity) + (((stiffness * f) * f) / 2.0f)) + this.displacement;
    }

    @Override
    public final float getVelocity() {
        return this.layout.f;
    }
}
