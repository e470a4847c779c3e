/*
 * No-argument factory holding only a ProfileRepository. Selector 0 builds the articles-history
 * source, and any other value builds the magazines-history source, with no view model involved.
 */
package com.tormevex.pressa.viewModels;

public final class ProfileHistoryActionRouter implements v7.a_2 {
    public final int selector;
    /**
     * This is the only input to either source builder.
     */
    public final com.tormevex.pressa.repository.profile.ProfileRepository repository;

    public ProfileHistoryActionRouter(com.tormevex.pressa.repository.profile.ProfileRepository profileRepository, int selector) {
        this.selector = selector;
        this.repository = profileRepository;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ProfileHistoryViewModel.createArticlesHistorySource(repository);
            default:
                return ProfileHistoryViewModel.createMagazinesHistorySource(repository);
        }
    }
}
