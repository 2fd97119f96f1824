/*
 * One image reference; its width and height are strings, not numbers.
 */
package com.velvino.core.nativeStories.dto;

public class Thumbnail {
    public String url;
    public String width;
    public String height;
}
