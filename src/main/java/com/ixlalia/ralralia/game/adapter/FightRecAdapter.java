/*
 * Shows fight records in a RecyclerView, one item per FightRecModel.Recs row. Each item's three
 * images come from BZLHJ_Utils lookups of the row's myWhat, otherSideWhat and myResult codes. The
 * holder's fields are bound by ButterKnife when the holder is created.
 */
package com.ixlalia.ralralia.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.game.model.FightRecModel;
import com.ixlalia.ralralia.game.utils.BZLHJ_Utils;

import java.util.List;

public class FightRecAdapter extends RecyclerView.Adapter<FightRecAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later changes to the list show up once the
     * adapter is notified.
     */
    private List<FightRecModel.Recs> mRecs;

    public FightRecAdapter(Context context, List<FightRecModel.Recs> recs) {
        mContext = context;
        mRecs = recs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; the RecyclerView attaches the returned view itself.
        View rootView = View.inflate(mContext, R.layout.item_fight_rec, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FightRecModel.Recs recs = mRecs.get(position);
        // intValue() unboxes the Long fields, so a null code in a row throws a
        // NullPointerException during binding.
        holder.iv_my.setImageResource(BZLHJ_Utils.whatToResId(recs.myWhat.intValue()));
        holder.iv_other.setImageResource(BZLHJ_Utils.whatToResId(recs.otherSideWhat.intValue()));
        holder.iv_game_status.setImageResource(BZLHJ_Utils.gameResultToResId(recs.myResult.intValue()));
    }

    @Override
    public int getItemCount() {
        return mRecs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_my)
        ImageView iv_my;
        @Bind(R.id.iv_other)
        ImageView iv_other;
        @Bind(R.id.iv_game_status)
        ImageView iv_game_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
