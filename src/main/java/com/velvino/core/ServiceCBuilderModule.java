package com.velvino.core;

import dagger.Module;

/**
 * Names NdtvApplication_HiltComponents.ServiceC as a child of the component that lists this module;
 * the component classes (*ComponentImpl) create it through their builders.
 */
@Module(subcomponents = NdtvApplication_HiltComponents.ServiceC.class)
public interface ServiceCBuilderModule {
}
