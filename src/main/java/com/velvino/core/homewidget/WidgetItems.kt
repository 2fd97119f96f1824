/*
 * Plain mutable holder pairing a nullable name with a nullable applink.
 */
package com.velvino.core.homewidget

class WidgetItems {
    var name:String ?= ""
    var applink:String ?= ""
}
