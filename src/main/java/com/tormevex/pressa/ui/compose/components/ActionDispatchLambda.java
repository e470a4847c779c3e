/*
 * Routes one incoming value to one of five static handlers chosen by the kind fixed at
 * construction, casting the value to the type that handler expects, so a value of another type
 * throws ClassCastException.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.Magazine;
import com.tormevex.pressa.data.remote.dto.ToggleActionBody;

public final class ActionDispatchLambda implements v7.c_2 {
    public final int kind;

    public ActionDispatchLambda(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                return CustomDialogsKt$ImagePickerDialogUI$2$1$1$1.applyScope((q0.b_2) value);
            case 1:
                return MagazineCoverKt.defaultToggleAction((ToggleActionBody) value);
            case 2:
                return MagazineCoverKt.defaultMagazineAction((Magazine) value);
            case 3:
                return TextFieldForExposedKt.emptyValueChange((String) value);
            // Every kind outside 0 to 3 lands here and unboxes the value, so it must be a non-null
            // Float; TrackSliderKt builds kind 4 as its no-op change callback.
            default:
                return TrackSliderKt.emptyFloatAction(((Float) value).floatValue());
        }
    }
}
