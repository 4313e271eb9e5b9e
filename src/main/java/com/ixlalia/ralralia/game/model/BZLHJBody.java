/*
 * Plain bean for a bet: a bet type string, a whole-number amount and a list of long codes, with a
 * toString that prints all three fields.
 */
package com.ixlalia.ralralia.game.model;

import java.util.List;

public class BZLHJBody
{
    private String       betBiType;
    private int          betBiNumber;
    private List<Long>   what;

    /**
     * The string constants have the same type as betBiType, and the long constants 1 to 4 have the
     * element type of what; nothing in this class ties them to those fields.
     */
    public static final String SHAKE_B = "SHAKE_B";
    public static final String YB      = "YB";
    public static final long   BZ      = 1;
    public static final long   LH      = 2;
    public static final long   XJ      = 3;
    public static final long   CZ      = 4;

    public String getBetBiType()
    {
        return betBiType;
    }

    public void setBetBiType(String betBiType)
    {
        this.betBiType = betBiType;
    }

    public int getBetBiNumber()
    {
        return betBiNumber;
    }

    public void setBetBiNumber(int betBiNumber)
    {
        this.betBiNumber = betBiNumber;
    }

    /**
     * Returns the stored list itself, so edits made through it change this body.
     */
    public List<Long> getWhat()
    {
        return what;
    }

    public void setWhat(List<Long> what) {
        this.what = what;
    }

    @Override
    public String toString() {
        return "BZLHJBody{" +
                "betBiType='" + betBiType + '\'' +
                ", betBiNumber=" + betBiNumber +
                ", what=" + what +
                '}';
    }
}
