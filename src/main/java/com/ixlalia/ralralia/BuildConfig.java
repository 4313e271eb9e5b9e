package com.ixlalia.ralralia;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
