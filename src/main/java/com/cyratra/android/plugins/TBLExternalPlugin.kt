/*
 * Each nested object holds the class name the loader looks up for one optional plugin.
 */
package com.cyratra.android.plugins

abstract class TBLExternalPlugin(val className: String) {
    object TaboolaAdxPlugin: TBLExternalPlugin("com.cyratra.taboola_adx.TaboolaAdxPlugin")
    object TaboolaMetaPlugin: TBLExternalPlugin("com.cyratra.taboola_meta.TaboolaMetaPlugin")
}
