/* Stand-in for tuacy FuzzySearchLibrary (not served by any registry): the called members only,
   over the platform ICU Han-Latin transliterator (API 29+; below that the text is kept as is). */
package com.tuacy.fuzzysearchlibrary;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PinyinUtil {

    /**
     * Pinyin keys of a text: the whole pinyin without spaces ("张三" gives "zhangsan"), then the
     * syllable initials ("zs") when they differ. Empty for null or blank text.
     */
    public static List<String> getPinYinList(String text) {
        List<String> keys = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return keys;
        }
        String latin = text;
        if (Build.VERSION.SDK_INT >= 29) {
            latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(text);
        }
        StringBuilder full = new StringBuilder();
        StringBuilder initials = new StringBuilder();
        for (String syllable : latin.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            full.append(syllable);
            initials.append(syllable.charAt(0));
        }
        keys.add(full.toString());
        if (!initials.toString().equals(full.toString())) {
            keys.add(initials.toString());
        }
        return keys;
    }
}
