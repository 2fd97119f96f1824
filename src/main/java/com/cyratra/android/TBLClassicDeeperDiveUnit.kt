/*
 * Top-level string constants for the deeper dive feature. The private ones are visible only in
 * this file, while the public ones can be used across the module.
 */
package com.cyratra.android

private const val CANNOT_OPEN_DEEPER_DIVE_ERROR_MESSAGE = "Cannot open Deeper Dive: question URL is empty."
private const val DEEPER_DIVE_ALREADY_OPEN_MESSAGE = "Deeper Dive bottom sheet is already open. Ignoring duplicate open request."
private const val DEEPER_DIVE_BOTTOM_SHEET_TAG = "deeper_dive_bottom_sheet"
private const val DEEPER_DIVE_CONTAINER_ID = "deeper-dive-container"
private const val DEEPER_DIVE_DISABLED_ERROR_MESSAGE = "DeeperDive is disabled."
private const val DEEPER_DIVE_DISABLED_EVENT_MESSAGE = "deeperDiveDisabled"
const val DEEPER_DIVE_KEY = "deeperDive"
private const val DEEPER_DIVE_KILL_SWITCH_KEY = "deeperDiveKillSwitch"
const val DEEPER_DIVE_MODE = "deeperdive-mode"
const val DEEPER_DIVE_PLACEMENT_NAME = "Trigger Deeper Dive"
const val FORCE_LOAD_VARIANT_KEY = "forceLoadVariant"
private const val IS_DEEPER_DIVE_KEY = "isDeeperDive"
private const val IS_DEEPER_DIVE_VALUE = "true"
private const val IS_FREE_TEXT_QUESTION_ENTERED = "suggested_tag=free"
private const val ON_DEEPER_DIVE_CLICK_KUSTO_EVENT = "onDeeperDiveClick"
/**
 * Used as the event name of the full-screen unit's report for a main-frame load failure.
 */
const val ON_FAILED_KUSTO_EVENT_VALUE = "onDeeperDiveLoadFailedWithError"
private const val ON_LOADED_KUSTO_EVENT_VALUE = "onDeeperDiveLoaded"
