package com.ixlalia.ralralia.game.AnimatorPath;

/**
 * 动画路径上的一个点。mOperation 说明从上一个点到这个点怎么走：
 * 0 直接跳到（moveTo），1 直线（lineTo），2 二阶贝塞尔，3 三阶贝塞尔；
 * 贝塞尔曲线的控制点存在终点上（mContorl0X/Y、mContorl1X/Y），由 {@link PathEvaluator} 读取。
 */
public class PathPoint {

    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int QUAD = 2;
    public static final int CUBIC = 3;

    public final float mX;
    public final float mY;
    public final float mContorl0X;
    public final float mContorl0Y;
    public final float mContorl1X;
    public final float mContorl1Y;
    public final int mOperation;

    private PathPoint(int operation, float x, float y) {
        this(operation, x, y, 0, 0, 0, 0);
    }

    private PathPoint(int operation, float x, float y,
                      float control0X, float control0Y, float control1X, float control1Y) {
        this.mOperation = operation;
        this.mX = x;
        this.mY = y;
        this.mContorl0X = control0X;
        this.mContorl0Y = control0Y;
        this.mContorl1X = control1X;
        this.mContorl1Y = control1Y;
    }

    /**
     * 直接跳到 (x, y)
     */
    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }

    /**
     * 从上一个点直线走到 (x, y)
     */
    public static PathPoint lineTo(float x, float y) {
        return new PathPoint(LINE, x, y);
    }
}
