/*
 * Adds, removes or toggles a placeholder image for views that have no content. The overloads that
 * take a resource ID inflate R.layout.empty_view, set the image on its iv_emptyView, and add it at
 * full size to the parent of childView. That means childView must already sit inside a ViewGroup.
 * Removal scans that parent for siblings that hold an iv_emptyView. The other overloads only
 * switch the visibility of views the caller already has.
 */
package com.ixlalia.ralralia.control.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToast;

public class EmptyViewUtils
{
    /**
     * Each call inflates and adds a new placeholder, so two calls stack two copies. A null context
     * changes nothing.
     */
    public static void setEmptyView(Context context, int resourceID, View childView)
    {
        if (context != null)
        {
            View emptyView = View.inflate(context, R.layout.empty_view, null);
            ImageView iv_emptyView = ButterKnife.findById(emptyView, R.id.iv_emptyView);
            iv_emptyView.setImageResource(resourceID);
            ((ViewGroup) childView.getParent()).addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 显示和隐藏view
     * isShow = true;显示
     * isShow = false;隐藏
     * @paramcontext    上下文
     * @paramresourceID 图片ID
     * @paramchildView ID
     * @paramisShow     判断是否显示或者隐藏
     */
    @SuppressLint("NewApi")
    public static void setView(Context context, int resourceID, View childView, boolean isShow)
    {
        if (context != null)
        {
            View emptyView = View.inflate(context, R.layout.empty_view, null);
            ImageView iv_emptyView = ButterKnife.findById(emptyView, R.id.iv_emptyView);
            iv_emptyView.setImageResource(resourceID);
            // In this branch the freshly inflated view is never attached; hiding works by deleting
            // placeholders that earlier calls added to the parent.
            if (!isShow)
            {
                YqsToast.showText(context, "false");
                emptyView.setVisibility(View.INVISIBLE);
                iv_emptyView.setVisibility(View.INVISIBLE);
                ((ViewGroup) emptyView).removeAllViews();
                ViewGroup parent = (ViewGroup) childView.getParent();
                // Iterates from the end so that removeViewAt does not shift indexes still to be
                // visited. childView itself is kept even if it contains an iv_emptyView.
                for (int i = parent.getChildCount() - 1; i >= 0; i--)
                {
                    View child = parent.getChildAt(i);
                    if (child != childView && child.findViewById(R.id.iv_emptyView) != null)
                    {
                        parent.removeViewAt(i);
                    }
                }
            }
            else
            {
                ((ViewGroup) childView.getParent()).addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * 判断是否有数据
     * @paramcontext
     * @paramviewId
     * @paramview
     */
    public static void setEmptyView(Context context, View viewId, ListView view)
    {
        // context is not read. viewId is hidden only when the list reports more than one item, so
        // a count of 1 still shows it.
        if (view.getCount() > 1)
        {
            viewId.setVisibility(View.GONE);
        }
        else
        {
            viewId.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示和隐藏view
     * isDelecte = false;隐藏
     * isDelecte = true;显示
     * @paramcontext    上下文
     * @paramresourceID 图片ID
     * @paramchildView ImageView
     * @paramlistView listView
     * @paramisDelecte 判断是否显示或者隐藏
     */
    public static void setVisibleEmpty(Context context, int resourceID, ImageView childView,
                                       View listView,boolean isDelecte)
    {
        if (context != null)
        {
            // The image is set in both branches before visibility is chosen. true shows the image
            // and hides listView; false does the reverse.
            childView.setImageResource(resourceID);
            if (!isDelecte)
            {

                listView.setVisibility(View.VISIBLE);
                childView.setVisibility(View.GONE);
            }
            else
            {
                listView.setVisibility(View.GONE);
                childView.setVisibility(View.VISIBLE);
            }

        }
    }
}
