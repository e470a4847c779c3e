/*
 * No-argument factory that passes both a ProfileHistoryViewModel and a ProfileRepository to a
 * static builder. Selector 0 creates the filtered articles-history source, and any other value
 * creates the filtered magazines-history source.
 */
package com.tormevex.pressa.viewModels;

public final class ProfileHistoryRouter implements v7.a_2 {
    public final int selector;
    public final com.tormevex.pressa.repository.profile.ProfileRepository repository;
    /**
     * Passed along with the repository, unlike ProfileHistoryActionRouter, which builds its
     * sources from the repository alone.
     */
    public final ProfileHistoryViewModel viewModel;

    public ProfileHistoryRouter(ProfileHistoryViewModel profileHistoryViewModel, com.tormevex.pressa.repository.profile.ProfileRepository profileRepository, int selector) {
        this.selector = selector;
        this.viewModel = profileHistoryViewModel;
        this.repository = profileRepository;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProfileHistoryViewModel.createFilteredArticlesHistorySource(viewModel, repository);
            default:
                return ProfileHistoryViewModel.createFilteredMagazinesHistorySource(viewModel, repository);
        }
    }
}
