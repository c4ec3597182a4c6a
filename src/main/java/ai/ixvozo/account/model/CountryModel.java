/*
 * Holds a country's dial code, ISO alpha-2 and alpha-3 codes, and the fields en and ar.
 * emptyCountryModel builds a sentinel that sets dialCode and en to KEY_EMPTY. isEmpty compares
 * only dialCode with that key, null-safely.
 */
package ai.ixvozo.account.model;

import android.text.TextUtils;

public class CountryModel {
    public static final String KEY_EMPTY = "empty";

    public String dialCode;
    public String isoCodeAlpha2;
    public String isoCodeAlpha3;
    public String en;
    public String ar;

    public static CountryModel emptyCountryModel() {
        CountryModel emptyModel = new CountryModel();
        emptyModel.dialCode = KEY_EMPTY;
        emptyModel.en = KEY_EMPTY;
        return emptyModel;
    }

    public boolean isEmpty() {
        return TextUtils.equals(dialCode, KEY_EMPTY);
    }
}
