package com.velvino.core.ui

/**
 * Base of the screens that hold a category's listings as child fragments; a card listing inside
 * one keeps its top-nav audio entry for subscribers too.
 */
abstract class CategoryContainerFragment : BaseFragment()
