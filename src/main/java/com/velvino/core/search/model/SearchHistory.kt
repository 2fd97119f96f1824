/*
 * Plain holder for one search-history row: its view type, its title and whether its clear icon
 * shows.
 */
package com.velvino.core.search.model

class SearchHistory(val viewType: Int, val title: String, var isClearVisible: Boolean)
