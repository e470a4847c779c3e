/*
 * Function2 adapter taking a Compose Composer and an int, so AuthorizationActivity can pass its
 * composable bodies as callbacks. The type field picks which body runs.
 */
package com.tormevex.pressa.ui.activities;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AuthorizationContentLambda implements Function2 {
	
	public AuthorizationContentLambda(AuthorizationActivity authorizationActivity, int useless) {
		type = useless;
		activity = authorizationActivity;
	}

	public final AuthorizationActivity activity;
	
	public final int type;

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		// Only 0 selects composeContent. Every other value, including 1, reaches the default and
		// renders authorizationContent. Both paths unbox arg2, so a null or non-Integer second
		// argument throws.
		switch(type) {
			default:
				return AuthorizationActivity.authorizationContent(activity, (Composer) arg1, ((Integer) arg2).intValue());
			case 0:
				AuthorizationActivity authorizationActivity = activity;
				return AuthorizationActivity.composeContent(authorizationActivity, (Composer) arg1, ((Integer) arg2).intValue());
		}
	}
}
