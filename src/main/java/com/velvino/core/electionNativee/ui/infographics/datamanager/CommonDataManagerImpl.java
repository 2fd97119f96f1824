/*
 * Declares the one operation for loading candidates from a URL, with cache bypass and delivery
 * through a ListCallback.
 */
package com.velvino.core.electionNativee.ui.infographics.datamanager;

import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

public interface CommonDataManagerImpl {
    void getCandidates(String dataURL, boolean ignoreCache, ListCallback<Candidate> callback);
}
