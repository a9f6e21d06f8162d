/*
 * Resolves the LibraryViewModel for an activity through Koin whenever it is invoked, so it can be
 * handed to anything that expects a `() -> ViewModel` factory. The activity supplies both the
 * ViewModelStore and the Koin scope, while the qualifier, extras and parameters come from the
 * constructor.
 */
package com.alletec.player.presentation.movie_series_list

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.presentation.shared.viewmodels.LibraryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class ActivityViewModelProviderA(
    val activity: ComponentActivity,
    val qualifier: Qualifier?,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = this.activity.viewModelStore
        // When a producer is given, its extras replace the activity's default creation extras, and
        // the producer runs again on every invoke.
        val defaultExtras = this.extrasProducer?.invoke() ?: this.activity.defaultViewModelCreationExtras
        val owner = this.activity

        val scope = owner.getKoinScope()
        return resolveViewModel(
            LibraryViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = this.qualifier,
            scope = scope,
            parameters = this.parameters
        )
    }
}
