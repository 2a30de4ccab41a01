/*
 * A text view that, after a text appearance is applied and a theme boolean allows it, also takes
 * its line height from that appearance. The size is read from appearance indices 1 then 2 by
 * resolveDimensionPixelSize, which follows theme attribute references.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import app.compat.FooterBinding;
import app.res.Styleables;
import app.theme.ThemeAttributes;

public final class LineHeightTextView extends FooterBinding {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTextAppearance(@NonNull Context context, int resId) {
        super.setTextAppearance(context, resId);
        // boolean theme attribute that enables line height from the text appearance
        if (ThemeAttributes.resolveBoolean(context, 2130969747, true)) {
            TypedArray appearance = context.getTheme()
                    .obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
            int lineHeight = resolveDimensionPixelSize(getContext(), appearance, 1, 2);
            appearance.recycle();
            // -1 means neither index gave a dimension, so the current line height is left alone.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    /**
     * Tries the indices in order and stops at the first non-negative pixel size; an empty array or
     * no match gives -1. Example: if index 1 is absent, getDimensionPixelSize(1, -1) yields -1 and
     * index 2 is tried; 12dp there at density 2 gives 24, and 0 also stops the loop.
     */
    public static int resolveDimensionPixelSize(@NonNull Context context,
                                          @NonNull TypedArray typedArray,
                                          @NonNull int... attrIndexArray) {
        int result = -1;
        int attrIndexArrayCount = attrIndexArray.length;
        for (int index = 0; index < attrIndexArrayCount && result < 0; index++) {
            int attrIndex = attrIndexArray[index];
            TypedValue attrValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE: data holds an attribute id, which is resolved
            // against the given context's theme into a size, or -1 if unset.
            if (typedArray.getValue(attrIndex, attrValue) && attrValue.type == 2) {
                int attrResId = attrValue.data;
                int[] attrResIdList = new int[] { attrResId };
                TypedArray attrTypedArray = context.getTheme()
                        .obtainStyledAttributes(attrResIdList);
                result = attrTypedArray.getDimensionPixelSize(0, -1);
                attrTypedArray.recycle();
            } else /* if the attribute value is not a theme attribute reference */ {
                result = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }
        return result;
    }
}
