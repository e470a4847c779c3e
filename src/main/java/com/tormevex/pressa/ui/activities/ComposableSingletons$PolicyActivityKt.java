/*
 * Supplies the shared composable lambda for PolicyActivity and its body invokeContent. When the
 * composer's check on the mask passes, the body switches the system bars to light and then shows
 * the terms screen in its POLICY mode.
 */
package com.tormevex.pressa.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.tormevex.pressa.core.di.modules.ModuleFunctionDispatcher;

import com.tormevex.pressa.ui.compose.screens.terms.TermsCondition;
import com.tormevex.pressa.ui.compose.screens.terms.TermsScreenKt;
import com.tormevex.pressa.ui.theme.AppTheme;

import g0.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$PolicyActivityKt {
	
	private ComposableSingletons$PolicyActivityKt() {

	}
	
	public static final ComposableSingletons$PolicyActivityKt INSTANCE = new ComposableSingletons$PolicyActivityKt();
	
	
	/**
	 * Created once at class load, and the getter returns this same instance every time.
	 */
	private static Function2 contentLambda = new d_2(new ModuleFunctionDispatcher(28),
			false, 2070451513);

	public static Unit invokeContent(Composer composer, int intInt) {
		// For a mask of 3 (binary 11) the low pair is 3, giving a true flag with bit 1. For a mask
		// of 2 the flag is false and the bit is 0, and these two values are what the composer
		// check receives.
		boolean localIntegerPair = (intInt & 3) != 2;
		intInt &= 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if(composerImpl.O(intInt, localIntegerPair)) {
			// The light bars are applied before TermsScreen is emitted, so the screen draws under
			// the new bar style. The constants 6 and 2 are passed to the calls as given.
			AppTheme.INSTANCE.getSystemUiController(composerImpl, 6).getSetLightBars().invoke();
			TermsScreenKt.TermsScreen(TermsCondition.POLICY, null, composerImpl, 6, 2);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	public final Function2 getLambda$2070451513$app_mtsRelease() {
		return contentLambda;
	}
}
