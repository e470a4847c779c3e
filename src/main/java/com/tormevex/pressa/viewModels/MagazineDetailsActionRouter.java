/*
 * No-argument factory that binds a MagazineDetailsViewModel to one magazine id. invoke passes both
 * to a static builder: selector 0 creates the issues source, and any other value creates the
 * magazine source.
 */
package com.tormevex.pressa.viewModels;

public final class MagazineDetailsActionRouter implements v7.a_2 {
    /**
     * Fixed at construction, so every source this router builds is for the same magazine.
     */
    public final int magazineId;
    public final int selector;
    public final com.tormevex.pressa.viewModels.MagazineDetailsViewModel viewModel;

    public MagazineDetailsActionRouter(com.tormevex.pressa.viewModels.MagazineDetailsViewModel magazineDetailsViewModel, int magazineId, int selector) {
        this.selector = selector;
        this.viewModel = magazineDetailsViewModel;
        this.magazineId = magazineId;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return MagazineDetailsViewModel.createIssuesSource(viewModel, magazineId);
            default:
                return MagazineDetailsViewModel.createMagazineSource(viewModel, magazineId);
        }
    }
}
