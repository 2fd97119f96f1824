package com.velvino.core;

/**
 * Empty marker interface.
 */
public interface PlaceholderMarkerW { }
