package com.ixlalia.ralralia.game.model;

/**
 * 游戏房间里的玩家(房主 fqUser / 挑战者 tzUser)
 */
public class TigerUser {

    private String headImg;//头像
    private String nickname;//昵称
    private double slv;//胜率

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public double getSlv() {
        return slv;
    }

    public void setSlv(double slv) {
        this.slv = slv;
    }

    @Override
    public String toString() {
        return "TigerUser{" +
                "headImg='" + headImg + '\'' +
                ", nickname='" + nickname + '\'' +
                ", slv=" + slv +
                '}';
    }
}
