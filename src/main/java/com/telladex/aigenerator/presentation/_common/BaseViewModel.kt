package com.telladex.aigenerator.presentation._common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    fun launchNewIOJob(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO, block = block)

    fun <T> postValue(liveData: LiveData<T>, value: T) {
        (liveData as MutableLiveData<T>).postValue(value)
    }

    // Clears the value: observers get no state to act on until a new one is posted
    fun <T> setToDefault(liveData: LiveData<T>) {
        (liveData as MutableLiveData<T?>).postValue(null)
    }
}
