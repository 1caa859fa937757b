/*
 * Groups named rubbish items under a shared size, check flag and state.
 */
package com.britevel.jisucle.base.data

/**
 * 展示垃圾的bean
 */

class Rubbish {
    var size:Long = 0L
    var check:Boolean = false
    var state:Int = 0
    var name:String = ""
    var rubbishItemList:MutableList<RubbishItem> = mutableListOf()

}
