/*
 * Turns a digit-only string into a short count label: values under 1000 are echoed, and larger
 * ones are divided by 10000, rounded to two decimals and suffixed with "w". formatBigNum checks
 * the input and picks the branch, and convertNumber does the division and rounding.
 */
package com.draravik.base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字工具类
 */
public class NumberUtils {


    //判断是否全为数字
    private static boolean isNumeric(String str){
        // Scans from the last character down; an empty string passes, which is why formatBigNum
        // checks emptiness first. A sign or decimal point fails, so "-5" and "12.5" both give "0".
        int i = str.length();
        while(--i>=0){
            if (!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    /**
     *  格式化大数字
     * @param number
     * @return
     */
    public static String formatBigNum(String number) {
        if (TextUtils.isEmpty(number)) {
            return "0";
        }

        try {
            StringBuffer buffer = new StringBuffer();
            if(!isNumeric(number)){
                return "0";
            }

            BigDecimal thousand = new BigDecimal("1000");
            BigDecimal wan = new BigDecimal("10000");

            BigDecimal now = new BigDecimal(number);
            String num="";
            String unit="";
            // Below 1000 the BigDecimal prints itself, so "0999" comes back as "999".
            if (now.compareTo(thousand) == -1) {
                buffer.append(now.toString());
            } else if (now.compareTo(thousand) == 0||now.compareTo(thousand) == 1) {
                // Example: 12345 becomes 1.2345, formats as "1.23" and yields "1.23w"; 1000 yields
                // "0.10w", since the pattern keeps both decimals.
                num = convertNumber(now,10000, 2).toString();
                unit = "w";
            }

            if (!"".equals(num)) {
                if (num.indexOf(".") == -1) {
                    buffer.append(num).append(unit);
                } else {
                    buffer.append(num).append(unit);
                }
            }

            if (buffer.length() == 0) {
                return "0";
            } else {
                return buffer.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception hands back the input string unchanged rather than "0".
            return number;
        }
    }

    /**
     * 转化成指定位数小数
     * @param bigDecimal
     * @param divnum
     * @param num
     * @return
     */
    private static BigDecimal convertNumber(BigDecimal bigDecimal,int divnum,int num){
        // The division runs in double, so a very long digit string loses exactness before
        // rounding.
        double dou=bigDecimal.doubleValue();
        double divD=divnum;
        dou=dou/divD;
        // For num = 2 this builds the pattern "0.00". The point is always ".", whatever the
        // device's locale, so BigDecimal can read the result back.
        String pattern="0.";
        for(int i=0;i<num;i++){
            pattern=pattern+"0";
        }
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));

        return new BigDecimal(df.format(dou).toString());
    }

}
