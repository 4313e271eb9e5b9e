/*
 * Orders friends by their sort letter: "@" entries come first, "#" entries last, and other letters
 * compare by String.compareTo, giving "@" before "A" before "Z" before "#".
 */
package com.ixlalia.ralralia.control.util;

import com.ixlalia.ralralia.model.FriendPhoneInfo;

import java.util.Comparator;

public class PinyinComparator implements Comparator<FriendPhoneInfo> {
    @Override
    public int compare(FriendPhoneInfo c1, FriendPhoneInfo c2) {
        if(c1.getSortLetters().equals(c2.getSortLetters())) {
            return 0;
        } else if(c1.getSortLetters().equals("@") || c2.getSortLetters().equals("#")) {
            return -1;
        } else if(c1.getSortLetters().equals("#") || c2.getSortLetters().equals("@")) {
            return 1;
        }else {
            return c1.getSortLetters().compareTo(c2.getSortLetters());
        }
    }
}
