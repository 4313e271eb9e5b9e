package com.ixlalia.ralralia.fragment;

/**
 * 奖池里未兑换的奖品
 */
public class NoConvertFragment extends HadConvertFragment {

	@Override
	protected String poolType() {
		return "1";
	}
}
