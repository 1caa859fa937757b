/*
 * Carries one screen state as a value: a loading flag, an optional error and optional data of type
 * T.
 */
package com.britevel.jisucle.base.data

data class DataViewState<T>(
    val showLoading: Boolean,
    val errorMessage: Throwable?,
    val data: T?
) {
    companion object {
        /**
         * Starting state shows loading, with neither an error nor data yet.
         */
        fun <T> initial() = DataViewState<T>(
            showLoading = true,
            errorMessage = null,
            data = null
        )
    }
}
