package com.velvino.core.cricket.dto;

/**
 * A highlight note of the scorecard; the scorecard keeps the list, which no screen reads.
 */
public class HighlightsNotesDTO {
}
