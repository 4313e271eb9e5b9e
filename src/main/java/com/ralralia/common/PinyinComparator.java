/*
 * Orders MatchContactModel entries by their sort letter. Entries with "@" come before all others
 * and entries with "#" come after all others. Every other pair is ordered by String.compareTo.
 */
package com.ralralia.common;

import com.ralralia.model.MatchContactModel;

import java.util.Comparator;

/**
 * 排序操作
 */
public class PinyinComparator implements Comparator<MatchContactModel> {

	public int compare(MatchContactModel o1, MatchContactModel o2)
	{
		//这里涉及到中英混排的问题
		if (o1.getSortLetter().equals("@")
				|| o2.getSortLetter().equals("#"))
		{
			return -1;
		}
		else if (o1.getSortLetter().equals("#")
				|| o2.getSortLetter().equals("@"))
		{
			return 1;
		}
		else {
			return o1.getSortLetter().compareTo(o2.getSortLetter());
		}
	}

}
