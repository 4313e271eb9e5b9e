/*
 * Three shared ResLoader.Selector constants, each built from two resource names, a state array
 * holding only android.R.attr.state_checked, and an empty array; Selector decides how names map to
 * states.
 */
package com.dorrafen.micropay.sdk.res;

import com.dorrafen.micropay.payplugin.res.ResLoader.Selector;

public class sdk_selectors{

	public static final Selector sdk_checkbox_selectors = new Selector(
		new String[]{
			"sdk_check_2x",
			"sdk_check_x"
		},
		new int[]{
			android.R.attr.state_checked
		},
		new int[]{
		}
	);
		public static final Selector sdk_confirm_selectors = new Selector(
		new String[]{
			"sdk_confirm_true",
			"sdk_confirm_false"
		},
		new int[]{
			android.R.attr.state_checked
		},
		new int[]{
		}
	);
	/**
	 * Both names are sdk_edittext_shape, so whichever entry is used, the name is the same.
	 */
	public static final Selector sdk_edittext_selectors = new Selector(
		new String[]{
			"sdk_edittext_shape",
			"sdk_edittext_shape"
		},
		new int[]{
			android.R.attr.state_checked
		},
		new int[]{
		}
	);


}
