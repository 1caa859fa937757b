/*
 * Mutable entry holding icon, title, size and kind; with no arguments it is a title entry.
 */
package com.britevel.jisucle.clear.space

data class ProviderMultiEntity(
    var icon: Int = 0,
    var title: String = "",
    var size: Long = 0L,
    var type: MultiType = MultiType.title,
)
