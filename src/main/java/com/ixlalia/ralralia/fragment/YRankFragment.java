package com.ixlalia.ralralia.fragment;

/**
 * 摇奖榜
 */
public class YRankFragment extends SRankFragment {

	@Override
	protected String countLabel() {
		return "摇奖次数";
	}

	@Override
	protected String rankUrl() {
		return "http://server.example/app/moabout_618/queryShakeRank.do";
	}

	@Override
	protected int rankIndex() {
		return 4;
	}
}
