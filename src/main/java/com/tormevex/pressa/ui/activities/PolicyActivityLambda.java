/*
 * Function2 adapter letting PolicyActivity pass its toolbar and content composables as callbacks.
 * Each callback receives the Composer and the int unboxed from the second argument.
 */
package com.tormevex.pressa.ui.activities;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PolicyActivityLambda implements Function2 {
	
	public PolicyActivityLambda(PolicyActivity policyActivity, int useless) {
		type = useless;
		activity = policyActivity;
	}
	
	public final PolicyActivity activity;
	
	public final int type;

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Composer composer;
		int var;
		// 0 renders the toolbar. Any other value renders the content, so the content case does not
		// have to be 1.
		switch(type) {
			case 0:
				composer = (Composer) arg1;
				var = ((Integer) arg2).intValue();
				PolicyActivity policyActivity = activity;
				return PolicyActivity.renderToolbar(policyActivity, composer, var);
			default:
				composer = (Composer) arg1;
				var = ((Integer) arg2).intValue();
				policyActivity = activity;
				return PolicyActivity.renderContent(policyActivity, composer, var);
		}
	}
}
