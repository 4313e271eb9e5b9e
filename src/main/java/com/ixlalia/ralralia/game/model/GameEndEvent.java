/*
 * Carries one int code, stored as given by the constructor; 0, 1 and 2 are named below.
 */
package com.ixlalia.ralralia.game.model;

/**
 * 判断游戏结束
 */
public class GameEndEvent {

    public static final int BZLHJ = 0;
    public static final int PNN = 1;
    public static final int TTZ = 2;



    public int whichGame;


    public GameEndEvent(int which_game){
        this.whichGame = which_game;
    }
}
