/*
 * Supplies a FetchDataViewModel for an activity on demand. Each invoke reads the activity's
 * ViewModelStore, picks the creation extras and asks Koin to resolve the model in the activity's
 * Koin scope.
 */
package com.alletec.player.presentation.movie_series_list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import fetchdata.FetchDataViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ActivityViewModelProviderC(
    val activity: ComponentActivity,
    val qualifier: Qualifier?,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = this.activity.viewModelStore

        // A null extrasProducer means the activity's own default creation extras are used.
        val creationExtras = this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras

        // The qualifier and parameters producer are passed through unchanged, and Koin applies
        // them when it has to build a new instance.
        val invoke = resolveViewModel(
                FetchDataViewModel::class,
                viewModelStore,
                extras = creationExtras,
                qualifier = this.qualifier,
                scope = this.activity.getKoinScope(),
                parameters = this.parameters)
        return invoke
    }
}
