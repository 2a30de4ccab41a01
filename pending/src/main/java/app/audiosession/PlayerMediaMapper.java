package app.audiosession;

import L0.N_2;

import com.meldetor.player.audio.model.PlayerMedia;

public final class PlayerMediaMapper
    implements Ec.g_2, androidx.media3.session.m_2.a_2, F0.n_2.a_2,
               f4.k_2.a_2 {
  @Override
  public Object call(Object event) {
    // This is only a cast, so any non-PlayerMedia event throws ClassCastException.
    Object it = (PlayerMedia) event;
    return it;
  }

  @Override
  public void d(androidx.media3.session.k_2 session) {
    androidx.media3.session.k_2 controller = session;
    controller.i.f(26, new N_2(0));
  }

  @Override
  public void invoke(Object value) {
    // only checks the listener for null
    ((M0.b_2) value).getClass();
  }

  @Override
  public void c(boolean visible) {
    // Only showing sets the static flag o. Hiding never resets it.
    if (visible) {
      Q3.k_2.o = true;
    } else {
      Q3.k_2 instance = Q3.k_2.a;
    }
  }
}
