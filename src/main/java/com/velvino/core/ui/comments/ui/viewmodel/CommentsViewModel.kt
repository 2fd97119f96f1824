/*
 * Declares an empty view model class with no state or members.
 */
package com.velvino.core.ui.comments.ui.viewmodel

class CommentsViewModel
