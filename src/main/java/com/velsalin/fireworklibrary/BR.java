package com.velsalin.fireworklibrary;

/** Data-binding variable ids of the library's layouts (playback_item, activity_web_client). */
public class BR {
  public static final int _all = 0;

  public static final int eventHandler = 1;

  public static final int pos = 2;

  public static final int video = 3;
}
