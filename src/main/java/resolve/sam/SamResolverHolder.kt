/*
 * Keeps the given resolvers and a cache, created by the storage manager and keyed by e_2 with O_2
 * values, as private state of a ScopeComponent.
 */
package resolve.sam

import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import storage.StorageManager

class SamResolverHolder(storageManager: StorageManager, samWithReceiverResolvers: Iterable<Any>) : ScopeComponent {

    private val resolvers = samWithReceiverResolvers
    private val cache = storageManager.createCache<e_2, O_2>()

}
