package com.britevel.jisucle.base.data

data class DataViewState<T>(
    val isLoading: Boolean,
    val throwable: Throwable?,
    val t: T?
) {
    companion object {
        fun <T> initial() = DataViewState<T>(
            isLoading = true,
            throwable = null,
            t = null
        )
    }
}
