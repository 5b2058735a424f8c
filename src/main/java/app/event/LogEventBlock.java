/*
 * A coroutine body that logs one analytics event. The launcher calls invoke, which makes a fresh
 * copy holding the same context and params and runs invokeSuspend on it at once, without
 * suspending.
 */
package app.event;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsEvents;

import functions.SuspendFunction2;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import coroutineimpl.SuspendBlock;
import kotlinx.coroutines.CoroutineScope;

/**
 * Logs a middle category choice made in the category menu, with the id, title and position that
 * CategorySelector put in params.
 */
public final class LogEventBlock extends SuspendBlock implements SuspendFunction2 {
    public final Context context;
    public final HashMap params;

    public LogEventBlock(Context context, HashMap params, Continuation continuation) {
        super(continuation);
        this.context = context;
        this.params = params;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Each copy shares the same params map, so changes to it
        // before the block runs show up in the logged bundle.
        return new LogEventBlock(context, params, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogEventBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it and nothing is logged.
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        AnalyticsEvents.putCategoryParams(params, bundle);
        AnalyticsEvents.logEvent(context, "middle_category_click", bundle);
        return Unit.INSTANCE;
    }
}
