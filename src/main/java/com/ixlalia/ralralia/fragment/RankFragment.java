/*
 * Hosts five rank lists in one container and switches among them from a row of tab TextViews,
 * while a bottom strip shows the current user's own entry for the visible rank. setCurrentPage
 * finds each child by tag in the child FragmentManager, hides the others, and shows or lazily adds
 * the chosen one in a single transaction. It also disables the chosen tab and redraws the strip
 * from the cached honour for that rank. Child lists report the user's honour back through setHonor
 * and showBottom once their data arrives, so later tab switches redraw the strip from this cache
 * without reloading.
 */
package com.ixlalia.ralralia.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.base.BaseFragment;
import com.ralralia.common.Config;
import com.ralralia.model.Honor;

public class RankFragment extends BaseFragment {

	private TextView myfriend_rank;
	private TextView all_rank;
	private TextView s_rank;
	private TextView h_rank;
	private TextView y_rank;

	private TextView item_honor_name;
	private TextView item_honor_goal;
	private TextView item_honor_nick;

	private TextView goal_title;

	private Honor honor1;
	private Honor honor2;
	private Honor honor3;
	private Honor honor4;
	private Honor honor5;

	
	 /**
	  * Caches an honour under type 1 to 5; any other type is ignored. Type numbers follow
	  * showBottom's types, so setCurrentPage maps page 1 to honour1, pages 2 to 4 to honours 2 to
	  * 4, and page 0 to honour5.
	  */
	 public void setHonor(int type,Honor honor) {
		if(type==1){
			honor1 = honor;
		}else if(type==2){
			honor2 = honor;
		}else if(type==3){
			honor3 = honor;
		}else if(type==4){
			honor4 = honor;
		}else if(type==5){
			honor5 = honor;
		}
	}

	/**
	 * One tag per child, at the same index as its page number, so findFragmentByTag can recover an
	 * existing child, including one restored by the child FragmentManager.
	 */
	private String[] tags = { "frendRank", "allRank", "sRank", "hRank,", "yRank" };

	@Override
	public Object getNetTag() {
		return "RankFragment";
	}

	/**
	 * Reloads the friend and all-rank lists if they exist and are still attached. The fields hold
	 * whatever the last setCurrentPage found or created, and the casts rely on tags 0 and 1 always
	 * holding those two classes.
	 */
	public void refreshBoth() {
		if (frendRank != null && !frendRank.isDetached()) {
			((FriendRankFragment) frendRank).onShowToUserFirst();
		}
		if (allRank != null && !allRank.isDetached()) {
			((AllRankFragment) allRank).onShowToUserFirst();
		}
	}

