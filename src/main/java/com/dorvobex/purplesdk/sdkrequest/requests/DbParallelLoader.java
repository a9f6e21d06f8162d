/*
 * Sends one shared PSDbRequest out to sixteen separate task objects and returns what w_2.O builds
 * from the array of their Deferred handles. create copies the request into a new instance and
 * stores the incoming scope object there. invoke always calls create before invokeSuspend, so the
 * scope field is filled in before invokeSuspend reads it. Only the request is shared between runs.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.w_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.i_2;

public final class DbParallelLoader extends SuspendLambda implements Function2 {
    /**
     * Typed Object and set only by create; an instance built straight from the constructor leaves
     * it null until create has run.
     */
    public Object scope;
    public final PSDbRequest request;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DbParallelLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure( result);
        // The cast restores the type that invoke checked before passing the scope to create.
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Starts all database tasks concurrently and returns their deferred results.
        return w_2.O(new Deferred[]{i_2.b(scope, null, null, new FirstDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new SecondDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new PSDbObserveRequest(this.request, null), 3, null), i_2.b(scope, null, null, new FourthDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new DbFetchTask(this.request, null), 3, null), i_2.b(scope, null, null, new ClearPlaylistsRequest(this.request, null), 3, null), i_2.b(scope, null, null, new SeventhDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new PSDbLoadRequest(this.request, null), 3, null), i_2.b(scope, null, null, new NinthDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new DbQueryTask(this.request, null), 3, null), i_2.b(scope, null, null, new RunDatabaseTransaction(this.request, null), 3, null), i_2.b(scope, null, null, new PSDbDeleteAllRequest(this.request, null), 3, null), i_2.b(scope, null, null, new DbClearTask(this.request, null), 3, null), i_2.b(scope, null, null, new FourteenthDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new FifteenthDbLoadTask(this.request, null), 3, null), i_2.b(scope, null, null, new PSDbFetchRequest(this.request, null), 3, null)});
    }

    public DbParallelLoader(PSDbRequest request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        // Building a new instance for each launch keeps one run's scope from leaking into another.
        final DbParallelLoader dbParallelLoader = new DbParallelLoader(this.request, completion);
        // Storing the scope after construction is the only way it is set, because the constructor
        // takes no scope.
        dbParallelLoader.scope = value;
        return dbParallelLoader;
    }
}
