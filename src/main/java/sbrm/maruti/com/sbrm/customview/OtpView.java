/*
 * An edit field that reads its own trimmed text as a one-time code and reports whether it is
 * exactly four digits.
 */
package sbrm.maruti.com.sbrm.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Input for the 4-digit one-time code the server sends.
 */
public class OtpView extends AppCompatEditText {

    private static final int OTP_LENGTH = 4;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasValidOTP() {
        // The regex must match the whole trimmed text, so "12", "12345" and "12a4" all fail and "
        // 0412 " passes.
        return getOTP().matches("[0-9]{" + OTP_LENGTH + "}");
    }

    public String getOTP() {
        return getText().toString().trim();
    }
}
