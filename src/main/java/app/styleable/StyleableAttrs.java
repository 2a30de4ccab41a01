/*
 * Holds one public static array of thirteen int values in a fixed order.
 */
package app.styleable;

public final class StyleableAttrs {
   public static final int[] styleableAttrs = new int[]{16843071, 16843072, 2130968733, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739, 2130968956, 2130968957, 2130968959, 2130968960, 2130968962};
}
