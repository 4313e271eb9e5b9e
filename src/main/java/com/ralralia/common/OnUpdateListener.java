/*
 * Callback interface whose single method, hadDownload, takes no arguments and returns nothing.
 */
package com.ralralia.common;

public interface OnUpdateListener
{
	public void hadDownload();	
}
