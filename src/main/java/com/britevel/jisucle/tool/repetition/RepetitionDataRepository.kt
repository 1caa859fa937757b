/*
 * Runs the data source's storage scan on the IO dispatcher and forwards its completion signal.
 */
package com.britevel.jisucle.tool.repetition

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RepetitionDataRepository(private val source: RepetitionDataSource) {
    fun repetitionsFile(type:Int): Flow<Boolean> {
        return source.repetition(type).flowOn(Dispatchers.IO)
    }
}
