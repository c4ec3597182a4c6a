/*
 * A TextView that draws its text underlined. The two shorter constructors delegate to the
 * three-argument one, which sets the paint flag.
 */
package ai.ixvozo.commonres.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带下划线的 TextView
 */
public class UnderLineTextView extends AppCompatTextView {
    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置TextView的下划线
     */
    public UnderLineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setFlags sets the flags to exactly UNDERLINE_TEXT_FLAG, so any flags the paint had
        // before are cleared.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }
}
