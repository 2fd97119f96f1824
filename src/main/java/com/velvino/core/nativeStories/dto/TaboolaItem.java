/*
 * Result of NativeStoryManager.downloadTaboolaItem: session, id and ThumnailList entries.
 */
package com.velvino.core.nativeStories.dto;

import java.util.List;

public class TaboolaItem {

    public String session;
    public String id;
    public List<ThumnailList> list;

}
