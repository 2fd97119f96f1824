/*
 * Four singleton states a page can be in while loading its data.
 */
package com.velvino.auto.network

sealed class PageState {
    object Data : PageState()
    object InProgress : PageState()
    object Error : PageState()

    object Initial:PageState()
}
