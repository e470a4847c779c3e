/*
 * Function1 adapter through which MainActivity receives single-value results. The int given at
 * construction picks both the static handler that gets the argument and the class it is cast to.
 */
package com.tormevex.pressa.ui.activities;

import c4.F_2;

import H5.a_2;

import p3.G_2;

import kotlin.jvm.functions.Function1;

public final class MainActivityResultLambda implements Function1 {
	
	public MainActivityResultLambda(MainActivity mainActivity, int useless) {
		type = useless;
		activity = mainActivity;
	}
	
	public final MainActivity activity;
	
	public final int type;

	@Override
	public final Object invoke(Object var) {
		// Types 0 and 1, and any value outside 0 to 4, cast to G_2 and go to the navigation
		// handlers. Type 2 unboxes an Integer for handleSavedContentResult, 3 passes an F_2 to
		// onDownloadWorkChanged and 4 passes an a_2 to onUpdateResumeState. An argument of the
		// wrong class throws ClassCastException.
		switch(type) {
			case 0:
				G_2 savedStateRestore = (G_2) var;
				MainActivity current = activity;
				return MainActivity.fixMainScreenNavigation(current, savedStateRestore);
			case 1:
				G_2 nco = (G_2) var;
				MainActivity ref;
				ref = this.activity;
				return MainActivity.fixMainScreenNavigationFromResult(ref, nco);
			case 2:
			    int index = ((Integer) var).intValue();
			    MainActivity main = activity;
			    return MainActivity.handleSavedContentResult(main, index);
			case 3:
			    F_2 result = (F_2) var;
			    MainActivity target = activity;
			    return MainActivity.onDownloadWorkChanged(target, result);
			case 4:
			    a_2 resumeState = (a_2) var;
			    MainActivity owner = activity;
			    return MainActivity.onUpdateResumeState(owner, resumeState);
			default:
			    G_2 savedStateRestoreOptions = (G_2) var;
			    MainActivity mainActivityInstance = activity;
			    return MainActivity.navigateToProfileFixed(mainActivityInstance, savedStateRestoreOptions);
		}
	}
}
