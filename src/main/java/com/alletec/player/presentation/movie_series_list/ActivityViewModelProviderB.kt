/*
 * Resolves MovieSeriesViewModel for an activity via Koin each time it is invoked, using the
 * activity's ViewModelStore and Koin scope together with the qualifier and parameters given at
 * construction.
 */
package com.alletec.player.presentation.movie_series_list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ActivityViewModelProviderB(
    val activity: ComponentActivity,
    val qualifier: Qualifier?,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = this.activity.viewModelStore

        // The activity's default creation extras are used only when no extras producer was passed.
        val extras = this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras

        val scope = this.activity.getKoinScope()
        // Resolution goes through the activity's ViewModelStore, so the resulting instance is tied
        // to that activity's lifecycle.
        return resolveViewModel(
            MovieSeriesViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = this.qualifier,
            scope = scope,
            parameters = this.parameters
        )
    }
}
