/*
 * Function2 adapter exposing TermsActivity's content and toolbar composables as callbacks. Each
 * takes a Composer and an int unboxed from the second argument.
 */
package com.tormevex.pressa.ui.activities;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TermsActivityLambda implements Function2 {
	
	public TermsActivityLambda(TermsActivity termsActivity, int useless) {
		type = useless;
		activity = termsActivity;
	}
	
	public final TermsActivity activity;

	public final int type;
	
	@Override
	public final Object invoke(Object comp, Object changed) {
		Composer composer;
		int bit;
		// Here 0 renders the content and any other value renders the toolbar, the reverse of
		// PolicyActivityLambda. The same type number therefore picks different bodies in the two
		// classes.
		switch(type) {
			case 0:
				composer = (Composer) comp;
				bit = ((Integer) changed).intValue();
				TermsActivity termsActivity = activity;
				return TermsActivity.renderContent(termsActivity, composer, bit);
			default:
				composer = (Composer) comp;
				bit = ((Integer) changed).intValue();
				termsActivity = activity;
				return TermsActivity.renderToolbar(termsActivity, composer, bit);
		}
	}
}
