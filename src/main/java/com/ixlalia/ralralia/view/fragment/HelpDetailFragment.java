/*
 * Declares a fragment that adds nothing to the BaseFragment it extends.
 */
package com.ixlalia.ralralia.view.fragment;

public class HelpDetailFragment extends BaseFragment {
}
