/*
 * Wraps another qb.b and forwards every call to it unchanged, while counting some calls on the
 * owning c_2. U, W, and x when its z flag is true each increment the writer's l field before
 * forwarding. All other methods, including close and flush, only delegate.
 */
package http2;

import com.google.protobuf.n_2;

import de.f_2;

import java.io.IOException;
import java.util.List;

import http2.c_2;

import qb.a_2;
import qb.j_2;

public final class CountingFrameWriter implements qb.b {
    public final qb.b delegate;
    public final c_2 writer;

    public CountingFrameWriter(c_2 writer, j_2 frameWriter) {
        this.writer = writer;
        this.delegate = frameWriter;
    }

    @Override
    public final void U(n_2 settings) throws IOException {
        // The increment happens before the delegate call, so l is already raised if the delegate
        // throws.
        this.writer.l++;
        this.delegate.U(settings);
    }

    @Override
    public final void W(int i, a_2 errorCode) throws IOException {
        this.writer.l++;
        this.delegate.W(i, errorCode);
    }

    @Override
    public final void x(int i, int i2, boolean z) throws IOException {
        // For example, x(1, 2, true) raises l by one, while x(1, 2, false) leaves it unchanged.
        if (z) {
            this.writer.l++;
        }
        this.delegate.x(i, i2, z);
    }

    @Override
    public final void K(a_2 errorCode, byte[] bArr) throws IOException {
        this.delegate.K(errorCode, bArr);
    }

    @Override
    public final int O() {
        return this.delegate.O();
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void close() throws IOException {
        closeDelegate();
    }

    @Override
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final void i(int i, int i2, f_2 buffer, boolean z) throws IOException {
        this.delegate.i(i, i2, buffer, z);
    }

    @Override
    public final void o() throws IOException {
        this.delegate.o();
    }

    @Override
    public final void s(boolean z, int i, List list) throws IOException {
        this.delegate.s(z, i, list);
    }

    @Override
    public final void u(int i, long j) throws IOException {
        this.delegate.u(i, j);
    }

    @Override
    public final void z(n_2 settings) throws IOException {
        this.delegate.z(settings);
    }
}
