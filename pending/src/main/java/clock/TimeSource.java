/*
 * A clock whose now always returns wall-clock milliseconds from System.currentTimeMillis. It has
 * two shared instances, of kind 2 and 3, which differ only in the measurement-library value get
 * returns. It also offers closeQuietly for closing a source.
 */
package clock;

import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzql;

import java.io.IOException;
import java.util.List;

import source.ClosableSource;
import support.ComponentProvider;
import support.SupportConstants;

public final class TimeSource implements Clock, ComponentProvider {
    public static final TimeSource MONOTONIC;
    public static final TimeSource WALL_CLOCK;
    public final int kind;

    static {
        TimeSource timeSource = new TimeSource(2);
        WALL_CLOCK = timeSource;
        TimeSource timeSource2 = new TimeSource(3);
        MONOTONIC = timeSource2;
    }

    public TimeSource(int i) {
        this.kind = i;
    }

    /**
     * Null is accepted and ignored; an IOException from close is dropped, but other exceptions
     * still propagate.
     */
    public static void closeQuietly(ClosableSource closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Object get() {
        // Kind 2, the WALL_CLOCK instance, returns zzoy.zzau(); kind 3 and any other kind return
        // zzql.zzc().
        switch (this.kind) {
            case 2:
                List list = SupportConstants.ITEMS;
                return zzoy.zzau();
            default:
                List list2 = SupportConstants.ITEMS;
                return zzql.zzc();
        }
    }
}
