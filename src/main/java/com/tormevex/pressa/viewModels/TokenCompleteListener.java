/*
 * Completion listener for a Google Play services Task that passes the stored string, the
 * MainViewModel and the finished task to onTokenTask.
 */
package com.tormevex.pressa.viewModels;

import com.google.android.gms.tasks.Task;

public final class TokenCompleteListener implements G5.d_2 {
    public final String value;
    public final MainViewModel viewModel;

    public TokenCompleteListener(MainViewModel mainViewModel, String str) {
        this.value = str;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onComplete(Task task) {
        MainViewModel$sendNewToken$1.onTokenTask(value, viewModel, task);
    }
}
