/*
 * Supplies the activity's LiveTvSearchViewModel through Koin when invoked. invoke reads the
 * activity's ViewModelStore and Koin scope, then resolves the view model with the given qualifier
 * and parameters.
 */
package com.alletec.player.presentation.show_channel_detail

import androidx.activity.ComponentActivity

import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

import livetv.LiveTvSearchViewModel

@OptIn(KoinInternalApi::class)
internal class EpgViewModelInitializer(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
): Function0<LiveTvSearchViewModel> {

    override fun invoke(): LiveTvSearchViewModel {
        val store = owner.viewModelStore
        // A null extrasProducer falls back to the activity's default creation extras.
        // parametersProducer is passed on as a producer and is not invoked here.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = owner.getKoinScope()
        return resolveViewModel(
            LiveTvSearchViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer
        )
    }

}
