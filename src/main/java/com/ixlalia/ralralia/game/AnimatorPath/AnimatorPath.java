package com.ixlalia.ralralia.game.AnimatorPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 按顺序记录一条动画路径上的点，交给 ObjectAnimator.ofObject(target, 属性, new PathEvaluator(),
 * path.getPoints().toArray()) 逐段插值。
 */
public class AnimatorPath {

    private final List<PathPoint> mPoints = new ArrayList<>();

    /**
     * 跳到 (x, y)，一般作为路径起点
     */
    public void moveTo(float x, float y) {
        mPoints.add(PathPoint.moveTo(x, y));
    }

    /**
     * 从上一个点直线走到 (x, y)
     */
    public void lineTo(float x, float y) {
        mPoints.add(PathPoint.lineTo(x, y));
    }

    /**
     * 路径上的全部点（按加入顺序）
     */
    public Collection<PathPoint> getPoints() {
        return mPoints;
    }
}
