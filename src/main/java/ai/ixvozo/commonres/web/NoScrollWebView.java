/*
 * A WebView that grows to its full content height instead of scrolling. onMeasure swaps the
 * parent's height spec for a very large AT_MOST bound, so the view reports the height its content
 * needs. The constructors only pass through to WebView.
 */
package ai.ixvozo.commonres.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 不可滚动的 WebView，按内容高度展开
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按 AT_MOST 取极大值测量，使内容全部展开
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size within the 30 bits MeasureSpec keeps for size,
        // since the top two bits hold the mode. The width spec is passed on unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public NoScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }
}
