package cn.passguard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the PassGuard secure password field (an SDK not served here): a plain EditText.
 */
public class PassGuardEdit extends EditText {
    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
