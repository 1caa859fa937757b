package com.britevel.jisucle.data

//图标和标题
data class IconTitle(
    val icon: Int,
    val title: String
)
