/* Stand-in for tuacy FuzzySearchLibrary (not served by any registry): the called members only. */
package com.tuacy.fuzzysearchlibrary;

import java.util.List;

/** Decides whether an entry matches the typed text. */
public interface IFuzzySearchRule {
    boolean accept(CharSequence constraint, String sourceKey, List<String> fuzzyKeys);
}
