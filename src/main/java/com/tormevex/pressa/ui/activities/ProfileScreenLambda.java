/*
 * Function0 adapter over an i_2 value that runs one of five authorization or back-navigation
 * actions, chosen by the int from construction. The first two are MainActivity methods and the
 * other three are ProfileMainScreenKt functions.
 */
package com.tormevex.pressa.ui.activities;

import com.tormevex.pressa.ui.compose.screens.profile.ProfileMainScreenKt;

import e.i_2;

import kotlin.jvm.functions.Function0;

public final class ProfileScreenLambda implements Function0 {
	
	public ProfileScreenLambda(i_2 launcher, int useless) {
		type = useless;
		owner = launcher;
	}
	
	public final i_2 owner;
	
	public final int type;

	@Override
	public final Object invoke() {
		// Values 0 to 3 map to fixed handlers, and every other value falls to
		// navigateBackFromProfile.
		switch(type) {
			case 0:
				return MainActivity.launchAuthorizationFromNavigation(owner);
			case 1:
				return MainActivity.launchAuthorization(owner);
			case 2:
				return ProfileMainScreenKt.navigateBackFromAuth(owner);
			case 3:
				return ProfileMainScreenKt.navigateBackFromLogin(owner);
			default:
				return ProfileMainScreenKt.navigateBackFromProfile(owner);
		}
	}
}
