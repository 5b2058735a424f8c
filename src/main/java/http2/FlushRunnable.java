/*
 * Task that drains the pending buffer of a c_2 into the c_2's output i. Under the lock writer.a it
 * moves data from writer.b_2 into a local f_2 and clears a flag. It then writes to i outside the
 * lock, so other threads can keep adding data during the write. vb.b.d and vb.b.a run before the
 * work, and vb.b.f runs in a finally even if writing throws.
 */
package http2;

import de.f_2;

import nb.n0_2;

import http2.c_2;

public final class FlushRunnable extends n0_2 {
    public final int type;
    public final c_2 writer;

    public FlushRunnable(c_2 writer, int i) {
        super(writer);
        this.type = i;
        this.writer = writer;
        vb.b.b();
    }

    private void flushBuffer() {
        vb.b.d();
        vb.b.a();
        f_2 buffer = new f_2();
        try {
            c_2 owner;
            synchronized (this.writer.a) {
                f_2 pending = this.writer.b_2;
                buffer.r(pending, pending.b_2);
                owner = this.writer;
                // Clears g in the same locked step that takes the pending data. This path also
                // flushes i after writing.
                owner.g = false;
            }
            owner.i.r(buffer, buffer.b_2);
            this.writer.i.flush();
        } finally {
            vb.b.f();
        }
    }

    // Type 0 writes only the complete segments of the pending buffer; otherwise everything is written and flushed.
    @Override
    public final void a() {
        switch (this.type) {
            case 0: {
                vb.b.d();
                vb.b.a();
                f_2 buffer = new f_2();
                try {
                    c_2 owner;
                    int writtenFrames;
                    synchronized (this.writer.a) {
                        f_2 pending = this.writer.b_2;
                        buffer.r(pending, pending.k());
                        owner = this.writer;
                        // Type 0 clears f instead of g.
                        owner.f = false;
                        // Snapshots m while the lock is held, so only that amount is subtracted
                        // after the write. With m at 3 here and 2 added meanwhile, m ends at 2.
                        writtenFrames = owner.m;
                    }
                    owner.i.r(buffer, buffer.b_2);
                    synchronized (this.writer.a) {
                        this.writer.m -= writtenFrames;
                    }
                } finally {
                    vb.b.f();
                }
                return;
            }
            default:
                flushBuffer();
                return;
        }
    }
}
