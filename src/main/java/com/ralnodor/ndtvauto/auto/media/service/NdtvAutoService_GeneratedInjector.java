/*
 * Declares the one method through which the service component injects an NdtvAutoService;
 * Hilt_NdtvAutoService.inject casts its component to this interface.
 */
package com.ralnodor.ndtvauto.auto.media.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NdtvAutoService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NdtvAutoService_GeneratedInjector {
  void injectNdtvAutoService(NdtvAutoService ndtvAutoService);
}
