package com.google.gson.jpush.a.a;

/**
 * The bundled JSON library's reader over a parsed tree: o() turns the name it is on into a value.
 */
public abstract class h extends com.google.gson.jpush.c.a {
	public abstract void o();
}
