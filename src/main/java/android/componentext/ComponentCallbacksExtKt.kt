package android.componentext

import android.content.ComponentCallbacks
import ids.ScopeIds
import locator.ContainerLocator
import scopes.Scope

/**
 * Returns this component's scope from its container, created with the optional [source]
 */
inline fun <reified T : ComponentCallbacks> T.getOrCreateScope(source: Any? = null): Scope = ContainerLocator.getContainer(this).createScope(
    ScopeIds.getScopeId(this),
    ScopeIds.getScopeName(this),
    source
)

/**
 * Lazily finds this component's scope, or creates it when none exists
 */
inline fun <reified T : ComponentCallbacks> T.lazyScope(): kotlin.Lazy<Scope> = kotlin.lazy {
    // Runs on first access, so the lookup or creation happens then, not when the delegate is
    // declared.
    getScopeOrDefault()
}

/**
 * Finds this component's scope, or creates it when none exists
 */
fun ComponentCallbacks.getScopeOrDefault(): Scope = findScope() ?: getDefaultScope()

/**
 * Looks up by scope id only and returns null instead of creating a scope when none is registered.
 */
inline fun <reified T : ComponentCallbacks> T.findScope(): Scope? = ContainerLocator.getContainer(this).getScopeOrNull(
    ScopeIds.getScopeId(
        this
    )
)

/**
 * Lazily creates this component's scope
 */
inline fun <reified T : ComponentCallbacks> T.lazyDefaultScope(): kotlin.Lazy<Scope> = kotlin.lazy {
    getDefaultScope()
}

/**
 * Creates this component's scope without a source
 */
fun ComponentCallbacks.getDefaultScope(): Scope = getOrCreateScope()
