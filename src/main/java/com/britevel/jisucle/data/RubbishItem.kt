/*
 * Mutable holder for one checkable entry with a name, size and file path.
 */
package com.britevel.jisucle.data

class RubbishItem {
    var check: Boolean = false
    var name: String = ""
    var size: Long = 0
    var path: String = ""
}
