/*
 * Holds the app-scoped permission name as a compile-time string constant.
 */
package com.ixlalia.ralralia;

public final class Manifest {
	public final static class permission {
		public final static String JPUSH_MESSAGE = "com.ixlalia.ralralia.permission.JPUSH_MESSAGE";
	}
}
