/*
 * Resolves the activity-scoped AccountViewModel through Koin whenever it is invoked, so it can
 * serve as a lazy producer function. Each call takes the activity's ViewModelStore, the creation
 * extras and the activity's Koin scope, and passes them with the optional qualifier and parameters
 * to resolveViewModel.
 */
package com.alletec.player.presentation.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ActivityViewModelProvider(

    private val activity: ComponentActivity,

    private val qualifier: Qualifier?,

    private val extrasProducer: (() -> CreationExtras)?,

    private val parameters: (() -> ParametersHolder)?

) : Function0<AccountViewModel> {

    override fun invoke(): AccountViewModel {

        val store = activity.viewModelStore

        // Extras from the caller's producer come first; with no producer, the activity's default
        // extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras

        val scope = activity.getKoinScope()

        return resolveViewModel(

            AccountViewModel::class,

            store,

            extras = extras,

            scope = scope,

            parameters = parameters,

            qualifier = qualifier

        )

    }

}
