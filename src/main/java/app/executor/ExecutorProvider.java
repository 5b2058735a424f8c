package app.executor;

import e3.a_2;
import e3.b;
import e3.c_2;
import e3.d_2;

import f3.Qualified;
import f3.e_2;

import java.util.concurrent.Executor;

import ld.o0_2;

import v1.k_2;

/**
 * Supplies one of four executors, chosen by kind.
 */
public final class ExecutorProvider
implements e_2 {

    /**
     * The four shared instances cover kinds 0 to 3; any other kind takes the default branch and
     * acts like kind 3.
     */
    public static final ExecutorProvider firstProvider = new ExecutorProvider( 0x0 );
    public static final ExecutorProvider secondProvider = new ExecutorProvider( 0x1 );
    public static final ExecutorProvider thirdProvider = new ExecutorProvider( 0x2 );
    public static final ExecutorProvider fourthProvider = new ExecutorProvider( 0x3 );
    public final int kind;

    public ExecutorProvider( final int kind ) {

        super();
        this.kind = kind;
    }

    // Wraps the executor registered under the qualifier that belongs to this kind.
    public final o0_2 provideExecutor( final k_2 container ) {

        // Each kind maps to exactly one qualifier class, so two kinds never resolve the same
        // executor.
        switch( this.kind ) {

            case 0x0 : {

                final Object executor = container.f( new Qualified( a_2.class , Executor.class ) );
                return new o0_2( (Executor) executor );
            }
            case 0x1 : {

                final Object executor = container.f( new Qualified( c_2.class , Executor.class ) );
                return new o0_2( (Executor) executor );
            }
            case 0x2 : {

                final Object executor = container.f( new Qualified( b.class , Executor.class ) );
                return new o0_2( (Executor) executor );
            }
            default : {

                final Object executor = container.f( new Qualified( d_2.class , Executor.class ) );
                return new o0_2( (Executor) executor );
            }
        }

    }

    /**
     * Every branch calls provideExecutor, so kind only matters inside that method.
     */
    @Override
    public final Object n( final k_2 container ) {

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
