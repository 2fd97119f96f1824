/*
 * Maps an SDK version string to the set of feature names it enables, chosen by major version,
 * which isFeatureEnabled then looks up.
 */
package com.cyratra.android;

import java.util.Arrays;
import java.util.HashSet;

public class TBLCommonFeatures {
    public static final String USE_CLASSIC_CLICK_LISTENER_WITHOUT_RETURN_VALUE = "useClassicClickListenerWithoutReturnValue";
    public static final String USE_AB_TEST_ALLOCATOR = "useABTestAllocator";
    public static final String USE_ARA = "useARA";

    public HashSet<String> mFeatures;

    public TBLCommonFeatures(String sdkVersion) {
        mFeatures = new HashSet<>();
        // Only the text before the first dot counts. "5.1.0" enables all three features, "4.9"
        // enables the AB test allocator and ARA, and any other major version leaves the set empty.
        switch (sdkVersion.split("\\.")[0])  {
            case "5":
                mFeatures.addAll(Arrays.asList(USE_CLASSIC_CLICK_LISTENER_WITHOUT_RETURN_VALUE, USE_AB_TEST_ALLOCATOR, USE_ARA));
                break;
            case "4":
                mFeatures.addAll(Arrays.asList(USE_AB_TEST_ALLOCATOR, USE_ARA));
                break;
        }
    }

    public boolean isFeatureEnabled(String featureName) {
        return mFeatures.contains(featureName);
    }
}
