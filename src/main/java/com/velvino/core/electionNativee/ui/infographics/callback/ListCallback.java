/*
 * Receives the result of a list load: either the items, or the Throwable that stopped it.
 */
package com.velvino.core.electionNativee.ui.infographics.callback;

import java.util.ArrayList;

public interface ListCallback<T> {
    void onSuccess(ArrayList<T> data);

    void onFailure(Throwable throwable);

}
