/*
 * Wraps a MainActivity reference in a J5.b_2 implementation and exposes it through the public
 * activity field.
 */
package com.tormevex.pressa.ui.activities;

public final class MainActivityHolder implements J5.b_2 {
	
	public MainActivityHolder(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final MainActivity activity;
}
