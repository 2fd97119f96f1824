/*
 * Declares an empty final class with no fields or methods.
 */
package com.velvino.core.exoplayer;

public final class PlayerManager {
}
