/*
 * Extends h_2, passing it header.f and header.c, and reports header.f as the bitrate from k().
 */
package app.seek;

import f1.B_2;
import f1.h_2;

import app.seek.e_2;

public final class SeekPositionMap extends h_2 implements e_2 {
   public final int bitrate;

   public SeekPositionMap(long length, long durationUs, B_2.a_2 header, boolean seekable) {
      super(length, durationUs, header.f, header.c, seekable);
      bitrate = header.f;
   }

   @Override
   public final long b(long position) {
      // Positions before b clamp to 0. Example: position - b = 1000 with e = 8000 gives 1000 *
      // 8000000 / 8000 = 1000000.
      return Math.max(0L, position - b) * 8000000L / e;
   }

   @Override
   public final long e() {
      return -1L;
   }

   @Override
   public final int k() {
      return bitrate;
   }
}
