package com.velvino.core.io.utils

/**
 * Wrapper for content that should be handled only once.
 */
open class Event<out T>(private val content: T) {

    @Suppress("MemberVisibilityCanBePrivate")
    var consumed = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun consume(): T? {
        // The first call returns the content and later calls return null, so a second observer
        // cannot handle it again.
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peek(): T = content

    /**
     * Equality includes the consumed flag, so a handled event never equals an unhandled one with
     * the same content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Event<*>
        if (content != other.content) return false
        return consumed == other.consumed
    }

    override fun hashCode(): Int {
        // Null content hashes as 0.
        var result = content?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }

}
