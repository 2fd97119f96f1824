/*
 * Declares the single hook that the service component implements, so the Hilt base class can
 * inject an NdtvAutoService's fields through it.
 */
package com.velvino.auto;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NdtvAutoService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface NdtvAutoService_GeneratedInjector {
  void injectNdtvAutoService(NdtvAutoService ndtvAutoService);
}
