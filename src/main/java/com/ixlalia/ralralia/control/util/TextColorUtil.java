/*
 * Shows a string in a TextView with its first five characters colored red.
 */
package com.ixlalia.ralralia.control.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextColorUtil {
	public static void SetColor(String str,TextView name){
        SpannableStringBuilder style=new SpannableStringBuilder(str);
        // The span ends at a fixed index of 5, so str must have at least five characters, or
        // setSpan throws.
        style.setSpan(new ForegroundColorSpan(Color.RED),0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(style);
	}

}
