/*
 * Turns rotation-vector sensor events into a normalized tilt vector measured against a reference
 * orientation. The first event after construction or reset() is not measured: it is stored as the
 * target rotation matrix, and null is returned. Each later event is converted to a rotation
 * matrix, remapped for the current display rotation, and compared with the target through
 * SensorManager.getAngleChange. The result is then scaled by the sensitivity and clamped to [-1,
 * 1]. Every call returns the same internal buffer, so its contents change with the next event.
 */
package com.velvino.core.common.util.parallax;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import android.view.Surface;
import android.view.WindowManager;

public class SensorInterpreter {
    private static final String TAG = SensorInterpreter.class.getName();
    /**
     * Output buffer for getAngleChange; it is handed to callers directly and overwritten on each
     * measured event.
     */
    private float[] mTiltVector = new float[3];
    /**
     * False until an event sets the reference; reset() clears it so that the next event becomes
     * the new reference.
     */
    private boolean mTargeted = false;
    /**
     * Reference rotation matrix in the 16-float (4x4) form filled by getRotationMatrixFromVector.
     */
    private float[] mTargetMatrix = new float[16];
    private float[] mRotationMatrix = new float[16];
    /**
     * Holds the display-remapped matrix; it is only read when the screen is not at ROTATION_0.
     */
    private float[] mOrientedRotationMatrix = new float[16];
    /**
     * Applied after dividing by pi; with the default 2, an angle change of pi/2 radians reaches
     * the clamp value 1.
     */
    private float mTiltSensitivity = 2f;
    /**
     * Allocated lazily the first time an event carries more than four values, then reused.
     */
    private float[] mTruncatedRotationVector;

    /**
     * Returns null for a null event and for the event that sets the reference; otherwise returns
     * the clamped tilt buffer. The context must supply the window service so the display rotation
     * can be read.
     */
    public float[] interpretSensorEvent(@NonNull Context context, @Nullable SensorEvent event) {
        float[] tiltVector = null;

        if (event != null) {

            float[] rotationVector = getRotationVectorFromSensorEvent(event);

            if (!mTargeted) {
                setTargetVector(rotationVector);
            } else {
                //Convert to matrices
                SensorManager.getRotationMatrixFromVector(mRotationMatrix, rotationVector);

                int screenRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRotation();

                // There is no ROTATION_0 case, because the unremapped matrix is used for that
                // rotation below.
                switch (screenRotation) {

                    case Surface.ROTATION_180:
                        SensorManager.remapCoordinateSystem(
                                mRotationMatrix,
                                SensorManager.AXIS_MINUS_X,
                                SensorManager.AXIS_MINUS_Y,
                                mOrientedRotationMatrix
                        );
                        break;

                    case Surface.ROTATION_90:
                        SensorManager.remapCoordinateSystem(
                                mRotationMatrix,
                                SensorManager.AXIS_Y,
                                SensorManager.AXIS_MINUS_X,
                                mOrientedRotationMatrix
                        );
                        break;

                    case Surface.ROTATION_270:
                        SensorManager.remapCoordinateSystem(
                                mRotationMatrix,
                                SensorManager.AXIS_MINUS_Y,
                                SensorManager.AXIS_X,
                                mOrientedRotationMatrix
                        );
                        break;
                }

                if (screenRotation == Surface.ROTATION_0) {
                    SensorManager.getAngleChange(mTiltVector, mRotationMatrix, mTargetMatrix);
                } else {
                    SensorManager.getAngleChange(mTiltVector, mOrientedRotationMatrix, mTargetMatrix);
                }

                //Normalize the tilt
                for (int i = 0; i < mTiltVector.length; i++) {
                    // Worked example: an angle change of 0.5 rad becomes 0.5/pi ≈ 0.159, and times
                    // sensitivity 2 that is ≈ 0.318; 2.0 rad gives ≈ 1.27, which is clamped to 1.
                    mTiltVector[i] /= Math.PI;
                    mTiltVector[i] *= mTiltSensitivity;
                    if (mTiltVector[i] > 1) {
                        mTiltVector[i] = 1;
                    } else if (mTiltVector[i] < -1) {
                        mTiltVector[i] = -1;
                    }
                }

                tiltVector = mTiltVector;
            }
        }

        return tiltVector;
    }

    /**
     * Retrieves the rotation vector array from a SensorEvent.
     *
     * @param event The event from which the rotation vector will be parsed
     * @return A float array containing the rotation vector, as parsed from the event.
     */
    @NonNull
    @VisibleForTesting
    float[] getRotationVectorFromSensorEvent(@NonNull SensorEvent event) {
        float[] rotationVector;

        // Longer value arrays are cut to four values in a reused buffer; shorter ones are returned
        // as the event's own array.
        if (event.values.length > 4) {
            //Keep only the first 4 values of the rotation vector
            if (mTruncatedRotationVector == null) {
                mTruncatedRotationVector = new float[4];
            }
            System.arraycopy(event.values, 0, mTruncatedRotationVector, 0, 4);
            rotationVector = mTruncatedRotationVector;
        } else {
            rotationVector = event.values;
        }

        return rotationVector;
    }

    /**
     * Only records the reference matrix; the event that supplied it is not measured.
     */
    protected void setTargetVector(float[] targetVector) {
        SensorManager.getRotationMatrixFromVector(mTargetMatrix, targetVector);
        mTargeted = true;
    }

    /**
     * The next interpretSensorEvent call captures a new reference instead of computing a tilt.
     */
    public void reset() {
        mTargeted = false;
    }


    public float getTiltSensitivity() {
        return mTiltSensitivity;
    }

    public void setTiltSensitivity(float tiltSensitivity) {
        // Zero and negative values are rejected, so the normalization can never collapse every
        // tilt to zero or flip its sign.
        if (tiltSensitivity <= 0) {
            throw new IllegalArgumentException("Tilt sensitivity must be positive");
        }
        mTiltSensitivity = tiltSensitivity;
    }
}
