/*
 * Function0 adapter that lets AuthorizationActivity hand out a finishing action as a callback. The
 * int chosen at construction decides which static activity method invoke calls.
 */
package com.tormevex.pressa.ui.activities;

import kotlin.jvm.functions.Function0;

public final class AuthorizationActionLambda implements Function0 {
	
	public AuthorizationActionLambda(AuthorizationActivity authorizationActivity, int useless) {
		type = useless;
		activity = authorizationActivity;
	}
	
	public final AuthorizationActivity activity;
	
	public final int type;

	@Override
	public final Object invoke() {
		// 0 calls finishOk and 1 calls finishWithFailure. Any other value, not just 2, falls to
		// finishCanceled.
		switch(type) {
			case 0:
				return AuthorizationActivity.finishOk(activity);
			case 1:
				return AuthorizationActivity.finishWithFailure(activity);
			default:
				return AuthorizationActivity.finishCanceled(activity);
		}
	}
}
