package com.velvino.core;

/**
 * Entry point through which BaseApplication has the application component inject NdtvApplication.
 */
public interface NdtvApplication_GeneratedInjector {
  void injectNdtvApplication(NdtvApplication ndtvApplication);
}
