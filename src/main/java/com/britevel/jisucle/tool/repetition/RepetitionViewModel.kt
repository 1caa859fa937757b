/*
 * Keeps three list states (video, image and other) and fills them from the cache database's
 * repetition rows for a numeric type. Each loader collects a DAO flow on the IO dispatcher inside
 * viewModelScope, so collection ends when the view model is cleared. Each list the flow emits goes
 * to one state flow chosen by the type, built by copying that flow's current value. The nested
 * factory builds the view model over a repository with a new data source.
 */
package com.britevel.jisucle.tool.repetition

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.britevel.jisucle.base.data.DataViewState
import com.britevel.jisucle.base.data.Repetition
import com.britevel.jisucle.db.CacheDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * The repository is only used here to start repetitionsFile collection in repetitionsByType.
 */
class RepetitionViewModel(val repository: RepetitionDataRepository) : ViewModel() {

    /**
     * Each category pairs a private mutable flow with a read-only view for observers, and each
     * starts from DataViewState.initial().
     */
    private val _image = MutableStateFlow<DataViewState<List<Repetition>>>(DataViewState.initial())
    val image: StateFlow<DataViewState<List<Repetition>>> = _image
    private val _video = MutableStateFlow<DataViewState<List<Repetition>>>(DataViewState.initial())
    val video: StateFlow<DataViewState<List<Repetition>>> = _video
    private val _other = MutableStateFlow<DataViewState<List<Repetition>>>(DataViewState.initial())
    val other: StateFlow<DataViewState<List<Repetition>>> = _other

    // type: 1002 = video, 1003 = image, 1004 = other
    @SuppressLint("WrongConstant")
    fun repetitionsByType(type: Int) {
        // Empty lists are skipped, so a state stays as it was (for example initial) until rows
        // exist. A type other than 1002, 1003 or 1004 updates no flow.
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the block still running for an older list when a newer list
            // arrives, so only the newest result is emitted.
            CacheDatabase.getDatabase().repetitionDao().queryForType(type).collectLatest {
                if (it.isNotEmpty()) {
                    when (type) {
                        1002 -> {
                            _video.emit(_video.value.copy(showLoading =  false,errorMessage = null,data = it))
                        }
                        1003 -> {
                            _image.emit(_image.value.copy(showLoading =  false,errorMessage = null,data = it))
                        }
                        1004 -> {
                            _other.emit(_other.value.copy(showLoading =  false,errorMessage = null,data = it))
                        }
                    }
                }
            }
        }
        // Runs alongside the database collection in its own coroutine, so neither waits for the
        // other.
        viewModelScope.launch(Dispatchers.IO) {
            repository.repetitionsFile(type).collectLatest {

            }
        }
    }


    /**
     * Unlike repetitionsByType, an empty result also updates state: it sets showLoading true with
     * the empty list. For example, 1003 with no rows marks image as loading, and the first
     * non-empty list clears it. Every call launches another collector, so repeated calls for one
     * type emit more than once per change.
     */
    @SuppressLint("WrongConstant")
    fun dbByType(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            CacheDatabase.getDatabase().repetitionDao().queryForType(type).collectLatest {
                if (it.isNotEmpty()) {
                    when (type) {
                        1002 -> {
                            _video.emit(_video.value.copy(showLoading =  false,errorMessage = null,data = it))
                        }
                        1003 -> {
                            _image.emit(_image.value.copy(showLoading =  false,errorMessage = null,data = it))
                        }
                        1004 -> {
                            _other.emit(_other.value.copy(showLoading =  false,errorMessage = null,data = it))
                        }
                    }
                } else {
                    when (type) {
                        1002 -> {
                            _video.emit(_video.value.copy(showLoading =  true,errorMessage = null,data = it))
                        }
                        1003 -> {
                            _image.emit(_image.value.copy(showLoading =  true,errorMessage = null,data = it))
                        }
                        1004 -> {
                            _other.emit(_other.value.copy(showLoading =  true,errorMessage = null,data = it))
                        }
                    }
                }
            }
        }
    }

    class RepetitionViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only RepetitionViewModel or one of its supertypes is accepted; any other class
            // throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(RepetitionViewModel::class.java)) {
                return RepetitionViewModel(RepetitionDataRepository(RepetitionDataSource())) as T
            } else {
                throw IllegalArgumentException("Unknown RepetitionViewModel class")
            }
        }
    }
}
