package com.ixlalia.ralralia.fragment;

/**
 * 奖品榜
 */
public class HRankFragment extends SRankFragment {

	@Override
	protected String countLabel() {
		return "获得奖品";
	}

	@Override
	protected String rankUrl() {
		return "http://server.example/app/moabout_618/queryPrizeRank.do";
	}

	@Override
	protected int rankIndex() {
		return 3;
	}
}
