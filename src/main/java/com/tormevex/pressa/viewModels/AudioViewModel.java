package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.core.base.BaseViewModel;

public final class AudioViewModel extends BaseViewModel {
    public static final int $stable = 8;

    /**
     * Starts null and stays null until setController is called.
     */
    private n3.w_2 controller;

    public final n3.w_2 getController() {
        return controller;
    }

    public final void setController(n3.w_2 controller) {
        this.controller = controller;
    }
}
