/*
 * Callback through which a loaded wish list is handed over as a non-null ArrayList of
 * ProfileWishesResp.
 */
package ai.ixvozo.main.profileWishes;

import ai.ixvozo.videores.api.response.ProfileWishesResp;

import java.util.ArrayList;

import androidx.annotation.NonNull;

public interface ProfileWishesLoadListener {

    /**
     * 愿望单加载成功
     *
     * @param profileResps 愿望单
     */
    void onWishesLoaded(@NonNull ArrayList<ProfileWishesResp> profileResps);

}
