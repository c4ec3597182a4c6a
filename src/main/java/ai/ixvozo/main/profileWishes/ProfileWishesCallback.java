package ai.ixvozo.main.profileWishes;

import androidx.annotation.Nullable;

/**
 * 愿望单相关的委托回调接口
 */
public interface ProfileWishesCallback {
    /**
     * 开始回调
     */
    void onStart();

    /**
     * 失败回调
     *
     * @param code 失败消息
     */
    void onFailure(@Nullable String code);
}
