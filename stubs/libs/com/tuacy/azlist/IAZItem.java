/* Stand-in for tuacy AZList (not served by any registry): the called members only. */
package com.tuacy.azlist;

/** An entry of an A–Z list: its group letter, "A".."Z" or "#". */
public interface IAZItem {
    String getSortLetters();
}
