/*
 * Dispatches invoke to one of two Helpers routines, picked by kind: 0 casts the argument to H_2
 * and calls registerKeyboardVisibilityListener with the stored view and state, and any other kind
 * casts it to t_2 and calls updateVisibilityOnLayout. An argument of the wrong type for its kind
 * makes the cast throw ClassCastException.
 */
package com.tormevex.pressa.common.utils;

import H0.t_2;

import Y.H_2;
import Y.c0_2;

import android.view.View;

import v7.c_2;

public final class HelperDispatchCallback implements c_2 {
  public final int kind;
  public final View view;
  public final c0_2 state;

  public HelperDispatchCallback(View view, c0_2 state, int kind) {
    this.kind = kind;
    this.view = view;
    this.state = state;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (this.kind){
      case 0:
        c0_2 state = this.state;
        H_2 scope = (H_2) argument;
        return Helpers.registerKeyboardVisibilityListener(this.view, state, scope);

      default:
        c0_2 state1 = this.state;
        t_2 coordinates = (t_2)argument;
        return Helpers.updateVisibilityOnLayout(this.view, state1, coordinates);
    }
  }
}
