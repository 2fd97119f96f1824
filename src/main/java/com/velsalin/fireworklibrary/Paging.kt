/*
 * Holds the next-page value of a paged response.
 */
package com.velsalin.fireworklibrary

data class Paging(val next: String)
