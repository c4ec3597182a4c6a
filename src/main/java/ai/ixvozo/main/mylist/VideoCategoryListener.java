package ai.ixvozo.main.mylist;

import ai.ixvozo.main.card.CardEntity;
import ai.ixvozo.main.model.VideoCategoryItem;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @describe：视频分类 item 点击监听器
 *
 */

public interface VideoCategoryListener {

    /**
     * 点击卡牌条目
     *
     * @param item  item 对象
     * @param index item 分类下的第几张卡牌
     * @param card  被点击的卡牌
     * @param cards 项目下的所有卡牌
     */
    void onCardClick(@NonNull VideoCategoryItem item, int index, @NonNull CardEntity card, @Nullable List<? extends CardEntity> cards);

    /**
     * 移出一张卡牌
     *
     * @param index 被移除卡牌在视频分类下的位置
     * @param card  被移除卡牌实体
     */
    void onCardRemove(int index, @NonNull CardEntity card);
}
