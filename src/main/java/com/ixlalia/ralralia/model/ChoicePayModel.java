/*
 * Holds one int pay state, set by the constructor or later by setPayState. Only a one-argument
 * constructor is declared, so no no-argument constructor exists.
 */
package com.ixlalia.ralralia.model;

public class ChoicePayModel {
       int PayState;

	public int getPayState() {
		return PayState;
	}

	public void setPayState(int payState) {
		PayState = payState;
	}

	public ChoicePayModel(int payState) {
		super();
		PayState = payState;
	}
       
}
