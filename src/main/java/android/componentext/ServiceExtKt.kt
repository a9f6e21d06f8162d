/*
 * Gets, finds, lazily requires or closes the scope a Service keeps in the container that
 * ContainerLocator returns for it, keyed by the id that ScopeIds gives the service. getScope
 * always calls createScope with an optional source. requireScope and closeScope demand that the
 * service implement AndroidScopeComponent and throw IllegalStateException otherwise. requireScope
 * reuses an existing scope before creating one with the service as its source, and
 * lazyServiceScope defers that call until first access.
 */
package android.componentext

import android.app.Service
import ids.ScopeIds
import locator.ContainerLocator
import scopeannotations.ScopeApiMarker
import scopes.Scope

@ScopeApiMarker
inline fun Service.getScope(source: Any? = null): Scope
    = ContainerLocator.getContainer(this).createScope(
    ScopeIds.getScopeId(this),
    ScopeIds.getScopeName(this),
    source
)

fun Service.requireScope(): Scope {
    if (this !is AndroidScopeComponent) {
        throw IllegalStateException("Service should implement AndroidScopeComponent")
    }
    val container = ContainerLocator.getContainer(this)
    // The id is looked up first, so repeated calls return the same scope instead of making a new
    // one.
    return container.getScopeOrNull(ScopeIds.getScopeId(this))
        ?: container.createScope(ScopeIds.getScopeId(this), ScopeIds.getScopeName(this), this)
}

@ScopeApiMarker
fun Service.findServiceScope(): Scope? = ContainerLocator.getContainer(this).getScopeOrNull(
    ScopeIds.getScopeId(this)
)

fun Service.lazyServiceScope(): kotlin.Lazy<Scope> = kotlin.lazy {
    getRequiredScope()
}

fun Service.getRequiredScope(): Scope = requireScope()

fun Service.closeScope() {
    if (this !is AndroidScopeComponent) {
        throw IllegalStateException("Service should implement AndroidScopeComponent")
    }
    // The smart cast after the check lets this close the component's own scope property.
    scope.close()
}
