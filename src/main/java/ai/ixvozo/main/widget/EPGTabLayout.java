/*
 * Tab layout that keeps the material TabLayout behaviour but cancels scrolling, and its three
 * constructors pass straight through.
 */
package ai.ixvozo.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class EPGTabLayout extends TabLayout {
    public EPGTabLayout(@NonNull Context context) {
        super(context);
    }

    public EPGTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EPGTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The body is empty, so calls to scrollTo leave the tab strip where it is instead of moving it
     * to x and y.
     */
    @Override
    public void scrollTo(int x, int y) {
        // 禁止滚动
    }
}
