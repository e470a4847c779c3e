/*
 * Adapts a FWheelPickerContentScope to the wrapper scope: state is read from the wrapped scope on
 * each access, and content rendering passes the index to it.
 */
package com.sd.lib.compose.wheel_picker

import androidx.compose.runtime.Composable

private class FWheelPickerContentWrapperScopeImpl(
  private val contentScope: FWheelPickerContentScope,
) : FWheelPickerContentWrapperScope {
  override val state: FWheelPickerState
    get() = contentScope.state

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var content: @Composable FWheelPickerContentScope.(Int) -> Unit

  @Composable
  override fun content(index: Int) {
    contentScope.content(index)
  }
}
