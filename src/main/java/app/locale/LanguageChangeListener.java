package app.locale;

import java.util.Locale;

import androidx.annotation.Nullable;

/**
 * Both locales may be null in either callback.
 */
public interface LanguageChangeListener {

    /**
     * 在设置中修改app语言
     * @param oldLocal 旧的app语言
     * @param newLocal 新的app语言
     */
    void onAppLocaleChange(@Nullable Locale oldLocal, @Nullable Locale newLocal);


    /**
     * 单纯系统语言切换
     * @param oldLocal 旧的系统语言
     * @param newLocal 新的系统语言
     */
    void onSystemLocaleChange(@Nullable Locale oldLocal, @Nullable Locale newLocal);

}
