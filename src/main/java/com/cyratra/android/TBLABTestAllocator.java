/*
 * Places each user into an A/B group for a preload test or a template test once configuration is
 * ready, and persists the choice so later runs reuse it. The constructor subscribes this object to
 * configuration changes. onReady reads the enabling flags, restores or draws a group, and
 * unsubscribes, while onError only logs and unsubscribes. Callers then read the group through the
 * query-parameter, getter and predicate methods. When allocation testing is enabled,
 * assignTestingGroups draws three separate A/B labels, which
 * getAllocatedUserGroupsForAllocationTesting reports as JSON.
 */
package com.cyratra.android;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.cyratra.android.global_components.TBLOnReadyListener;
import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLSharedPrefUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

import unnamed.CustomQueryParams;

// this class is responsible for allocating users to a test
public class TBLABTestAllocator implements TBLOnReadyListener {

    private static final String TAG = TBLABTestAllocator.class.getSimpleName();

    private static final String MESSAGE_DIGEST_ALGORITHM = "SHA-256";
    /**
     * Masked digest bytes lie in 0 to 255, so -1 can never match a real byte and marks that no
     * digest was available.
     */
    private static final int NO_LAST_BYTE_VALUE = -1;
    private static final double TEST_GROUP_THRESHOLD = 0.5;

    private static final String PRELOAD_TEST_GROUP = "preloadTestGroup";
    private static final String TEMPLATE_TEST_GROUP = "templateTestGroup";
    private static final String NO_ALLOCATED_GROUP_MESSAGE = "NO_VALUE";

    private static final String TEST_GROUP_PRELOAD_DISABLED = "20366|2|25700";
    private static final String TEST_GROUP_PRELOAD_ENABLED = "20366|2|25701";
    private static final String TEST_GROUP_ONLINE_TEMPLATE = "20684|2|26125";
    private static final String TEST_GROUP_OFFLINE_TEMPLATE = "20684|2|26126";

    private static final String SHOULD_ENABLE_ALLOCATION_TESTING_KEY = "shouldEnableAllocationTesting";
    private static final String SHOULD_ENABLE_TEMPLATE_TEST_KEY = "shouldEnableTemplateTest";
    private static final String SHOULD_ENABLE_PRELOAD_TEST_KEY = "shouldEnablePreloadTest";

    private static final String SUPPLY_FEATURE_EVENT_SECURE_ANDROID_ID_KEY = "said";
    private static final String SUPPLY_FEATURE_EVENT_RANDOM_KEY = "r";
    private static final String SUPPLY_FEATURE_EVENT_THREAD_SAFE_RANDOM_KEY = "tsr";
    private static final String SUPPLY_FEATURE_EVENT_VALUE_KEY = "t";

    public static final String TRC_EVI_KEY = "trc_evi";

    private static final String TEST_GROUP_A_FOR_SUPPLY_FEATURE_EVENT = "A";
    private static final String TEST_GROUP_B_FOR_SUPPLY_FEATURE_EVENT = "B";

    private final Context mApplicationContext;
    private final TBLConfigManager mConfigManager;
    private final Random mRandom;

    /**
     * These three labels serve only allocation testing. Each stays null until assignTestingGroups
     * sets it, and the android-ID label also stays null when the device gives no ID.
     */
    private String mAllocatedGroupUsingUsingRandom;
    private String mAllocatedGroupUsingThreadSafeRandom;
    private String mAllocatedUserGroupUsingAndroidID;
    private boolean mIsAllocationEnabledForTemplateTest;
    private boolean mIsAllocationEnabledForPreloadTest;
    private boolean mIsAllocationTestingEnabled;
    private boolean mDidSendAllocationTestingEvent;
    private MessageDigest mMessageDigest;

    /**
     * Null until onReady restores a persisted group or allocates a new one; it stays null when
     * both tests are disabled or configuration fails.
     */
    private String mAllocatedTestGroupForUser = null;

