/*
 * AndroidViewModel base that also acts as a data binding Observable, keeping its listeners in one
 * PropertyChangeRegistry so notifyChange and notifyPropertyChanged reach every registered
 * callback. It also pushes integer event codes to the view through triggerEventToView.
 */
package com.velvino.core.ui.base

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

abstract class CustomObservableViewModel(application: Application) :
    AndroidViewModel(application), Observable {

    val triggerEventToView = SafeMutableLiveData<Int>()

    private val callback: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(
        callbackAdd: Observable.OnPropertyChangedCallback,
    ) {
        callback.add(callbackAdd)
    }

    fun notifyChange() {
        // Passes field id 0 rather than a specific property id, unlike notifyPropertyChanged.
        callback.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callback.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(
        callbackRemove: Observable.OnPropertyChangedCallback,
    ) {
        callback.remove(callbackRemove)
    }

    fun triggerEventToView(type: Int) {
        try {
            // If assigning the value directly throws, the code is posted instead.
            triggerEventToView.value = type
        } catch (e: Exception) {
            triggerEventToView.postValue(type)
        }
    }
}
