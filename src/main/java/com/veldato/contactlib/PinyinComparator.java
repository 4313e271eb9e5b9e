/*
 * Orders City entries by sort letter. "@" sorts before everything, "#" sorts after everything,
 * other letters compare as strings, and equal letters compare as 0.
 */
package com.veldato.contactlib;

import java.util.Comparator;

public class PinyinComparator implements Comparator<City> {

    @Override
    public int compare(City o1, City o2) {
        return o1.getSortLetter().equals(o2.getSortLetter()) ? 0
                : (o1.getSortLetter().equals("@") || o2.getSortLetter().equals("#")) ? -1
                : (o1.getSortLetter().equals("#") || o2.getSortLetter()
                        .equals("@")) ? 1 : o1.getSortLetter().compareTo(
                        o2.getSortLetter());
    }

}
