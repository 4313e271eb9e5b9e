package com.ixlalia.ralralia.fragment;

/**
 * 奖池里已过期的奖品
 */
public class OverdueConvertFragment extends HadConvertFragment {

	@Override
	protected String poolType() {
		return "3";
	}
}
