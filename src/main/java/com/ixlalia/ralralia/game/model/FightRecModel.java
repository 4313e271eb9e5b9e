/*
 * Public-field holder for a match's status, both scores and per-round rows; its Long fields may be
 * null.
 */
package com.ixlalia.ralralia.game.model;

import java.util.List;

/**
 * 对战信息
 */
public class FightRecModel {
    public String  gameStaus;
    public Long  otherSideScore;
    public Long  myScore;
    public List<Recs> recs;

    public static class Recs{
        public Long myWhat;
        public Long otherSideWhat;
        public Long myResult;
    }
}
