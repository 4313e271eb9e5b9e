package com.ixlalia.ralralia.fragment;

/**
 * 总榜
 */
public class AllRankFragment extends SRankFragment {

	@Override
	protected String countLabel() {
		return "总共赚取摇币";
	}

	@Override
	protected String rankUrl() {
		return "http://server.example/app/moabout_618/queryIntegralRank.do";
	}

	@Override
	protected int rankIndex() {
		return 1;
	}
}
