/*
 * Turns gravity or accelerometer readings into one shared RxJava stream for the firework effects,
 * dropping readings whose x and y tilt are both small. The singleton is built by getInstance, and
 * getFlowable stores the context that the stream later needs. The sensor listener is registered
 * only when the first subscriber connects. When the last subscriber leaves, the sensor is released
 * and the singleton is cleared. So getFlowable must receive a context before subscribing, or no
 * sensor is registered.
 */
package com.velsalin.fireworklibrary.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Cancellable
import io.reactivex.functions.Predicate

class FireworkSensorManager private constructor() : SensorEventListener {

    private var mSensorManager: SensorManager? = null
    private var mApplicationContext: Context? = null
    /**
     * Set on each upstream subscription and read by onSensorChanged to push events downstream.
     */
    private var mSensorEventEmitter: FlowableEmitter<SensorEvent>? = null

    /**
     * Delegates to the companion filter, so every subscriber's filter reads the same cap and
     * writes the same gravityValues buffer.
     */
    private object SensorFilter : Predicate<SensorEvent> {
        @Throws(Exception::class)
        override fun test(it: SensorEvent): Boolean {
            return filter(it)
        }
    }

    private class SensorCancellable(val subscriber: FireworkSensorManager.SensorSubscriber) :
        Cancellable {

        @Throws(Exception::class)
        override fun cancel() {
            // Runs when refCount drops to zero subscribers and disposes the upstream, which
            // releases the sensor and the singleton.
            subscriber.manager.unregister()
        }
    }

    private class SensorSubscriber(val manager: FireworkSensorManager) :
        FlowableOnSubscribe<SensorEvent> {
        @Throws(Exception::class)
        override fun subscribe(e: FlowableEmitter<SensorEvent>) {
            // The emitter is stored before registering, so the first sensor callback already finds
            // it.
            manager.mSensorEventEmitter = e
            e.setCancellable(SensorCancellable(this))
            // Uses the context saved by getFlowable; if it is still null, registerSensors does
            // nothing and the stream stays silent.
            this.manager.registerSensors(manager.mApplicationContext)
        }
    }

    @Synchronized
    fun registerSensors(applicationContext: Context?) {
        // A non-null mSensorManager means sensors are already registered, so repeated calls do
        // nothing until unregister clears it.
        if (mSensorManager == null && applicationContext != null) {
            mSensorManager =
                applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val gravitySensor = mSensorManager!!.getDefaultSensor(Sensor.TYPE_GRAVITY)
            //try gravity sensor
            if (gravitySensor != null) {
                mSensorManager!!.registerListener(
                    this,
                    gravitySensor,
                    SensorManager.SENSOR_DELAY_FASTEST,
                    2
                )
                //if gravity sensor is registered, ignore values under 0.25
                IGNORE_GRAVITY_CAP = 0.25f
            } else {
                //fallback to accelerometer sensor
                val accelerometer = mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                // The cap below is set to 1.0 even when no accelerometer exists; in that case no
                // events ever arrive.
                if (accelerometer != null) {
                    mSensorManager!!.registerListener(
                        this,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_FASTEST,
                        2
                    )
                }
                //with the accelerometer fallback, ignore values under 1
                IGNORE_GRAVITY_CAP = 1.0f
            }
        }
    }

    /**
     * Clearing mInstance makes the next getInstance build a fresh manager with its own flowable,
     * since this one's sensors are released. The context stays, so a kept flowable that is
     * subscribed again registers the sensors again.
     */
    fun unregister() {
        mInstance = null

        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(this)
            mSensorManager = null
        }
    }

    @Synchronized
    fun getFlowable(context: Context): Flowable<SensorEvent> {
        // The first context is kept; later ones are ignored.
        if (mApplicationContext == null) {
            mApplicationContext = context
        }

        return sensorEventFlowable
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) { /* unused */
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Skips events after the subscription was cancelled but before the listener was removed.
        if (!mSensorEventEmitter!!.isCancelled) {
            mSensorEventEmitter!!.onNext(event)
        }
    }

    /**
     * Flowable.create is lazy, so the sensor work starts only when refCount gets its first
     * subscriber. LATEST keeps only the newest event when downstream lags.
     */
    private val sensorEventFlowable: Flowable<SensorEvent> = Flowable.create(SensorSubscriber(this),
        BackpressureStrategy.LATEST
    ).share()
        .publish()
        .refCount()
        .filter(SensorFilter)

    companion object {

        // Lives in the companion object, so it is set by whichever registerSensors call ran last.
        private var IGNORE_GRAVITY_CAP = 0.25f

        private val gravityValues = FloatArray(3)

        var mInstance: FireworkSensorManager? = null

        fun filter(sensorEvent: SensorEvent): Boolean {
            when (sensorEvent.sensor.type) {
                Sensor.TYPE_GRAVITY -> {
                    gravityValues[0] = sensorEvent.values[0]
                    gravityValues[1] = sensorEvent.values[1]
                    gravityValues[2] = sensorEvent.values[2]
                }

                Sensor.TYPE_ACCELEROMETER -> {
                    gravityValues[0] = sensorEvent.values[0]
                    gravityValues[1] = sensorEvent.values[1]
                    gravityValues[2] = sensorEvent.values[2]
                }
                else -> return false
            }

            // An event passes when |x| or |y| reaches the cap. With cap 0.25, x=0.1 and y=-0.3
            // pass because 0.3 is not below 0.25; x=0.1 and y=0.2 are dropped. The z value is
            // stored but never tested.
            return !(Math.abs(gravityValues[0]) < IGNORE_GRAVITY_CAP) || !(Math.abs(
                gravityValues[1]
            ) < IGNORE_GRAVITY_CAP)
        }

        @Synchronized
        fun getInstance(): FireworkSensorManager {
            // Creates the manager lazily; unregister resets mInstance to null, so the next call
            // builds a fresh manager.
            if (mInstance == null) {
                mInstance = FireworkSensorManager()
            }

            return mInstance!!
        }
    }
}
