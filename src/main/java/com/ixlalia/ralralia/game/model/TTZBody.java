/*
 * Bean with a bet type string and an int amount, like BZLHJBody without its list of codes.
 */
package com.ixlalia.ralralia.game.model;

public class TTZBody {

    private String betBiType;
    private int betBiNumber;

    public String getBetBiType() {
        return betBiType;
    }

    public void setBetBiType(String betBiType) {
        this.betBiType = betBiType;
    }

    public int getBetBiNumber() {
        return betBiNumber;
    }

    public void setBetBiNumber(int betBiNumber) {
        this.betBiNumber = betBiNumber;
    }

    /**
     * Concatenates both fields; a null type prints as null.
     */
    @Override
    public String toString() {
        return "TTZModle" + "betBiType='" + betBiType + '\''
                + ", betBiNumber=" + betBiNumber + '}';
    }
}
