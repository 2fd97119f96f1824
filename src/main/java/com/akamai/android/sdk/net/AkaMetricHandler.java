/*
 * Maps URLs to custom metric names. loadPatterns reads an XML resource named by the app's
 * "com.akamai.android.sdk" meta-data on a background thread. It stores each metric's integer value
 * and its compiled URL regexes in two synchronized maps. match scans every metric's patterns and
 * lists the names whose regex is found in a URL, and getMetricValue returns the stored value.
 * Because loading runs asynchronously, match can return an empty list until the thread has
 * finished.
 */
package com.akamai.android.sdk.net;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A singelton class dealing with metrics. It parses pre-defined patterns stored in a xml metadata and
 * matches URLs against the stored metrics patterns.
 *
 */
public class AkaMetricHandler {

    public static final String TAG = AkaMetricHandler.class.getSimpleName();

    /**
     * Metric name to its compiled URL patterns; written by the loader thread and read by match
     * while holding the map's own lock.
     */
    public final Map<String, List<Pattern>> urlPatterns = Collections.synchronizedMap(new HashMap<String, List<Pattern>>());

    /**
     * Metric name to its configured value, which is 1 when the XML value attribute is not an
     * integer.
     */
    public final Map<String, Integer> metricValues = Collections.synchronizedMap(new HashMap<String, Integer>());

    public static AkaMetricHandler instance;


    /**
     * Lazy singleton; the class lock makes concurrent first calls share one instance.
     */
    public static synchronized AkaMetricHandler getInstance() {
        if (instance == null) {
            instance = new AkaMetricHandler();
        }

        return instance;
    }

    /**
     * If provided, a getXml parser in a separate thread reads and parses an XML struct defining
     * metrics names and associated patterns, stores the metric values and the compiled
     * URL patterns of each metric.
     */
    public synchronized void loadPatterns(final Context context) {
        Thread metricsThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing key gives 0 from getInt, which the check below catches; a null
                    // metaData bundle throws and is logged by the outer catch.
                    int rawXMLId = context.getApplicationContext().getPackageManager()
                            .getApplicationInfo(context.getApplicationContext().getPackageName(),
                                    128).metaData
                            .getInt("com.akamai.android.sdk");

                    if (rawXMLId <= 0) {
                        Logger.dd(TAG + "::loadPatterns: Couldn't find resource file for meta-data key com.akamai.android.sdk!");
                        return;
                    }

                    XmlResourceParser parser = context.getApplicationContext().getResources().getXml(rawXMLId);
                    try {

                    String metricTag = "com_akamai_sdk_custom_metric";
                    String urlTag = "com_akamai_sdk_url_pattern";

                    // Steps past the document start before the event loop reads the current event
                    // type.
                    parser.next();
                    int eventType = parser.getEventType();
                    while (eventType != XmlResourceParser.END_DOCUMENT) {
                        // Only metric start tags open a block; every other node is skipped by the
                        // next call at the bottom of the loop.
                        if (eventType == XmlResourceParser.START_TAG && parser.getName().equals(metricTag)) {
                            // Gets metric's custom name and value from open tag.
                            String metricName = parser.getAttributeValue(null, "name");
                            String metricValue = parser.getAttributeValue(null, "value");
                            // The default of 1 covers a missing or non-numeric value attribute.
                            Integer defaultValue = 1;
                            try {
                                defaultValue = Integer.valueOf(metricValue);
                            } catch (NumberFormatException e) {
                                Logger.dd(TAG + "Error in metric value of " + metricName); // Keeps default value of '1'
                            }

                            metricValues.put(metricName, defaultValue);
                            // Moves to the node after the metric's start tag; the inner loop then
                            // consumes the URL pattern start and end tags and stops at the first
                            // node whose name is null or different, such as the metric's end tag.
                            parser.next();
                            List<Pattern> patterns = new ArrayList<>();
                            while (parser.getName() != null && parser.getName().equalsIgnoreCase(urlTag)) {
                                if (parser.getEventType() == XmlResourceParser.START_TAG) {
                                    String pattern = parser.getAttributeValue(null, "pattern");
                                    if (pattern != null && isValidUrlFor(pattern)) {
                                        try {
                                            patterns.add(Pattern.compile(pattern));
                                        } catch (PatternSyntaxException e) {
                                            // An invalid regex is logged and skipped while the
                                            // metric keeps its other patterns.
                                            Logger.dd(TAG + "Error in pattern of " + metricName);
                                        }
                                    }
                                }
                                parser.next();
                            }

                            // Replaces any earlier entry with the same name; a metric with no
                            // valid patterns maps to an empty list and never matches.
                            urlPatterns.put(metricName, patterns);
                        }
                        eventType = parser.next();
                    }
                    } finally {
                        // The parser is closed even when parsing throws.
                        parser.close();
                    }
                } catch (Exception ex) {
                    Logger.dd(TAG + "::loadPatterns: Exception raised, error message = " + ex.getMessage());
                }
            }
        });

        metricsThread.start();
    }


    /**
     * Returns a list with the defined custom metrics patterns which URL matches
     * some regex expression defined there.
     *
     * @param urlStr, a String containing an URL to be checked against registered patterns for matching.
     * @return a List of String objects
     */
    public List<String> match(String urlStr) {
        List<String> matchedMetricValues = new ArrayList<>();
        // Iterating a synchronized map's key set requires holding the map's lock, which also keeps
        // the loader from writing mid-scan.
        synchronized (urlPatterns) {
        if (!urlPatterns.isEmpty()) {
            Set<String> tmpKeys = urlPatterns.keySet();
            for (String tmpKey : tmpKeys) {
                List<Pattern> patterns = urlPatterns.get(tmpKey);
                for (Pattern pattern : patterns) {

                    Matcher matcher = pattern.matcher(urlStr);

                    // find matches anywhere in the URL, and a name is added once per matching
                    // pattern, so a metric whose two patterns both match appears twice.
                    if (matcher.find()) matchedMetricValues.add(tmpKey);
                }
            }
        }
        }

        return matchedMetricValues;
    }

    private boolean isValidUrlFor(String pattern) {
        if (!TextUtils.isEmpty(pattern)) {
            try {
                if (pattern.startsWith("http://") || pattern.startsWith("https://")) {
                    int idx1 = pattern.indexOf("//");
                    if (idx1 != -1) {
                        int idx_d = idx1 + 2;
                        int idx2 = pattern.indexOf("/", idx_d);
                        if (idx2 != -1 && !TextUtils.isEmpty(pattern.substring(idx_d, idx2))) {
                            return true;
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.dd(TAG + ": Url list: " + pattern + ", ex=" + ex);
            }
        }

        return false;
    }


    public Integer getMetricValue(String name) {
        // Returns null for an unknown name or when loading has not yet stored it.
        return metricValues.get(name);
    }
}
