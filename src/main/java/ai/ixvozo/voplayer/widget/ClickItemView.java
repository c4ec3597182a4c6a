/*
 * A bottom-menu item that inflates click_item_action into itself and keeps its icon and title
 * views. create is the usual entry point: it sets the type, the icon taken from that type, the
 * text, the spacing and the listener in one call. The tap handler reads clickType and
 * clickListener only when a tap happens, so either can be set or replaced after construction.
 */
package ai.ixvozo.voplayer.widget;

import ai.ixvozo.voplayer.R;
import ai.ixvozo.voplayer.enums.ClickType;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import player.PlayerListener;

/**
 * One entry of the player's bottom menu row: an icon and a label for a ClickType. A tap reports
 * the item's type to the player listener.
 */
public class ClickItemView extends LinearLayout {

    public ClickType clickType;
    public PlayerListener clickListener;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public ClickItemView(Context context) {
        this(context, null);
    }

    public ClickItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.click_item_action, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvTitle = findViewById(R.id.tv_title);
        // A tap is silently ignored until both a type and a listener are set.
        setOnClickListener(v -> {
            if (clickListener != null && clickType != null) {
                clickListener.onClickEvent(clickType);
            }
        });
    }

    /** An item of a bottom menu row: every item after the first keeps 24dp from the one before. */
    public static ClickItemView create(Context context, ClickType type, CharSequence text, boolean first,
                                       PlayerListener listener) {
        ClickItemView item = new ClickItemView(context);
        item.setClickType(type);
        // The icon comes from the ClickType, so every item of one type shows the same image.
        item.setIcon(type.iconRes);
        item.setText(text);
        // This is start padding, so in right-to-left layouts the gap falls on the right. For
        // example, the first item gets 0px and each later one gets dp2px(24), which is 72px at a
        // density of 3.0.
        item.setPaddingRelative(first ? 0 : SizeUtils.dp2px(24.0F), 0, 0, 0);
        item.setClickListener(listener);
        return item;
    }

    public void setClickType(ClickType clickType) {
        this.clickType = clickType;
    }

    public void setIcon(int iconRes) {
        ivIcon.setImageResource(iconRes);
    }

    public void setText(CharSequence text) {
        tvTitle.setText(text);
    }

    public void setClickListener(PlayerListener listener) {
        this.clickListener = listener;
    }
}
