/*
 * Function0 adapter binding a MainActivity and a label string. The order of the constructor
 * arguments, not a flag, decides which activity method invoke calls.
 */
package com.tormevex.pressa.ui.activities;

import kotlin.jvm.functions.Function0;

public final class MainActivityLabelLambda implements Function0 {
	
	/**
	 * Activity-first order sets type 1, so invoke passes the label to openLabel.
	 */
	public MainActivityLabelLambda(MainActivity mainActivity, String useless) {
		type = 1;
		activity = mainActivity;
		label = useless;
	}
	
	public final MainActivity activity;
	
	/**
	 * String-first order sets type 0, so invoke passes the same label to selectLabel instead.
	 */
	public MainActivityLabelLambda(String dependency, MainActivity mainActivity) {
		type = 0;
		label = dependency;
		activity = mainActivity;
	}
	
	
	public final String label;
	
	public final int type;

	@Override
	public final Object invoke() {
		switch(type) {
			case 0: {
				String string = label;
				return MainActivity.selectLabel(activity, string);
			}
			default:
				return MainActivity.openLabel(activity, label);
		}
	}
}
