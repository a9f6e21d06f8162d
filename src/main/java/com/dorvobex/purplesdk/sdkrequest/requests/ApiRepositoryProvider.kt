/*
 * Looks up the PsRepository from Koin for a PSFetchDataRequest each time it is invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.annotation.KoinInternalApi
import app.network.PsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class ApiRepositoryProvider(private  val  request: PSFetchDataRequest) :()-> PsRepository {
    override fun invoke(): PsRepository {
         val component: KoinComponent = request
         // A request that is also a KoinScopeComponent resolves from its own scope, and any other
         // request resolves from the root scope, both with no qualifier or parameters.
         return when (component) {
            is KoinScopeComponent -> component.scope.get(
                 PsRepository::class,
                 null,
                 null
             )
             else -> component.getKoin().scopeRegistry.rootScope.get(
                 PsRepository::class,
                 null,
                 null
             )
         }
    }
}
