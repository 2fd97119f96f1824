package com.velvino.core.ui.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData whose value may be set from any thread: off the main thread a set is posted.
 */
class SafeMutableLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }
}
