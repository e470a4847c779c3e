/*
 * View model that only holds a MediaController supplied from outside through setController.
 */
package com.tormevex.pressa.viewModels;

import androidx.media3.session.MediaController;

import com.tormevex.pressa.core.base.BaseViewModel;

public final class AudioViewModel extends BaseViewModel {
    public static final int $stable = 8;

    /**
     * Nothing in this class assigns it except setController, so getController returns null until
     * that is called.
     */
    private MediaController controller;

    public final MediaController getController() {
        return controller;
    }

    public final void setController(MediaController controller) {
        this.controller = controller;
    }
}
