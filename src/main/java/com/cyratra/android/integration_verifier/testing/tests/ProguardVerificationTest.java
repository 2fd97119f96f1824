/*
 * Verification test that passes when the stub class still behaves as built, and otherwise fails
 * with this test's mandatory flag. execute creates a fresh stub on every run and reports through
 * the supplied TestResults. getVerificationOutputTargets is independent of the outcome: it always
 * returns two targets carrying the same failure message. The first is a log-error bundle; the
 * second is built by the inherited helper from the integration name, the test name and that
 * message.
 */
package com.cyratra.android.integration_verifier.testing.tests;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.integration_verifier.testing.VerificationTest;
import com.cyratra.android.integration_verifier.testing.output_connector.VerificationOutputTarget;
import com.cyratra.android.integration_verifier.testing.output_connector.VerificationOutputTargets;
import com.cyratra.android.integration_verifier.testing.tests.proguard_stub.ProguardVerificationStub;
import com.cyratra.android.integration_verifier.utility.IntegrationTypeNameParser;

public class ProguardVerificationTest extends VerificationTest {

    public static final String TEST_NAME = "ProguardVerification";
    public static final String ON_FAIL_ERROR_MESSAGE = TEST_NAME + "Test | Class ProguardVerificationStub not found post obfuscation. Did you use the latest Taboola Proguard instructions?";

    public ProguardVerificationTest(int testId, boolean isMandatory) {
        super(testId, isMandatory);
    }

    /**
     * A new stub is built on each call, so the answer always comes from the stub class as it
     * exists in the running build.
     */
    public final boolean isProguardStubDamaged() {
        ProguardVerificationStub stub = new ProguardVerificationStub();
        return stub.wasStubDamagedOnObfuscation();
    }

    @Override
    public void execute(@Nullable Context context, @Nullable Bundle bundle, @NonNull TestResults result) {
        // The context and bundle are never read, so the result depends only on the stub check and
        // either argument may be null.
        boolean hasPassed = !isProguardStubDamaged();
        if(hasPassed) {
            result.onSuccess();
        } else {
            // The flag given to the constructor is passed on so that the failure records whether
            // this test was mandatory.
            result.onFail(isMandatory());
        }
    }

    /**
     * Both targets are added whether or not the test failed, and both carry ON_FAIL_ERROR_MESSAGE.
     */
    @Override
    public VerificationOutputTargets getVerificationOutputTargets(@Nullable Bundle data) {
        VerificationOutputTargets targets = new VerificationOutputTargets();

        Bundle logErrorData = new Bundle();
        logErrorData.putString("consoleOutput_key_log_error_string", ON_FAIL_ERROR_MESSAGE);
        targets.add(new VerificationOutputTarget(2, logErrorData));

        // A null bundle gives integration type 0, as does a bundle without the key because
        // Bundle.getInt defaults to 0. The type is then mapped to a name.
        int integrationType = data != null ? data.getInt("integration_verifier_key_integrationType") : 0;
        String integrationName =
            IntegrationTypeNameParser.getNameFor(integrationType);
        Bundle kibanaBundle = getKibanaBundle(integrationName, TEST_NAME, ON_FAIL_ERROR_MESSAGE);
        targets.add(new VerificationOutputTarget(3, kibanaBundle));

        return targets;
    }


}