    public TBLABTestAllocator(final Context applicationContext, final TBLConfigManager configManager) {
        mIsAllocationTestingEnabled = false;
        mDidSendAllocationTestingEvent = false;
        mApplicationContext = applicationContext;
        mConfigManager = configManager;
        // Both onReady and onError remove this listener again once they have handled the
        // configuration.
        mConfigManager.subscribeToConfigurationChanges(this);
        mRandom = new Random(System.currentTimeMillis());
        try {
            mMessageDigest = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            TBLLogger.d(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Draws one label from ThreadLocalRandom and one from the seeded Random. The third is derived
     * from the device's ANDROID_ID, so the same ID always yields the same label.
     */
    public final void assignTestingGroups() {
        mAllocatedGroupUsingThreadSafeRandom = ThreadLocalRandom.current().nextDouble() < TEST_GROUP_THRESHOLD ? TEST_GROUP_A_FOR_SUPPLY_FEATURE_EVENT : TEST_GROUP_B_FOR_SUPPLY_FEATURE_EVENT;
        mAllocatedGroupUsingUsingRandom = mRandom.nextDouble() < TEST_GROUP_THRESHOLD ? TEST_GROUP_A_FOR_SUPPLY_FEATURE_EVENT : TEST_GROUP_B_FOR_SUPPLY_FEATURE_EVENT;

        String androidID = Settings.Secure.getString(mApplicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidID == null) {
            // With no ANDROID_ID only the two random labels are set, and the android-ID label is
            // reported as NO_VALUE.
            return;
        }
        byte[] bytes = mMessageDigest == null || TextUtils.isEmpty(androidID) ? new byte[0] : mMessageDigest.digest(androidID.getBytes(StandardCharsets.UTF_8));
        int sum = NO_LAST_BYTE_VALUE;
        if (bytes.length != 0) {
            // The last hash byte is masked to 0..255 and its parity picks the group; for example,
            // a last byte of 0x7C is 124, which is even and gives A.
            sum = bytes[bytes.length - 1] & 0xff;
        }
        if (sum == NO_LAST_BYTE_VALUE) {
            // Falls back to the absolute string hash when there is no digest or the ID is empty;
            // only its parity matters.
            sum = Math.abs(androidID.hashCode());
        }
        mAllocatedUserGroupUsingAndroidID = sum % 2 == 0 ? TEST_GROUP_A_FOR_SUPPLY_FEATURE_EVENT : TEST_GROUP_B_FOR_SUPPLY_FEATURE_EVENT;
    }

    /**
     * Adds the user's group as the trc_evi custom query parameter, and does nothing while no group
     * is allocated.
     */
    public void addAllocatedUserGroupToRequest(TemplateJS templateJS) {
        if (mAllocatedTestGroupForUser == null) {
            return;
        }
        CustomQueryParams customQueryParams = new CustomQueryParams();
        customQueryParams.put(TRC_EVI_KEY, mAllocatedTestGroupForUser);
        templateJS.addCustomQueryParams(customQueryParams);
    }

    public String getAllocatedUserGroup() {
        return mAllocatedTestGroupForUser;
    }

    /**
     * Builds {"t": {"tsr": ..., "r": ..., "said": ...}}, putting NO_VALUE for any label not yet
     * drawn. If a put fails, the outer object is returned without its t entry.
     */
    public JSONObject getAllocatedUserGroupsForAllocationTesting() {
        JSONObject resultJsonObject = new JSONObject();
        try {
            JSONObject valuesJsonObject = new JSONObject();
            valuesJsonObject.put(SUPPLY_FEATURE_EVENT_THREAD_SAFE_RANDOM_KEY, mAllocatedGroupUsingThreadSafeRandom == null ? NO_ALLOCATED_GROUP_MESSAGE : mAllocatedGroupUsingThreadSafeRandom);
            valuesJsonObject.put(SUPPLY_FEATURE_EVENT_RANDOM_KEY, mAllocatedGroupUsingUsingRandom == null ? NO_ALLOCATED_GROUP_MESSAGE : mAllocatedGroupUsingUsingRandom);
            valuesJsonObject.put(SUPPLY_FEATURE_EVENT_SECURE_ANDROID_ID_KEY, mAllocatedUserGroupUsingAndroidID == null ? NO_ALLOCATED_GROUP_MESSAGE : mAllocatedUserGroupUsingAndroidID);
            resultJsonObject.put(SUPPLY_FEATURE_EVENT_VALUE_KEY, valuesJsonObject);
        } catch (Exception exc) {
            TBLLogger.d(TAG, exc.getLocalizedMessage());
        }
        return resultJsonObject;
    }

    public boolean getIsAllocationEnabled() {
        return mIsAllocationEnabledForTemplateTest || mIsAllocationEnabledForPreloadTest;
    }

    public boolean isUserAllocatedToPreloadDisabledGroup() {
        // True only while the preload test is enabled and the stored group equals
        // TEST_GROUP_PRELOAD_DISABLED.
        return mIsAllocationEnabledForPreloadTest && !TextUtils.isEmpty(mAllocatedTestGroupForUser) && mAllocatedTestGroupForUser.equals(TEST_GROUP_PRELOAD_DISABLED);
    }

    public boolean isUserAllocatedToUseOfflineTemplate() {
        return (mIsAllocationEnabledForTemplateTest && mAllocatedTestGroupForUser.equals(TEST_GROUP_OFFLINE_TEMPLATE));
    }

    @Override
    public void onError(String errorMessage) {
        // No flags are read here, so every allocation flag keeps its earlier value and no group is
        // assigned.
        if (!TextUtils.isEmpty(errorMessage)) {
            TBLLogger.d(TAG, "There was an error getting the configuration " + errorMessage);
        }
        mConfigManager.unsubscribeFromConfigurationChanges(this);
    }

    @Override
    public void onReady() {

        mIsAllocationEnabledForTemplateTest = mConfigManager.getConfigValue(SHOULD_ENABLE_TEMPLATE_TEST_KEY, false);
        mIsAllocationEnabledForPreloadTest = mConfigManager.getConfigValue(SHOULD_ENABLE_PRELOAD_TEST_KEY, false);

        // With both tests off, any persisted group is cleared, so a test enabled later draws the
        // user afresh.
        if (!mIsAllocationEnabledForTemplateTest && !mIsAllocationEnabledForPreloadTest && !TextUtils.isEmpty(TBLSharedPrefUtil.getAllocatedTestGroup(mApplicationContext))) {
            TBLSharedPrefUtil.removeAllocatedTestGroup(mApplicationContext);
        }

        mIsAllocationTestingEnabled = mConfigManager.getConfigValue(SHOULD_ENABLE_ALLOCATION_TESTING_KEY, false);
        // When testing is off, the persisted sent marker is cleared so a later enabling starts as
        // unsent. When testing is on, the marker is loaded so an event already sent is not
        // repeated.
        if (!mIsAllocationTestingEnabled) {
            TBLSharedPrefUtil.removeAllocationTestingEventSent(mApplicationContext);
        } else {
            mDidSendAllocationTestingEvent = TBLSharedPrefUtil.getAllocationTestingEventSent(mApplicationContext);
        }

        Context context = mApplicationContext;

        if (!mIsAllocationEnabledForTemplateTest && !mIsAllocationEnabledForPreloadTest) {
            TBLLogger.d(TAG, "Allocation is disabled. Skipping allocation.");
            // The testing labels are drawn even when allocation is off, as long as the event is
            // unsent, so shouldSendAllocationTestEvent can still become true.
            if (mIsAllocationTestingEnabled && !mDidSendAllocationTestingEvent) {
                assignTestingGroups();
            }
            mConfigManager.unsubscribeFromConfigurationChanges(this);

            return;
        }

        String allocatedTestGroup = TBLSharedPrefUtil.getAllocatedTestGroup(context);
        // Reusing the persisted group keeps the user in the same group across sessions. The
        // testing event is then marked as sent, so returning users never report allocation-testing
        // labels.
        if (!TextUtils.isEmpty(allocatedTestGroup)) {
            mAllocatedTestGroupForUser = allocatedTestGroup;
            if (mIsAllocationTestingEnabled) {
                setDidSendAllocationTestingEvent();
            }
        } else {
            // New users are hashed from a fresh random UUID, so the group is random per allocation
            // but fixed once persisted.
            final UUID uuid = UUID.randomUUID();
            String uuidString = uuid.toString();
            byte[] digest;
            if (mMessageDigest == null || TextUtils.isEmpty(uuidString)) {
                digest = new byte[0];
            } else {
                digest = mMessageDigest.digest(uuidString.getBytes(StandardCharsets.UTF_8));
            }
            String testGroupToAllocate;

            if (mIsAllocationEnabledForPreloadTest && mIsAllocationEnabledForTemplateTest) {
                if (digest.length == 0) {
                    // With both tests enabled, no group can be drawn without a digest, so the
                    // listener is removed and the user stays unallocated.
                    mConfigManager.unsubscribeFromConfigurationChanges(this);
                    return;
                }
                // The first digest byte picks both levels: bit 0 chooses template (0) or preload
                // (1), and bit 1 chooses the variant. For example, 0x03 has both bits set and
                // gives TEST_GROUP_PRELOAD_DISABLED, while 0x00 gives TEST_GROUP_ONLINE_TEMPLATE.
                byte currentByte = digest[0];
                int secondBit = (currentByte & 0x02);
                String selectedTestGroup = (currentByte & 0x01) == 0 ? TEMPLATE_TEST_GROUP : PRELOAD_TEST_GROUP;

                if (selectedTestGroup.equals(PRELOAD_TEST_GROUP)) {
                    testGroupToAllocate = (secondBit == 0) ? TEST_GROUP_PRELOAD_ENABLED : TEST_GROUP_PRELOAD_DISABLED;
                } else if (selectedTestGroup.equals(TEMPLATE_TEST_GROUP)) {
                    testGroupToAllocate = (secondBit == 0) ? TEST_GROUP_ONLINE_TEMPLATE : TEST_GROUP_OFFLINE_TEMPLATE;
                } else {
                    return;
                }
            } else {
                // With a single test, only the parity of the last byte matters. For example, 0xA7
                // is 167, which is odd, so the preload test gives TEST_GROUP_PRELOAD_DISABLED and
                // the template test gives TEST_GROUP_OFFLINE_TEMPLATE.
                int lastByte = digest.length == 0 ? NO_LAST_BYTE_VALUE : digest[digest.length - 1] & 0xff;
                if (lastByte == NO_LAST_BYTE_VALUE) {
                    lastByte = Math.abs(uuid.hashCode());
                }
                if (mIsAllocationEnabledForPreloadTest) {
                    testGroupToAllocate = lastByte % 2 == 0 ? TEST_GROUP_PRELOAD_ENABLED : TEST_GROUP_PRELOAD_DISABLED;
                } else {
                    testGroupToAllocate = lastByte % 2 == 0 ? TEST_GROUP_ONLINE_TEMPLATE : TEST_GROUP_OFFLINE_TEMPLATE;
                }
            }

            // Persisting the group here is what lets the next onReady take the reuse branch
            // instead of drawing again.
            TBLSharedPrefUtil.setAllocatedTestGroup(context, testGroupToAllocate);
            if (mIsAllocationTestingEnabled && !mDidSendAllocationTestingEvent) {
                assignTestingGroups();
            }
            TBLLogger.d(TAG, "Allocated user group is " + testGroupToAllocate);
            mAllocatedTestGroupForUser = testGroupToAllocate;
        }
        mConfigManager.unsubscribeFromConfigurationChanges(this);
    }

    /**
     * The marker is persisted so the next onReady reads it back whenever allocation testing is
     * enabled.
     */
    public void setDidSendAllocationTestingEvent() {
        mDidSendAllocationTestingEvent = true;
        TBLSharedPrefUtil.setAllocationTestingEventSent(mApplicationContext);
    }

    public boolean shouldSendAllocationTestEvent() {
        // assignTestingGroups always sets both random labels, so any non-null label means it has
        // run. The result is therefore true only when testing is enabled, the event is unsent, and
        // the labels have been drawn.
        return mIsAllocationTestingEnabled && !mDidSendAllocationTestingEvent
                && (mAllocatedGroupUsingThreadSafeRandom != null
                || mAllocatedGroupUsingUsingRandom != null
                || mAllocatedUserGroupUsingAndroidID != null);
    }
}
