/*
 * Holds one row's fixed title and its editable subtitle and size text.
 */
package com.britevel.jisucle.tool.check

data class SpaceItem1(
        val title: String,
        var subTitle:String,
        var size:String)
