/*
 * Wrapper whose single field, entry, holds a config NewsItems object.
 */
package com.velvino.core.nativedetail.dto;

import com.velvino.core.config.model.NewsItems;

public class NativeNewsItem {

    public NewsItems entry;
}
