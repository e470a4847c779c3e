/*
 * Packs many small no-argument actions over one captured c0_2 state into a single class, with mode
 * choosing which helper runs. The helpers read the state, toggle flags, dismiss the various
 * dialogs, toggle password fields, collapse a menu or set a tumbler side. Each call passes only
 * the state, and the helper's result is returned unchanged.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class ComposableSingletonsInvokeLambda implements v7.a_2 {
    public final int mode;
    public final c0_2 state;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return AudioPlayerKt$AudioPlayer$5$1.readState(this.state);
            case 1:
                return MiniPlayerKt$MiniPlayer$1$1.isPlaying(this.state);
            // Modes 3 to 12 all route to CustomDialogsKt helpers, each tied to a different dialog
            // or callback.
            case 2:
                return AudioPlayerKt.toggleFlag(this.state);
            case 3:
                return CustomDialogsKt.dismissErrorDialog(this.state);
            case 4:
                return CustomDialogsKt.dismissErrorCallback(this.state);
            case 5:
                return CustomDialogsKt.dismissUpdateNeededDialog(this.state);
            case 6:
                return CustomDialogsKt.dismissUpdateNeededCallback(this.state);
            case 7:
                return CustomDialogsKt.dismissNoInternetDialog(this.state);
            case 8:
                return CustomDialogsKt.dismissImagePickerDialog(this.state);
            case 9:
                return CustomDialogsKt.hideCustomDialog(this.state);
            case 10:
                return CustomDialogsKt.dismissCustomDialog(this.state);
            case 11:
                return CustomDialogsKt.dismissCustomDialogCallback(this.state);
            case 12:
                return CustomDialogsKt.dismissCustomDialogButton(this.state);
            case 13:
                return CustomPhoneTextFieldKt.toggleUnderlinedPasswordState(this.state);
            case 14:
                return CustomPhoneTextFieldKt.toggleSmsPasswordState(this.state);
            case 15:
                return SimpleExposedDropdownKt.collapseMenu(this.state);
            case 16:
                return TextTumblerKt.selectLeft(this.state);
            case 17:
                return TextTumblerKt.selectRight(this.state);
            case 18:
                return TumblerKt.setTrue(this.state);
            // Modes 0 to 18 each map to one helper. Mode 19 and any other value, negative ones
            // included, call TumblerKt.setFalse. Before adding a case, give the current default an
            // explicit number, or the new number will take over a mode that now reaches setFalse.
            default:
                return TumblerKt.setFalse(this.state);
        }
    }

    /**
     * The constructor is declared after invoke, and mode is stored as given without any range
     * check.
     */
    public ComposableSingletonsInvokeLambda(c0_2 mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }
}
