package ai.ixvozo.main.widget;

import ai.ixvozo.main.card.CardEntity;

import androidx.annotation.NonNull;

/**
 * 卡交互委托回调接口
 */
public interface CardActionListener {
    /**
     * 卡片点击委托回调
     *
     * @param entity 卡片实体
     */
    void onCardClick(@NonNull CardEntity entity);

    /**
     * 卡状态变化委托回调
     *
     * @param entity   卡片实体
     * @param position 项位置
     * @param isClick  是否点击
     */
    void onCardStateChanged(@NonNull CardEntity entity, int position, boolean isClick);
}
