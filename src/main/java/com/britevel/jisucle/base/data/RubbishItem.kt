/*
 * One named rubbish path with its size and checked flag.
 */
package com.britevel.jisucle.base.data

class RubbishItem {
    var size:Long = 0L
    var check:Boolean = false
    var name:String = ""
    var path:String = ""
}
