/*
 * One Function2 class serves three composable bodies, and the constructor used fixes type. The
 * MainActivity form sets 0 for the bottom navigation graph, while the two r_2 forms set 1 for the
 * error dialog and 2 for the custom dialog. Arguments sit in seven untyped Object fields whose
 * meaning depends on type. invoke casts them back and delegates, passing on the Composer and the
 * unboxed int it receives.
 */
package com.tormevex.pressa.ui.activities;

import androidx.compose.runtime.Composer;

import Y.c0_2;

import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection;
import com.tormevex.pressa.ui.compose.components.CustomDialogsKt;

import e.i_2;

import java.util.List;

import k0.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainActivityContentLambda implements Function2 {
	
	public MainActivityContentLambda(MainActivity mainActivity, List list, c0_2 stateOne, CollapsingAppBarNestedScrollConnection connection,
			i_2 aI2, c0_2 stateTwo, c0_2 stateThree) {
		type = 0;
		activity = mainActivity;
		this.list = list;
		this.stateOne = stateOne;
		this.connection = connection;
		launcher = aI2;
		this.stateTwo = stateTwo;
		this.stateThree = stateThree;
	}
	
	/**
	 * Type 2 stores its arguments out of order. The c0_2 goes to stateOne, usage to list and the
	 * two callbacks to stateTwo and stateThree. The last two strings go to connection and
	 * launcher, which is exactly the order the default branch of invoke reads them back.
	 */
	public MainActivityContentLambda(r_2 localModifier, c0_2 index, String usage, Function0 itemContent, Function0 label,
			String list, String stateOne) {
		type = 2;
		activity = localModifier;
		this.stateOne = index;
		this.list = usage;
		stateTwo = itemContent;
		stateThree = label;
		connection = list;
		launcher = stateOne;
	}
	
	/**
	 * Type 1 stores its arguments by position. The three strings go to list, stateOne and
	 * stateTwo, the two callbacks to stateThree and connection, and the final string to launcher,
	 * matching the cast order in case 1.
	 */
	public MainActivityContentLambda(r_2 localModifier, String index, String usage, String itemKey, Function0 contentType,
			Function0 connection, String launcher) {
		type = 1;
		activity = localModifier;
		list = index;
		stateOne = usage;
		stateTwo = itemKey;
		stateThree = contentType;
		this.connection = connection;
		this.launcher = launcher;
	}
	
	public final Object activity;
	
	public final Object connection;
	
	public final Object launcher;
	
	public final Object list;
	
	public final Object stateOne;
	
	public final Object stateThree;
	
	public final Object stateTwo;
	
	public final int type;

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		// Each branch's casts rely on how the constructor that set type filled the fields.
		// Changing an assignment without updating the matching branch would throw
		// ClassCastException at render time.
		switch(type) {
			case 0:
				MainActivity mainActivity = (MainActivity) activity;
				return MainActivity.renderBottomNavGraph(mainActivity, (List) list, (c0_2) stateOne, (CollapsingAppBarNestedScrollConnection) connection,
						(i_2) launcher, (c0_2) stateTwo, (c0_2) stateThree, (Composer) arg1, ((Integer) arg2).intValue());
			case 1:
				r_2 modifier = (r_2) activity;
				return CustomDialogsKt.errorDialogContent(modifier, (String) list, (String) stateOne, (String) stateTwo, (Function0) stateThree,
						(Function0) connection, (String) launcher, (Composer) arg1, ((Integer) arg2).intValue());
			default:
				return CustomDialogsKt.customDialogContent((r_2) activity, (c0_2) stateOne, (String) list,
						(Function0) stateTwo, (Function0) stateThree, (String) connection, (String) launcher,
						(Composer) arg1, ((Integer) arg2).intValue());
		}
	}
}
