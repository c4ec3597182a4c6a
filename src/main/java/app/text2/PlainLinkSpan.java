/*
 * Click handling is left to subclasses. updateDrawState skips the superclass call, so the paint
 * keeps whatever colour the text already has.
 */
package app.text2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A clickable span drawn without the link underline; its colour comes from the text or from a
 * colour span.
 */
public abstract class PlainLinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