	@Override
	protected View onAddCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_rank, null);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Opens on the all-rank page; the tab views bound in onViewCreated must already exist,
		// since setCurrentPage changes their enabled state.
		setCurrentPage(1);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		myfriend_rank=(TextView) v.findViewById(R.id.myfriend_rank);
		all_rank=(TextView) v.findViewById(R.id.all_rank);
		s_rank=(TextView) v.findViewById(R.id.s_rank);
		h_rank=(TextView) v.findViewById(R.id.h_rank);
		y_rank=(TextView) v.findViewById(R.id.y_rank);

		item_honor_name = (TextView) v.findViewById(R.id.item_honor_name);
		item_honor_goal = (TextView) v.findViewById(R.id.item_honor_goal);
		item_honor_nick=(TextView) v.findViewById(R.id.item_honor_nick);
		
		goal_title= (TextView) v.findViewById(R.id.goal_title);

		myfriend_rank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setCurrentPage(0);
			}
		});
		all_rank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setCurrentPage(1);
			}
		});
		s_rank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setCurrentPage(2);
			}
		});
		h_rank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setCurrentPage(3);
			}
		});
		y_rank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setCurrentPage(4);
			}
		});
		v.findViewById(R.id.rank_title_menu).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).toggleMenu();
			}
		});
		
		
		  // Returning true consumes the whole gesture on left_lay. x1 is kept in the listener
		  // between events, and every MOVE event whose x lies right of the DOWN point calls
		  // toggleMenu, so a longer rightward drag calls it more than once.
		  v.findViewById(R.id.left_lay).setOnTouchListener(new View.OnTouchListener() {
			  
			  float x1 = 0;
			  
			  @Override
			  public boolean onTouch(View v, MotionEvent event) {
			   
			   switch (event.getAction() ) {
			    case MotionEvent.ACTION_DOWN :
			     
			     x1 = event.getX();
			     
			     Log.v("tag" , x1+"");
			     break ;
			     
			    case MotionEvent.ACTION_MOVE :
			     
			     float x2 = event.getX();
			     float offset = x2 - x1;
			     
			     if(offset > 0 ){
			      ((MainActivity)RankFragment.this.getActivity()).toggleMenu();
			     }
			     
			     
			     Log.v("tag" , x2+"");
			     break ;
			   }
			   return true;
			  }
			 });
	}
	
	
	/**
	 * Types 3 and 4 show honour.getNum() with their own titles, type 2 shows getValue(), and any
	 * other type (1 and 5 here) keeps the default title with getValue(). A null honour clears only
	 * the rank and goal texts; the nick and title keep their previous values.
	 */
	public void showBottom(Honor honor,int type){
		if(honor!=null){
			item_honor_name.setText(honor.getRank());
			item_honor_nick.setText(honor.getName());
			
			
			goal_title.setText("总摇币");
			
			
			if(type==3){
				goal_title.setText("总共获得奖品:");
				item_honor_goal.setText(Config.getMoneyString(honor.getNum())+"个");
			}else if(type==4){
				goal_title.setText("总共摇奖:");
				item_honor_goal.setText(Config.getMoneyString(honor.getNum())+"次");
			}else if(type==2){
				goal_title.setText("总赚摇币:");
				item_honor_goal.setText(Config.getMoneyString(honor.getValue())+"个");
			}else{
				item_honor_goal.setText(Config.getMoneyString(honor.getValue())+"个");
			}
			
			
			
		}else{
			item_honor_name.setText("");
			item_honor_goal.setText("");
		}
	}

	private Fragment allRank, frendRank;
	private Fragment sRank;
	private Fragment hRank;
	private Fragment yRank;

	/**
	 * Tag lookups run on every call, so fields are never stale after the child FragmentManager
	 * restores or removes fragments.
	 */
	public void setCurrentPage(int index) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		allRank = fm.findFragmentByTag(tags[1]);
		frendRank = fm.findFragmentByTag(tags[0]);
		sRank = fm.findFragmentByTag(tags[2]);
		hRank = fm.findFragmentByTag(tags[3]);
		yRank = fm.findFragmentByTag(tags[4]);
		// Example: index 0 hides any of the other four that exist, then adds FriendRankFragment
		// under tags[0] on first use or shows the existing one, and fills the strip from honour5
		// as type 5.
		if (index == 0) {//好友排行
			showBottom(honor5, 5);
			myfriend_rank.setEnabled(false);
			all_rank.setEnabled(true);
			s_rank.setEnabled(true);
			h_rank.setEnabled(true);
			y_rank.setEnabled(true);

			if (allRank != null)
				ft.hide(allRank);
			if (sRank != null)
				ft.hide(sRank);
			if (hRank != null)
				ft.hide(hRank);
			if (yRank != null)
				ft.hide(yRank);
			if (null == frendRank) {
				frendRank = Fragment.instantiate(activity, FriendRankFragment.class.getName(), null);
				ft.add(R.id.fragment_content, frendRank, tags[0]);
			} else {
				ft.show(frendRank);
			}
		} else if (index == 1) {//全部排行
			showBottom(honor1, 1);
			myfriend_rank.setEnabled(true);
			all_rank.setEnabled(false);
			s_rank.setEnabled(true);
			h_rank.setEnabled(true);
			y_rank.setEnabled(true);

			if (frendRank != null)
				ft.hide(frendRank);
			if (sRank != null)
				ft.hide(sRank);
			if (hRank != null)
				ft.hide(hRank);
			if (yRank != null)
				ft.hide(yRank);

			if (null == allRank) {
				allRank = Fragment.instantiate(activity, AllRankFragment.class.getName(), null);
				ft.add(R.id.fragment_content, allRank, tags[1]);
			} else {
				ft.show(allRank);
			}
		} else if (index == 2) {//赚摇币排行
			showBottom(honor2, 2);
			myfriend_rank.setEnabled(true);
			all_rank.setEnabled(true);
			s_rank.setEnabled(false);
			h_rank.setEnabled(true);
			y_rank.setEnabled(true);

			if (frendRank != null)
				ft.hide(frendRank);
			if (allRank != null)
				ft.hide(allRank);
			if (hRank != null)
				ft.hide(hRank);
			if (yRank != null)
				ft.hide(yRank);

			if (null == sRank) {
				sRank = Fragment.instantiate(activity, SRankFragment.class.getName(), null);
				ft.add(R.id.fragment_content, sRank, tags[2]);
			} else {
				ft.show(sRank);
			} 
		} else if (index == 3) {//获得奖品排行
			showBottom(honor3, 3);
			myfriend_rank.setEnabled(true);
			all_rank.setEnabled(true);
			s_rank.setEnabled(true);
			h_rank.setEnabled(false);
			y_rank.setEnabled(true);

			if (frendRank != null)
				ft.hide(frendRank);
			if (sRank != null)
				ft.hide(sRank);
			if (allRank != null)
				ft.hide(allRank);
			if (yRank != null)
				ft.hide(yRank);

			if (null == hRank) {
				hRank = Fragment.instantiate(activity, HRankFragment.class.getName(), null);
				ft.add(R.id.fragment_content, hRank, tags[3]);
			} else {
				ft.show(hRank);
			} 
		} else if (index == 4) {//摇奖次数排行
			showBottom(honor4, 4);
			myfriend_rank.setEnabled(true);
			all_rank.setEnabled(true);
			s_rank.setEnabled(true);
			h_rank.setEnabled(true);
			y_rank.setEnabled(false);

			if (frendRank != null)
				ft.hide(frendRank);
			if (sRank != null)
				ft.hide(sRank);
			if (hRank != null)
				ft.hide(hRank);
			if (allRank != null)
				ft.hide(allRank);

			if (null == yRank) {
				yRank = Fragment.instantiate(activity, YRankFragment.class.getName(), null);
				ft.add(R.id.fragment_content, yRank, tags[4]);
			} else {
				ft.show(yRank);
			} 
		}
		// Allows the switch even after instance state has been saved; such a transaction can be
		// lost if the fragment is later restored.
		ft.commitAllowingStateLoss();
	}

}
