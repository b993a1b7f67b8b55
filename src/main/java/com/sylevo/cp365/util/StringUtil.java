package com.sylevo.cp365.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text checks and formatting used across the screens. Several names do the same thing because
 * different screens call them differently.
 */
public class StringUtil {
    /**
     * Colour of amounts, the same red the screens use for money.
     */
    private static final int PRICE_COLOR = Color.parseColor("#ff3b30");
    private static final Pattern AMOUNT = Pattern.compile("[0-9]+(\\.[0-9]+)?");

    /**
     * True for null and for "" (or any object equal to ""). Blank text such as " " is not empty.
     */
    public static boolean isEmpty(Object str) {
        return str == null || "".equals(str);
    }

    /**
     * True for null and for an object whose text is "".
     */
    public static boolean isNullOrEmpty(Object str) {
        return str == null || str.toString().length() == 0;
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    public static boolean isMobile(String mobile) {
        return mobile.matches("1[3-9][0-9]{9}");
    }

    /**
     * Resident ID number by form only: 15 digits, or 17 digits followed by a digit or X.
     */
    public static boolean isIdCard(String idCard) {
        return idCard.matches("[0-9]{15}|[0-9]{17}[0-9Xx]");
    }

    /**
     * Two digits with a leading zero, e.g. 3 gives "03" and 12 gives "12".
     */
    public static String formatTwoDigits(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    public static String padZero(int number) {
        return formatTwoDigits(number);
    }

    /**
     * Replaces count characters after position keepIndex with '*', keeping the rest, e.g.
     * mask("13812345678", 2, 4) gives "138****5678". The masked run stops at the end of the text.
     */
    public static String mask(String text, int keepIndex, int count) {
        int start = Math.min(keepIndex + 1, text.length());
        int end = Math.min(start + count, text.length());
        StringBuilder masked = new StringBuilder(text.substring(0, start));
        for (int i = start; i < end; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(end)).toString();
    }

    public static String maskString(String text, int keepIndex, int count) {
        return mask(text, keepIndex, count);
    }

    public static String maskText(String text, int keepIndex, int count) {
        return mask(text, keepIndex, count);
    }

    public static String formatMobile(String mobile, int keepIndex, int count) {
        return mask(mobile, keepIndex, count);
    }

    /**
     * The text with every number in it (such as "200" or "12.50") shown in the price red; the
     * rest, for example "元" or "服务费 ", keeps the view's colour.
     */
    public static CharSequence formatPrice(String price) {
        SpannableString text = new SpannableString(price);
        Matcher matcher = AMOUNT.matcher(price);
        while (matcher.find()) {
            text.setSpan(new ForegroundColorSpan(PRICE_COLOR), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public static CharSequence formatFee(String fee) {
        return formatPrice(fee);
    }

    public static CharSequence toStyledText(String text) {
        return formatPrice(text);
    }

    /**
     * The first occurrence of sub inside text gets colour ("#RRGGBB" or "#AARRGGBB") and a size in
     * dp; text without sub comes back unstyled.
     */
    public static CharSequence highlightText(String text, String sub, String color, int sizeDp) {
        SpannableString styled = new SpannableString(text);
        int start = text.indexOf(sub);
        if (start >= 0) {
            int end = start + sub.length();
            styled.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styled.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    public static CharSequence colorSubText(String text, String sub, String color, int sizeDp) {
        return highlightText(text, sub, color, sizeDp);
    }

    public static CharSequence styleSubText(String text, String sub, String color, int sizeDp) {
        return highlightText(text, sub, color, sizeDp);
    }

    public static CharSequence formatSubText(String text, String sub, String color, int sizeDp) {
        return highlightText(text, sub, color, sizeDp);
    }

    public static CharSequence getSpannedText(String text, String sub, String color, int sizeDp) {
        return highlightText(text, sub, color, sizeDp);
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as the age of a posting: "刚刚" under a minute, then "N分钟前",
     * "N小时前", "N天前" up to a month, and the date itself after that. Text in another form is
     * returned unchanged.
     */
    public static String formatTime(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return (minutes / 60) + "小时前";
        }
        if (minutes < 30 * 24 * 60) {
            return (minutes / (24 * 60)) + "天前";
        }
        return time.substring(0, 10);
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String inputStreamToString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes.
     */
    public static String toMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps an amount field in money form while the user types: at most two decimals, a leading
     * "." becomes "0.", and a leading zero before another digit is dropped ("05" becomes "5").
     */
    public static void setEditTextFormat(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit below fires this method again, which then finds the text in form.
                String text = s.toString();
                int dot = text.indexOf('.');
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                } else if (dot >= 0 && text.length() - dot - 1 > 2) {
                    s.delete(dot + 3, text.length());
                } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        });
    }
}
