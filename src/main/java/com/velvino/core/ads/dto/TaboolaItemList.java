package com.velvino.core.ads.dto;

/**
 * One downloaded Taboola recommendation, as TaboolaDFPAdsManager.TaboolaAdsListner receives them.
 * No listener reads a field of it yet.
 */
public class TaboolaItemList {
}
