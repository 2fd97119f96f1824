/*
 * Gives a Fragment a property delegate that builds a ViewBinding from the fragment's view on first
 * read. It caches the binding while the view lifecycle is live and clears it on destroy, so the
 * next read binds the new view.
 */
package com.velvino.core.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewBinding> Fragment.viewBinding(
    viewBinder: (View) -> T,
): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private val fragment = this@viewBinding
        private var binding: T? = null

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): T =
            binding ?: run {
                // Throws if the fragment has no view, so read the property only while the view
                // exists.
                val view = fragment.requireView()

                val newInstance = viewBinder(view)
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                // A DESTROYED view lifecycle fails this check, so the binding is returned without
                // caching or an observer.
                val state = lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
                if (state) {
                    lifecycle.addObserver(this)
                    binding = newInstance
                }

                newInstance
            }

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
