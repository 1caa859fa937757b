package com.britevel.jisucle.data

//应用安全
data class Security(
    var name: String,
    var status: Int,
    val childStatus: String = ""
)
