/*
 * Turns Chinese text into lowercase pinyin through pinyin4j, without tone marks, with ü written as
 * v and with syllables joined without a separator. getInitials builds initials from that output,
 * one letter per character, for strings of two to four characters.
 */
package support;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {


    /**
     * Returns null when pinyin4j rejects the output format, and the substring calls in getInitials
     * then throw NullPointerException.
     */
    private static String toPinyin(String string) {

        //设置汉字拼音输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String pinyin;
        try {
            pinyin = PinyinHelper.toHanyuPinyinString(string, format, "");
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            return null;
        }

        return pinyin;
    }

    /**
     * 只获取字符首字母
     */
    public static String getInitials(String str) {
        // A null str throws NullPointerException here. Inputs of two, three or four characters
        // each yield one lowercase letter per character, so a two-character name gives two
        // letters.
        char[] chars = str.toCharArray();
        if (chars.length == 2) {//两个字名字
            return (toPinyin("" + chars[0])).substring(0, 1) + toPinyin("" + chars[1]).substring(0, 1);

        } else if (chars.length == 3) {//三个字名字
            return toPinyin("" + chars[0]).substring(0, 1) + toPinyin("" + chars[1]).substring(0, 1) +
                    toPinyin("" + chars[2]).substring(0, 1);
        } else if (chars.length == 4) {//四个字名字
            return toPinyin("" + chars[0]).substring(0, 1) + toPinyin("" + chars[1]).substring(0, 1) +
                    toPinyin("" + chars[2]).subSequence(0, 1) + toPinyin("" + chars[3]).subSequence(0, 1);
        } else {//其他长度

            // This branch is reached for lengths 0, 1 and 5 or more. Strings longer than one
            // character give only the first letter of the whole pinyin, while a single character
            // or an empty string returns its full pinyin.
            if (str.length() > 1) {
                return toPinyin(str).substring(0, 1);
            }
            return toPinyin(str);
        }


    }

    /**
     * 获取拼音
     */
    public static String getPinyin(String str) {
        return toPinyin(str);
    }

}
