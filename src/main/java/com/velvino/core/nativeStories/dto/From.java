/*
 * Holds id, name and category; only name is readable, via getGroupName.
 */
package com.velvino.core.nativeStories.dto;

public class From {
    private String id;
    private String name;
    private String category;

    public String getGroupName(){
        return name;
    }
}
