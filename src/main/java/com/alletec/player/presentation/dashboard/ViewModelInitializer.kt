package com.alletec.player.presentation.dashboard

import Id.a_2
import Kd.b_2
import Qd.e_2
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

// Resolves the DashboardViewModel through Koin for the given activity
internal class ViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: a_2?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val ownerStore = activity.viewModelStore
        // An extras producer that is absent or returns null falls back to the activity's default
        // creation extras.
        val extras: CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope: b_2 = md.a_2.a(activity)
        // Resolved against this activity's viewModelStore, with the qualifier and parameters
        // passed through unchanged.
        return e_2.h(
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
