/*
 * Supplies Firebase component factories that turn a qualified executor into a Kotlin coroutine
 * dispatcher. Each shared instance carries a fixed kind. create hands the component container to
 * provideExecutor, which looks up the executor for that kind under a Qualified key and wraps it
 * with ExecutorsKt.from. Kinds 0 to 2 select the background, lightweight and blocking executors,
 * and every other kind selects the UI-thread executor. The container must already hold an executor
 * under the chosen key when create runs.
 */
package app.executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorProvider
implements ComponentFactory {

    /**
     * The four instances hold no state beyond kind, so each one can back any number of
     * registrations.
     */
    public static final ExecutorProvider firstProvider = new ExecutorProvider( 0x0 );
    public static final ExecutorProvider secondProvider = new ExecutorProvider( 0x1 );
    public static final ExecutorProvider thirdProvider = new ExecutorProvider( 0x2 );
    public static final ExecutorProvider fourthProvider = new ExecutorProvider( 0x3 );
    /**
     * Read on every call; values outside 0 to 2 all land in the UiThread branch.
     */
    public final int kind;

    public ExecutorProvider( final int kind ) {

        super();
        this.kind = kind;
    }

    // Wraps the executor registered under the qualifier that belongs to this kind.
    public final CoroutineDispatcher provideExecutor( final ComponentContainer container ) {

        switch( this.kind ) {

            case 0x0 : {

                // container.get returns Object, so the result is cast to Executor before
                // ExecutorsKt.from adapts it to a CoroutineDispatcher.
                final Object executor = container.get( new Qualified( Background.class , Executor.class ) );
                return ExecutorsKt.from( (Executor) executor );
            }
            case 0x1 : {

                final Object executor = container.get( new Qualified( Lightweight.class , Executor.class ) );
                return ExecutorsKt.from( (Executor) executor );
            }
            case 0x2 : {

                final Object executor = container.get( new Qualified( Blocking.class , Executor.class ) );
                return ExecutorsKt.from( (Executor) executor );
            }
            default : {

                final Object executor = container.get( new Qualified( UiThread.class , Executor.class ) );
                return ExecutorsKt.from( (Executor) executor );
            }
        }

    }

    /**
     * Each branch calls provideExecutor, so the choice of executor is made there and not in this
     * switch.
     */
    @Override
    public final Object create( final ComponentContainer container ) {

        switch( this.kind ) {

            case 0x0 :
                return this.provideExecutor( container );
            case 0x1 :
                return this.provideExecutor( container );
            case 0x2 :
                return this.provideExecutor( container );
            default :
                return this.provideExecutor( container );
        }

    }

}
