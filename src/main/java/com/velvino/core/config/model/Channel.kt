/*
 * Holds a channel's name and URL, printed as Channel(name=..., url=...).
 */
package com.velvino.core.config.model

data class Channel(val name: String, val url: String){
    override fun toString(): String {
        return "Channel(name=$name, url=$url)"
    }
}
