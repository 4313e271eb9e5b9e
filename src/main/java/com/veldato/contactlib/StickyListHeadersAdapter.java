package com.veldato.contactlib;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter for a list with pinned section headers. Items that share a header must return the same
 * id from getHeaderId, which places them together under one header view. getHeaderView may receive
 * a recycled convertView, so it should reuse that view instead of inflating a new one.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

	/**
	 * Provide the header view. The header will be pinned to the top of the list
	 * or it will push like a normal view until it gets pushed of the screen.
	 * <p>
	 * The View object may be re-used, just like with the ListAdapter#getView.
	 * <p>
	 * However, if the returned view will be re-used, it must not be attached to
	 * other windows. One example of this, is when the view is cached. Thus, if
	 * a View is to be re-used, it is discouraged to cache it, unless you can
	 * guarantee that the View will either be garbage collected before it must be
	 * re-used (for example, if you have empty headers without any String
	 * description in general, or when there only exist one section/letter/value
	 * in the list).
	 * 
	 * @param position
	 *            The position of the section for with a header should be
	 *            returned
	 * @param convertView
	 *            The old view to reuse, if possible. You should check whether
	 *            the views you are recycling have been attached to other
	 *            windows, see the above description
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return A header view
	 */
	View getHeaderView(int position, View convertView, ViewGroup parent);

	/**
	 * Get a header id. This will only be called on the returning adapter from
	 * {@link #getHeaderView(int, android.view.View, android.view.ViewGroup)}.
	 * 
	 * This method should return the headerId for a certain index, where all
	 * items in your list that share this same header eg. "A" should return the
	 * same headerId. headerId could be an index, but in most cases it will
	 * probably be the Unicode decimal for the first character in the header
	 * xString. This would be "A = 65" and "B = 66".
	 * 
	 * @param position
	 *            the position for which we want a id
	 * @return the header id
	 */
	long getHeaderId(int position);

}
