/*
 * Each ClickableText pairs a colour resource and a piece of text with an optional click span, and
 * applyLinks finds every item's text inside the message and attaches its spans. The colour
 * resource is resolved only when applyLinks runs, against the given context or else the text
 * view's own.
 */
package app.text2;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A part of a message shown as a link: its text, its colour and what a tap does.
 */
public class ClickableText {

    @ColorRes
    private final int color;
    private final String text;
    private View.OnClickListener listener;
    private PlainLinkSpan span;

    public ClickableText(@ColorRes int color, String text) {
        this.color = color;
        this.text = text;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setSpan(PlainLinkSpan span) {
        this.span = span;
    }

    /**
     * Shows the message in the text view with each item's text, where the message contains it,
     * coloured and clickable through the span set on the item.
     */
    public static void applyLinks(TextView textView, @Nullable Context context, String message, ClickableText... items) {
        Context colorContext = context != null ? context : textView.getContext();
        SpannableString spannable = new SpannableString(message);
        for (ClickableText item : items) {
            // Only the first occurrence is styled. In "terms and terms", an item "terms" covers
            // index 0 to 5 and the second "terms" stays plain. Text that isn't found is skipped.
            int start = message.indexOf(item.text);
            if (start < 0) {
                continue;
            }
            int end = start + item.text.length();
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(colorContext, item.color)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.span != null) {
                spannable.setSpan(item.span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
        // LinkMovementMethod routes taps on the text to the ClickableSpan under them. Without it
        // the spans only change the colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
