/*
 * Item click callback that passes a card, its position and an optional list, plus a helper that
 * fills in a missing list.
 */
package ai.ixvozo.main.widget;

import ai.ixvozo.main.card.CardEntity;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ItemClickListener2 {

    /**
     * 列表项点击回调
     *
     * @param position 项位置
     * @param entity   卡片实体
     */
    void onItemClick(int position, @NonNull CardEntity entity, @Nullable List<? extends CardEntity> list);

    /**
     * Emulates a default value for the list: a set mask bit marks the list as not supplied.
     */
    final class ItemClickListenerDefaults {
        // 带默认参数的调用：未传 list 时为 null
        public static void onItemClick(ItemClickListener2 listener, int position, CardEntity entity, List list, int defaultsMask, Object handler) {
            // A non-null handler is rejected with an exception, and the listener is not called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onItemClick");
            } else {
                // Bit 4 stands for the third argument. With a mask of 4, any passed list is
                // replaced by null, and with a mask of 0 it is forwarded unchanged.
                if ((defaultsMask & 4) != 0) {
                    list = null;
                }

                listener.onItemClick(position, entity, list);
            }
        }
    }
}
