/*
 * Puts the given text on the system clipboard with leading and trailing whitespace trimmed. A null
 * content throws NullPointerException at trim.
 */
package com.ixlalia.ralralia.control.util;

import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils
{

    public static void copy(Context context, String content)
    {

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.
                CLIPBOARD_SERVICE);

        cmb.setText(content.trim());


    }
}
