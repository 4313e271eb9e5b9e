/*
 * Orders map entries by their String keys using String.compareTo, so a key "amount" sorts before
 * "nonceStr". Entries whose keys are not Strings fail with ClassCastException.
 */
package com.dorrafen.micropay.util;

import java.util.Comparator;
import java.util.Map;

final class EntryKeyComparator implements Comparator {
    EntryKeyComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        Map.Entry o1 = (Map.Entry) a;
        Map.Entry o2 = (Map.Entry) b;
        return ((String) o1.getKey()).compareTo((String) o2.getKey());
    }
}
