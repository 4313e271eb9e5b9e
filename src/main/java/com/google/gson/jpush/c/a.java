package com.google.gson.jpush.c;

/**
 * The bundled JSON reader's base as its internal access (b) sees it: the peeked token code i
 * (0 = not yet peeked; 12, 13, 14 = a single-quoted, double-quoted or unquoted name; 8, 9, 10 = the
 * same as a string value), the peek that fills it, and the position for error messages.
 */
public abstract class a {
	public int i;

	/** Reads ahead and returns the new peeked code. */
	protected abstract int doPeek();

	/** The next token. */
	public abstract Object f();

	public abstract int lineNumber();

	/** Column of the reader. */
	public abstract int u();

	/** Path of the reader in the document. */
	public abstract String q();

	static int access$4700(a reader) {
		return reader.doPeek();
	}

	static int access$5500(a reader) {
		return reader.lineNumber();
	}
}
