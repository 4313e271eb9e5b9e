/*
 * Interpolates between two PathPoint values for an Android property animator. The end point's
 * mOperation picks a cubic Bezier, a quadratic Bezier, a straight line or a jump, and the end
 * point also carries the control points the curve needs.
 */
package com.ixlalia.ralralia.game.AnimatorPath;

import android.animation.TypeEvaluator;

public class PathEvaluator implements TypeEvaluator<PathPoint> {

    /**
     * Only endValue's operation and control points are read; startValue supplies just its
     * coordinates.
     */
    @Override
    public PathPoint evaluate(float t, PathPoint startValue,
                              PathPoint endValue) {
        float x;
        float y;

        final float oneMiunsT = 1.0f - t;

        if (endValue.mOperation == 3) {//三阶贝塞尔曲线
            x = startValue.mX * oneMiunsT * oneMiunsT * oneMiunsT
                    + endValue.mContorl0X * 3 * t * oneMiunsT * oneMiunsT
                    + endValue.mContorl1X * 3 * t * t * oneMiunsT + endValue.mX * t * t * t;
            y = startValue.mY * oneMiunsT * oneMiunsT * oneMiunsT
                    + endValue.mContorl0Y * 3 * t * oneMiunsT * oneMiunsT
                    + endValue.mContorl1Y * 3 * t * t * oneMiunsT + endValue.mY * t * t * t;
        } else if (endValue.mOperation == 2) {//二阶贝塞尔曲线
            x = oneMiunsT * oneMiunsT * (startValue.mX)
                    + 2 * t * oneMiunsT * (endValue.mContorl0X) + t * t
                    * (endValue.mX);
            y = oneMiunsT * oneMiunsT * (startValue.mY)
                    + 2 * t * oneMiunsT * (endValue.mContorl0Y) + t * t
                    * (endValue.mY);
        } else if (endValue.mOperation == 1) {//直线
            // At t = 0.5 from (0, 0) to (10, 20) this yields (5, 10).
            x = startValue.mX + t * (endValue.mX - startValue.mX);
            y = startValue.mY + t * (endValue.mY - startValue.mY);
        } else {
            // Any other operation code ignores t, so the value sits at the end point for the whole
            // segment.
            x = endValue.mX;
            y = endValue.mY;
        }
        return PathPoint.moveTo(x, y);
    }

}
