/*
 * Holds one shared composable lambda for MainActivity, created when the class loads. It also holds
 * the static body invokeContent, which takes a Composer and an int mask and returns Unit.
 */
package com.tormevex.pressa.ui.activities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.tormevex.pressa.core.di.modules.ModuleFunctionDispatcher;

import g0.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MainActivityKt {
	
	private ComposableSingletons$MainActivityKt() {

	}
	
	public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
	
	
	/**
	 * Built once per class load and returned by the getter, so every caller shares the same
	 * instance.
	 */
	private static Function2 contentLambda = new d_2(new ModuleFunctionDispatcher(27),
			false, 1745499697);

	public static Unit invokeContent(Composer composer, int intInt) {
		// Two values come from the mask's low bits. For 6 (binary 110) the low pair is 2, so the
		// flag is false and bit 0 is 0. For 7 the pair is 3, so the flag is true and the bit is 1.
		boolean localIntegerPair = (intInt & 3) != 2;
		intInt &= 1;
		ComposerImpl context = (ComposerImpl) composer;
		if(context.O(intInt, localIntegerPair));
		else context.R();
		// Neither branch emits any content of its own, so the method returns Unit after the
		// composer call.
		return Unit.INSTANCE;
	}

	public final Function2 getLambda$1745499697$app_mtsRelease() {
		return contentLambda;
	}
}
