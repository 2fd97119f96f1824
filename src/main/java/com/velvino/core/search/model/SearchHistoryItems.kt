/*
 * Holds a list of search tags that are looked up and removed by title alone. The list overrides
 * only pass through to ArrayList, so matching rests entirely on SearchTags.equals.
 */
package com.velvino.core.search.model

class SearchHistoryItems : ArrayList<SearchHistoryItems.SearchTags>() {
    override val size: Int
        get() = super.size

    override operator fun contains(element: SearchTags): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SearchTags): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SearchTags): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SearchTags): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SearchTags {
        return super.removeAt(index) as SearchTags
    }

    data class SearchTags(
        val desc: String,
        val end_date: String,
        val link: String,
        val position: Int,
        val start_date: String,
        val title: String,
        var isClearIconShow: Boolean
    ) {
        /**
         * Two tags are equal when their titles match, even if their dates, link, position or icon
         * flag differ; contains, indexOf, lastIndexOf and remove on the list rely on this.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SearchTags) {
                title == other.title
            } else false
        }
    }
}
