/*
 * Calling this function object resolves a DashboardViewModel from the activity's ViewModelStore
 * and Koin scope, using an optional qualifier, creation extras and parameters. The store, scope
 * and default extras are read on each call, not when the object is built.
 */
package com.alletec.player.presentation.dashboard

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.core.scope.Scope as b_2
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

// Resolves the DashboardViewModel through Koin for the given activity
@OptIn(KoinInternalApi::class)
internal class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: a_2?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val ownerStore = activity.viewModelStore
        // The activity's default extras are used when no producer is given or when the producer
        // returns null.
        val extras: CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope: b_2 = activity.getKoinScope()
        return resolveViewModel(
            DashboardViewModel::class,
            ownerStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
