/*
 * Mutable holder for a checkable, named, sized group of RubbishItem entries with a state code.
 */
package com.britevel.jisucle.data

class Rubbish {
    var check: Boolean = false
    var name: String = ""
    var size: Long = 0
    var state: Int = 0
    var rubbishItemList: MutableList<RubbishItem> = mutableListOf()
}
