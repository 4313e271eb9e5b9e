/*
 * Maps small integer codes to drawable resource ids, returning 0 for any code that has no case.
 */
package com.ixlalia.ralralia.game.utils;

import com.ixlalia.ralralia.R;

public class BZLHJ_Utils {
    /**
     * Codes 1 to 4 each select one drawable; for example 3 gives bzlhj_j and 5 gives 0.
     */
    public static int whatToResId(int what){
        int id = 0;
        switch (what){
            case 1:
                id = R.drawable.bzlhj_b;
                break;
            case 2:
                id = R.drawable.bzlhj_lh;
                break;
            case 3:
                id = R.drawable.bzlhj_j;
                break;
            case 4:
                id = R.drawable.bzlhj_cz;
                break;
        }
        return id;
    }

    /**
     * Result 1 maps to the win image, -1 to lose and 0 to draw; any other value gives 0, which is
     * not a valid resource id.
     */
    public static int gameResultToResId(int result){
        int id = 0;
        switch (result){
            case 1:
                id = R.drawable.win;
                break;
            case -1:
                id = R.drawable.lose;
                break;
            case 0:
                id = R.drawable.gs_draw;
                break;
        }
        return id;
    }
}
