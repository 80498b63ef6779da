/*
 * Builds styled text by wrapping a string in a new SpannableString and marking the range from
 * start to end, end exclusive, with one span, or two in setTextSizeAndColor. Each call starts from
 * the plain string, so styles from separate calls are not combined. setSpan throws when the range
 * falls outside the text or end precedes start. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later
 * at either edge outside the span. E.g. setTextColor("¥99 now", 0, 3, color) colors only "¥99".
 */
package com.elvavex.zrlpa.helper;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public class SpanStringHelper {
  /** 设置文字大小 */
  public static SpannableString setTextSize(String string, int start, int end, int size) {
    SpannableString spannableString = new SpannableString(string);
    // Because the size is in pixels, callers must convert from sp or dp themselves.
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
    // AbsoluteSizeSpan => 绝对大小（文本字体），单位像素
    // RelativeSizeSpan => 相对大小（文本字体）
    spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /** 设置文字颜色 */
  public static SpannableString setTextColor(String string, int start, int end, int color) {
    SpannableString spannableString = new SpannableString(string);
    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /** 设置文字大小和颜色 */
  public static SpannableString setTextSizeAndColor(String string, int start, int end, int size, int color) {
    SpannableString spannableString = new SpannableString(string);
    AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
    // Both spans cover the same range, giving one string that is sized and colored at once.
    spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * 设置字体风格
   */
  public static SpannableString setTextStyle(String string, int start, int end, int type) {
    SpannableString spannableString = new SpannableString(string);
    // type takes Typeface style constants such as Typeface.BOLD, ITALIC or BOLD_ITALIC.
    StyleSpan styleSpan = new StyleSpan(type);
    spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * 设置文字下划线
   */
  public static SpannableString setTextUnderLine(String string, int start, int end) {
    SpannableString spannableString = new SpannableString(string);
    UnderlineSpan underlineSpan = new UnderlineSpan();
    spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * 设置删除线
   */
  public static SpannableString setTextDeleteLine(String string, int start, int end) {
    SpannableString spannableString = new SpannableString(string);
    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
    spannableString.setSpan(strikethroughSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }
}
