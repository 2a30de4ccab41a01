/*
 * A singleton clock that reads milliseconds since boot, counting through deep sleep and unaffected
 * by wall-clock changes; get returns zzql.zzh() from the measurement library.
 */
package clock;

import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzql;

import java.util.List;

import support.ComponentProvider;
import support.SupportConstants;

public final class ElapsedRealtimeClock implements Clock, ComponentProvider {
    public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock();

    @Override
    public long now() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object get() {
        List list = SupportConstants.ITEMS;
        return zzql.zzh();
    }
}
