package com.velvino.core.subscription.data.network.firebase;

/**
 * The server functions the app is built with: no subscription server is reached.
 */
public class FakeServerFunctions implements ServerFunctions {
    private static volatile FakeServerFunctions INSTANCE;

    public static FakeServerFunctions getInstance() {
        if (INSTANCE == null) {
            synchronized (FakeServerFunctions.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FakeServerFunctions();
                }
            }
        }
        return INSTANCE;
    }
}
