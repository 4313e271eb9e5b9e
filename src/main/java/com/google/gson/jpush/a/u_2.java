package com.google.gson.jpush.a;

/**
 * The bundled JSON library's internal access to its reader: turns the name the reader is on into
 * a value.
 */
public abstract class u_2 {
	public abstract void a(com.google.gson.jpush.c.a reader);
}
