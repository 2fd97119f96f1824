// Stand-in for Firebase Performance's Trace (com.google.firebase:firebase-perf), not served on Maven Central.
// Keeps its start/stop times and counters in memory; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> counters = new HashMap<>();
    private long startTime = -1;
    private long stopTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startTime >= 0 && stopTime < 0) {
            stopTime = SystemClock.elapsedRealtime();
        }
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long value = counters.get(metricName);
        counters.put(metricName, (value == null ? 0 : value) + incrementBy);
    }
}
