/*
 * Creates ViewModels from an injected map of class to provider, using an exact class lookup. An
 * unregistered class throws IllegalArgumentException. Each create call asks the provider again, so
 * whether instances are reused depends on how each provider is bound.
 */
package com.galvotro.wallpaper.lib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModels[modelClass]
            ?: throw IllegalArgumentException("model class $modelClass not found")
        return provider.get() as T
    }
}
