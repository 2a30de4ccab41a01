/*
 * Converts between two parallel long arrays by linear interpolation. The constructor stores its
 * first argument in timesUs and its second in positions. j() clamps a time to [0, durationUs],
 * passes it through T_2.c0 and interpolates from positions into timesUs, while b() interpolates
 * from timesUs into positions.
 */
package app.seek;

import F0.T_2;

import android.util.Pair;

import f1.D_2;
import f1.E_2;

import app.seek.e_2;

public final class InterpolatingSeekMap implements e_2 {

  public final long[] positions;
  public final long[] timesUs;
  public final long durationUs;

  public InterpolatingSeekMap(long[] positions, long[] timesUs, long durationUs) {
    this.positions = timesUs;
    this.timesUs = positions;
    // An unset duration falls back to the last entry of the second array.
    if (durationUs == -9223372036854775807L) {
      this.durationUs = T_2.P(timesUs[timesUs.length - 1]);
    } else {
      this.durationUs = durationUs;
    }
  }

  @Override
  public final boolean f() {
    return true;
  }

  @Override
  public final long l() {
    return durationUs;
  }

  @Override
  public final D_2.a_2 j(long timeUs) {
    timeUs = T_2.c0(T_2.k(timeUs, 0L, durationUs));
    Pair<Long, Long> timesToPositions = interpolate(positions, timesUs, timeUs);
    long time = T_2.P(timesToPositions.first);
    long position = timesToPositions.second;
    // One interpolated point fills both halves of the result.
    E_2 point = new E_2(time, position);
    return new D_2.a_2(point, point);
  }

  @Override
  public final long e() {
    return -1L;
  }

  @Override
  public final long b(long timeUs) {
    return T_2.P(interpolate(timesUs, positions, timeUs).second);
  }

  @Override
  public final int k() {
    return -2147483647;
  }
  
  // Linearly interpolates between the entry found for value and the next one.
  public static Pair<Long, Long> interpolate(long[] x, long[] y, long value){
    int index = T_2.f(x, value,true);

    long xValue1 = x[index];
    long yValue1 = y[index];
    int nextIndex = index + 1;

    // With no next entry, the found entry's own pair is returned, not value.
    if (nextIndex == x.length) {
      return Pair.create(xValue1, yValue1);
    } else {
      long xValue2 = x[nextIndex];
      long yValue2 = y[nextIndex];
      // Equal x neighbours give fraction 0, which avoids dividing by zero. Example: x = {0, 100},
      // y = {0, 1000} and value 25 at index 0 give fraction 0.25, so the result is (25, 250).
      double interpolationFraction =
              xValue2 == xValue1 ? 0.0 : ((double) value - xValue1) / (xValue2 - xValue1);
      long yValue = (long) (interpolationFraction * (yValue2 - yValue1)) + yValue1;
      return Pair.create(value, yValue);
    }
  }
}
