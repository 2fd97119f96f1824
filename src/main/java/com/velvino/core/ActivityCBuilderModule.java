package com.velvino.core;

import dagger.Module;

/**
 * Names NdtvApplication_HiltComponents.ActivityC as a child of the component that lists this module;
 * the component classes (*ComponentImpl) create it through their builders.
 */
@Module(subcomponents = NdtvApplication_HiltComponents.ActivityC.class)
public interface ActivityCBuilderModule {
}
