package com.elvavex.zrlpa.helper;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input rules of the forms.
 */
public class RegexHelper {

    /**
     * 11 digits starting with 1 and a second digit 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 6 to 16 letters, digits, underscores or dots.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9_.]{6,16}$");
    /**
     * A person's name: 2 to 20 Chinese characters or letters, with · or a space between parts.
     */
    private static final Pattern USERNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z][\\u4e00-\\u9fa5A-Za-z·\\s]{0,18}[\\u4e00-\\u9fa5A-Za-z]$");
    /**
     * Free text such as an address: Chinese characters, letters, digits, spaces and common
     * punctuation, at most 100 characters.
     */
    private static final Pattern TEXT = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9\\s,.，。、\\-_#()（）:：/]{1,100}$");

    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    public static boolean checkUsername(String name) {
        return !TextUtils.isEmpty(name) && USERNAME.matcher(name.trim()).matches();
    }

    public static boolean checkText(String text) {
        return !TextUtils.isEmpty(text) && TEXT.matcher(text.trim()).matches();
    }

    /**
     * Whether the text is a whole int, e.g. "42" or "-7", not "4.2" or "12a".
     */
    public static boolean canParseInt(String text) {
        if (text == null) {
            return false;
        }
        try {
            Integer.parseInt(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
