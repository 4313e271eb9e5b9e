package com.ixlalia.ralralia.fragment;

/**
 * 好友榜
 */
public class FriendRankFragment extends SRankFragment {

	@Override
	protected String countLabel() {
		return "好友赚取摇币";
	}

	@Override
	protected String rankUrl() {
		return "http://server.example/app/moabout_618/queryFriendIntegralRank.do";
	}

	@Override
	protected int rankIndex() {
		return 0;
	}

	@Override
	protected com.ralralia.model.ResultInfo parse(String t) throws Exception {
		return com.http.json.JsonGetData.friendRank(t);
	}
}
