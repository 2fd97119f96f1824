package com.velvino.core.subscription

import androidx.lifecycle.MutableLiveData

/**
 * LiveData for one-off events: BillingClientLifecycle posts each purchase list or failure once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>()
