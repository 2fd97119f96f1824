/*
 * Declares an empty singleton object that has no members or behavior.
 */
package com.velvino.core.ui.compose.theme

object AppThemeCompose
