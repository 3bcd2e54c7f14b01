package cn.misarix.ttai.ui.fragments;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.Comparator;

/**
 * Orders area names so that AreaPickerFragment can group them by letter.
 */
public class PinyinComparator implements Comparator<String> {
    final AreaPickerFragment fragment;

    public PinyinComparator(AreaPickerFragment fragment) {
        this.fragment = fragment;
    }

    // Names starting with a Latin letter come first; the others keep their own order after them
    private int compareLetters(String s1, String s2) {
        char c1 = s1.toUpperCase().charAt(0);
        char c2 = s2.toUpperCase().charAt(0);
        if (c1 >= 'A' && c1 <= 'Z') {
            if (c2 >= 'A' && c2 <= 'Z') {
                return s1.compareTo(s2);
            }
            return -1;
        }
        if (c2 >= 'A' && c2 <= 'Z') {
            return 1;
        }
        return s1.compareTo(s2);
    }

    @Override
    public int compare(String str1, String str2) {
        return compareLetters(toPinyin(str1), toPinyin(str2));
    }

    // Chinese names are compared by their toneless pinyin, as AreaPickerFragment groups them
    private String toPinyin(String name) {
        try {
            return PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            return name;
        }
    }

}
