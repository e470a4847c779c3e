/*
 * Supplies the shared composable lambda for TermsActivity and its body invokeContent. This mirrors
 * the policy variant but shows the terms screen in its TERMS mode after setting light system bars.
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

public final class ComposableSingletons$TermsActivityKt {
	
	private ComposableSingletons$TermsActivityKt() {

	}
	
	public static final ComposableSingletons$TermsActivityKt INSTANCE = new ComposableSingletons$TermsActivityKt();
	
	
	/**
	 * Created once when the class loads. getLambda$_1373892797$app_mtsRelease hands out this same
	 * object on every call.
	 */
	private static Function2 contentLambda = new d_2(new ModuleFunctionDispatcher(29),
			false, -1373892797);

	public static Unit invokeContent(Composer composer, int intInt) {
		// The flag is false only when the low two bits equal 2. A mask of 10 (binary 1010) gives
		// false with bit 0, while 11 gives true with bit 1.
		boolean localIntegerPair = (intInt & 3) != 2;
		intInt &= 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if(composerImpl.O(intInt, localIntegerPair)) {
			// Bars are set before the screen is composed, and TERMS is the only thing that
			// separates this body from the policy one.
			AppTheme.INSTANCE.getSystemUiController(composerImpl, 6).getSetLightBars().invoke();
			TermsScreenKt.TermsScreen(TermsCondition.TERMS, null, composerImpl, 6, 2);
		}
		else composerImpl.R();
		return Unit.INSTANCE;
	}

	public final Function2 getLambda$_1373892797$app_mtsRelease() {
		return contentLambda;
	}
}
