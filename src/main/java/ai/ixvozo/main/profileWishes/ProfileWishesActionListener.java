package ai.ixvozo.main.profileWishes;

import androidx.annotation.Nullable;

/**
 * 愿望单相关的回调监听接口
 */
public interface ProfileWishesActionListener {

    /**
     * 从愿望单中移除一个愿望
     *
     * @param wishId 要移除的愿望ID
     */
    void onWishRemoved(@Nullable String wishId);

    /**
     * 清空愿望单
     */
    void onWishesCleared();

}
