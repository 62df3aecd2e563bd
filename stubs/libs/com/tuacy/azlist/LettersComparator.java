/* Stand-in for tuacy AZList (not served by any registry): the called members only. */
package com.tuacy.azlist;

import java.util.Comparator;

/** Orders entries by sort letter, with "#" after "Z". */
public class LettersComparator implements Comparator<IAZItem> {

    @Override
    public int compare(IAZItem a, IAZItem b) {
        boolean aHash = "#".equals(a.getSortLetters());
        boolean bHash = "#".equals(b.getSortLetters());
        if (aHash || bHash) {
            return aHash == bHash ? 0 : aHash ? 1 : -1;
        }
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
