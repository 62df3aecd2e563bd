/* Stand-in for tuacy FuzzySearchLibrary (not served by any registry): the called members only. */
package com.tuacy.fuzzysearchlibrary;

import java.util.List;

/** An entry FuzzySearchBaseAdapter can filter: its text and its extra keys (e.g. pinyin). */
public interface IFuzzySearchItem {
    String getSourceKey();

    List<String> getFuzzyKey();
}
