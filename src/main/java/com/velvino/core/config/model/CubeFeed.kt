package com.velvino.core.config.model

/**
 * The cube feed the home screen downloads (CubeFeedManager, DataRepository.getCubeData) and hands
 * to its activity; nothing reads a field of it yet.
 */
class CubeFeed
