/*
 * createView returns a fresh, empty vertical LinearLayout on each call, with no children, ids or
 * colours applied.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class sdk_select_bank_layout{
	public View createView(Context context){
		LinearLayout main = new LinearLayout(context, null);
		main.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return main;
	}

}
