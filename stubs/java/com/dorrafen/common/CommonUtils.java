package com.dorrafen.common;

import android.graphics.drawable.GradientDrawable;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

/**
 * Stand-in for the card-payment SDK's card and shape helpers (the SDK is outside code that can't
 * be had); com.dorrafen.common/ui/utils.CardTypeUtils are the same helpers under the names other
 * pages import.
 */
public class CommonUtils {

    public static boolean isCreditCard(CardBinInfo card) {
        return card != null && "CREDIT_CARD".equals(card.cardType);
    }

    public static boolean isCreditCard(CardBindInfo card) {
        return card != null && "CREDIT_CARD".equals(card.cardType);
    }

    /** A rounded shape: border width, corner radius, border colour, fill colour, or a gradient. */
    public static GradientDrawable createShapeDrawable(int strokeWidth, int radius, int strokeColor, int fillColor, int[] gradient) {
        GradientDrawable shape = gradient != null ? new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient) : new GradientDrawable();
        if (gradient == null) {
            shape.setColor(fillColor);
        }
        shape.setCornerRadius(radius);
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }

    public static GradientDrawable createRoundDrawable(int strokeWidth, int radius, int strokeColor, int fillColor, int[] gradient) {
        return createShapeDrawable(strokeWidth, radius, strokeColor, fillColor, gradient);
    }

    public static GradientDrawable createDrawable(int strokeWidth, int radius, int strokeColor, int fillColor, int[] gradient) {
        return createShapeDrawable(strokeWidth, radius, strokeColor, fillColor, gradient);
    }

    public static GradientDrawable createBackground(int strokeWidth, int radius, int strokeColor, int fillColor, int[] gradient) {
        return createShapeDrawable(strokeWidth, radius, strokeColor, fillColor, gradient);
    }

    public static GradientDrawable createRoundedBackground(int strokeWidth, int radius, int strokeColor, int fillColor, int[] gradient) {
        return createShapeDrawable(strokeWidth, radius, strokeColor, fillColor, gradient);
    }
}
