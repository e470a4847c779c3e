/*
 * Function0 adapter that exposes MainActivity actions as no-argument callbacks. The int given at
 * construction chooses the action.
 */
package com.tormevex.pressa.ui.activities;

import kotlin.jvm.functions.Function0;

public final class MainActivityActionLambda implements Function0 {
	
	public MainActivityActionLambda(MainActivity mainActivity, int useless) {
		type = useless;
		activity = mainActivity;
	}
	
	public final MainActivity activity;
	
	public final int type;


	@Override
	public final Object invoke() {
		// 0 calls openFaqScreen and 1 calls openOfflineScreen. Every other value runs
		// completeAppUpdate.
		switch(type) {
			case 0:
				return MainActivity.openFaqScreen(activity);
			case 1:
				return MainActivity.openOfflineScreen(activity);
			default:
				return MainActivity.completeAppUpdate(activity);
		}
	}
}
