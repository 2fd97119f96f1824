/*
 * Shows the image at the intent's "IMG_URL" extra full screen in R.id.fullimage_fragment, using a
 * parallax fragment when the device can report its rotation and a still one otherwise.
 */
package com.velvino.core.nativedetail.ui;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;

public class ImageDisplayActivity extends FragmentActivity {

    String imageUrl;
    private SensorManager sensorManager;
    boolean isSensorSupported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallax_activity);
        // A missing extra leaves imageUrl null, and it is handed to the fragment as it is.
        imageUrl = getIntent().getStringExtra("IMG_URL");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The parallax fragment relies on a rotation-vector sensor; a device without one gets null
        // here and is given the non-parallax fragment instead.
        isSensorSupported = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null;
        if (isSensorSupported) {
            transaction.replace(R.id.fullimage_fragment, ParallaxFullPhotoFragment.newInstance(imageUrl)).commit();
        } else {
            transaction.replace(R.id.fullimage_fragment, NonParallaxFullPhotoFragment.newInstance(imageUrl)).commit();
        }
    }
}
