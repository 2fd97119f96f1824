package com.velvino.core.views.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.velvino.core.common.util.parallax.SensorInterpreter;

/**
 * An image loaded from a URL (through Volley's image loader) that shifts with the device's tilt:
 * the image is enlarged by the parallax intensity and moved within that margin as the rotation
 * sensor reports tilt. The observer hears whether the image loaded.
 */
public class ParrallaxNetworkView extends AppCompatImageView implements SensorEventListener {

    public interface ResponseObserver {
        void onError();

        void onSuccess(Bitmap bitmap);
    }

    private final SensorInterpreter sensorInterpreter = new SensorInterpreter();
    private final Matrix imageMatrix = new Matrix();
    private ResponseObserver responseObserver;
    private ImageLoader.ImageContainer imageContainer;
    private float parallaxIntensity = 1.2f;
    private float maximumJump = 0.1f;
    private boolean isYAxisConfigurable = true;
    private boolean scaledIntensities = false;
    private float xOffset;
    private float yOffset;
    private boolean sensorRegistered;

    public ParrallaxNetworkView(Context context) {
        super(context);
    }

    public ParrallaxNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResponseObserver(ResponseObserver observer) {
        responseObserver = observer;
    }

    /**
     * Loads url through the loader; the bitmap is shown and the observer told once it arrives.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            imageContainer = null;
        }
        if (TextUtils.isEmpty(url) || imageLoader == null) {
            if (responseObserver != null) responseObserver.onError();
            return;
        }
        imageContainer = imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                    if (responseObserver != null) responseObserver.onSuccess(bitmap);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (responseObserver != null) responseObserver.onError();
            }
        });
    }

    /** How much larger than the view the image is drawn (at least 1), giving room to move. */
    public void setParallaxIntensity(float intensity) {
        parallaxIntensity = Math.max(1f, intensity);
        configureMatrix();
    }

    public void setTiltSensitivity(float sensitivity) {
        sensorInterpreter.setTiltSensitivity(sensitivity);
    }

    /** The largest move per sensor reading, as a share of the margin (0 to 1, 1 moves at once). */
    public void setMaximumJump(float maximumJump) {
        this.maximumJump = Math.max(0f, Math.min(1f, maximumJump));
    }

    public void setIsYAxisConfigurable(boolean configurable) {
        isYAxisConfigurable = configurable;
        configureMatrix();
    }

    /** When on, the margin follows the image's own proportions instead of being equal on both axes. */
    public void setScaledIntensities(boolean scaled) {
        scaledIntensities = scaled;
        configureMatrix();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        configureMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        configureMatrix();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerSensorManager();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterSensorManager();
        super.onDetachedFromWindow();
    }

    /** Starts following the device's tilt (the rotation sensor); a second call changes nothing. */
    public void registerSensorManager() {
        if (sensorRegistered) return;
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) : null;
        if (sensor != null) {
            sensorRegistered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Stops following the tilt; the next registration takes a new reference orientation. */
    public void unregisterSensorManager() {
        if (sensorRegistered) {
            ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
            sensorRegistered = false;
            sensorInterpreter.reset();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] tilt = sensorInterpreter.interpretSensorEvent(getContext(), event);
        if (tilt == null) return;
        // tilt[2] is the roll (left/right), tilt[1] the pitch (up/down), each in [-1, 1].
        xOffset += (tilt[2] - xOffset) * maximumJump;
        if (isYAxisConfigurable) {
            yOffset += (tilt[1] - yOffset) * maximumJump;
        }
        configureMatrix();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void configureMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        setScaleType(ScaleType.MATRIX);
        float dWidth = drawable.getIntrinsicWidth();
        float dHeight = drawable.getIntrinsicHeight();
        float scale = Math.max(viewWidth / dWidth, viewHeight / dHeight) * parallaxIntensity;
        float marginX = (dWidth * scale - viewWidth) / 2f;
        float marginY = (dHeight * scale - viewHeight) / 2f;
        if (!scaledIntensities) {
            float margin = Math.min(marginX, marginY);
            marginX = margin;
            marginY = margin;
        }
        float dx = (viewWidth - dWidth * scale) / 2f + xOffset * marginX;
        float dy = (viewHeight - dHeight * scale) / 2f + (isYAxisConfigurable ? yOffset * marginY : 0f);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }
}
