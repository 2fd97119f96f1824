/*
 * View-with-fragment Hilt component that stores references to its four parent components and to
 * itself. It declares nothing beyond those fields and its constructor.
 */
package com.velvino.core;

public final class ViewWithFragmentComponentImpl extends NdtvApplication_HiltComponents.ViewWithFragmentC {
    private final ActivityRetainedComponentImpl activityRetainedCImpl;
    private final FragmentComponentImpl fragmentCImpl;
    private final ActivityComponentImpl activityCImpl;
    /**
     * Set during field initialization, before the constructor body assigns the parent references.
     */
    private final ViewWithFragmentComponentImpl viewWithFragmentCImpl = this;
    private final SingletonComponentImpl singletonCImpl;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
                                         ActivityRetainedComponentImpl activityRetainedComponentImpl,
                                         ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl) {
        singletonCImpl = singletonComponentImpl;
        activityRetainedCImpl = activityRetainedComponentImpl;
        activityCImpl = activityComponentImpl;
        fragmentCImpl = fragmentComponentImpl;
    }
}
