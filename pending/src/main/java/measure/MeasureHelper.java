/*
 * Measures a widget through a callback and copies the results back to it, and resizes a layout
 * with y and v while keeping S and T non-negative. measure copies the widget's dimension
 * behaviours and its l() and i() values into one MeasureState, hands that state to the callback
 * cast to ConstraintLayout.c_2, then reads left, top, wrapContent and measuredWidth back into the
 * widget. Every call reuses the same MeasureState, so its fields hold only the last measurement.
 */
package measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class MeasureHelper {
  public final ArrayList<B.g_2> widgets = new ArrayList();
  public final B.h_2 layout;
  public final MeasureState state;

  public MeasureHelper(B.h_2 layout) {
    this.state = new MeasureState();
    this.layout = layout;
  }

  public final boolean measure(MeasurerCallback callback, B.g_2 widget, boolean useMatchRatio) {
    MeasurerCallback parent = callback;
    B.g_2 child = widget;
    boolean z = useMatchRatio;
    B.g_2.b_2[] dimensionBehaviour = child.J;
    int[] currentMeasureStrategy = child.l;
    B.g_2.b_2 dimensionBehaviour2 = dimensionBehaviour[0];
    MeasureState measureState = state;
    measureState.startType = dimensionBehaviour2;
    measureState.endType = dimensionBehaviour[1];
    measureState.startValue = child.l();
    measureState.endValue = child.i();
    measureState.measured = false;
    measureState.needsMeasure = z;
    B.g_2.b_2 dimensionBehaviour3 = measureState.startType;
    B.g_2.b_2 dimensionBehaviour4 = B.g_2.b_2.MATCH_CONSTRAINT;
    boolean matchWidthConstrained = dimensionBehaviour3 == dimensionBehaviour4;
    boolean matchHeightConstrained = measureState.endType == dimensionBehaviour4;
    // A side uses the ratio when its behaviour is MATCH_CONSTRAINT and N is positive. For example,
    // a MATCH_CONSTRAINT width with N 1.5 and strategy[0] 4 reaches the callback as FIXED.
    boolean widthUsesRatio = matchWidthConstrained && child.N > 0.0f;
    boolean heightUsesRatio = matchHeightConstrained && child.N > 0.0f;
    // a ratio-constrained side with strategy 4 is measured as fixed
    if (widthUsesRatio && currentMeasureStrategy[0] == 4) {
      measureState.startType = B.g_2.b_2.FIXED;
    }
    if (heightUsesRatio && currentMeasureStrategy[1] == 4) {
      measureState.endType = B.g_2.b_2.FIXED;
    }
    ((ConstraintLayout.c_2) parent).a(child, measureState);
    child.y(measureState.left);
    child.v(measureState.top);
    child.w = measureState.wrapContent;
    child.R = measureState.measuredWidth;
    // w is overwritten right after being set from wrapContent, so only a positive measuredWidth
    // leaves it true.
    child.w = child.R > 0;
    measureState.needsMeasure = false;
    // measured was cleared before the callback, so a callback that never sets it makes this return
    // false.
    return measureState.measured;
  }

  public final void applyLayoutSize(B.h_2 layout, int width, int height) {
    int oldLeft = layout.S;
    int oldTop = layout.T;
    // S and T are zeroed while y and v run, then restored with negative values clamped to 0. For
    // example, S of -5 becomes 0 and S of 12 stays 12.
    layout.S = 0;
    layout.T = 0;
    layout.y(width);
    layout.v(height);
    if (oldLeft < 0) {
      layout.S = 0;
    } else {
      layout.S = oldLeft;
    }
    if (oldTop < 0) {
      layout.T = 0;
    } else {
      layout.T = oldTop;
    }
    // B runs on this helper's own layout, which need not be the layout argument.
    this.layout.B();
  }

  public static interface MeasurerCallback {
  }

  public static final class MeasureState {
    public B.g_2.b_2 endType;
    public int endValue;
    public int left;
    public boolean measured;
    public int measuredWidth;
    public boolean needsMeasure;
    public B.g_2.b_2 startType;
    public int startValue;
    public int top;
    public boolean wrapContent;
  }
}
