/*
 * Pages through a list of news items, creating a detail fragment for a position only when the
 * pager asks for it, with the same click listener, navPos and secPos for every page.
 */
package com.velvino.core.flip.adapter

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.ui.NewsBeepDetailFragment
import com.velvino.core.flip.utils.NewsBeepClickListener

class NewsBeepsPagerAdapter: FragmentStatePagerAdapter {

    private var newsLists: List<NewsItems> = emptyList()
    private var clickListener: NewsBeepClickListener
    private val navPos: Int
    private val secPos: Int

    constructor(@NonNull fm: FragmentManager, newsList: List<NewsItems>, clickListener : NewsBeepClickListener, navPos: Int, secPos: Int): super(fm){
        this.newsLists = newsList
        this.clickListener = clickListener
        this.navPos = navPos
        this.secPos = secPos
    }

    /**
     * Same as the first constructor, but passes behaviour to the superclass, which decides how far
     * page fragments' lifecycles advance.
     */
    constructor(@NonNull fm: FragmentManager, behaviour:Int, newsList: List<NewsItems>, clickListener : NewsBeepClickListener, navPos: Int, secPos: Int): super(fm, behaviour){
        this.newsLists = newsList
        this.clickListener = clickListener
        this.navPos = navPos
        this.secPos = secPos
    }

    override fun getCount(): Int = newsLists.size

    /**
     * Each call builds a fresh fragment from the item at position; a position outside newsLists
     * throws.
     */
    override fun getItem(position: Int): Fragment = NewsBeepDetailFragment.getInstance(position,newsLists[position], clickListener, navPos, secPos)

}
