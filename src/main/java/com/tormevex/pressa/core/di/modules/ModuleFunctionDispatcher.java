/*
 * Turns a two-argument call into a call of one provider chosen by a fixed index, so a single class
 * can back every definition. For indices 0–26 the arguments are cast to a Koin Scope and
 * ParametersHolder and handed to a network, repository or download worker provider, whose result
 * is returned as the dependency. For higher indices they are cast to a Compose Composer and an
 * Integer and passed to an activity's composable content instead. Instances differ only in their
 * index.
 */
package com.tormevex.pressa.core.di.modules;

import androidx.compose.runtime.Composer;

import com.tormevex.pressa.ui.activities.ComposableSingletons$MainActivityKt;
import com.tormevex.pressa.ui.activities.ComposableSingletons$PolicyActivityKt;
import com.tormevex.pressa.ui.activities.ComposableSingletons$TermsActivityKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Dispatches the module initialization logic based on the assigned `caseIndex` to provide
 * various components such as network interfaces, repositories, workers, and related dependencies,
 * as well as the activities' composable content.
 */
public final class ModuleFunctionDispatcher implements Function2<Object, Object, Object> {

    /**
     * Set once in the constructor, it fixes both the provider and the types that p1 and p2 must
     * have: 0–6 network, 7–25 repositories, 26 download worker, 27 main content, 28 policy
     * content, and any other value terms content.
     */
    public final int caseIndex;

    public ModuleFunctionDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts are unchecked, so an index paired with the wrong argument types throws
        // ClassCastException; for example, index 4 given a Composer as p1 fails at the Scope cast
        // before provideRetrofit runs.
        switch (caseIndex) {
            // Network module
            case 0:
                // Scope lets the provider resolve its own dependencies from Koin, and
                // ParametersHolder carries any parameters given where the dependency is requested.
                return NetworkModuleKt.provideErrorEventsBus((Scope) p1, (ParametersHolder) p2);
            case 1:
                return NetworkModuleKt.provideCoilNetwork((Scope) p1, (ParametersHolder) p2);
            case 2:
                return NetworkModuleKt.provideOkHttpClient((Scope) p1, (ParametersHolder) p2);
            case 3:
                return NetworkModuleKt.provideConfigurator((Scope) p1, (ParametersHolder) p2);
            case 4:
                return NetworkModuleKt.provideRetrofit((Scope) p1, (ParametersHolder) p2);
            case 5:
                return NetworkModuleKt.provideApiInterface((Scope) p1, (ParametersHolder) p2);
            case 6:
                return NetworkModuleKt.provideStorageInterface((Scope) p1, (ParametersHolder) p2);

            // Repositories module
            case 7:
                return RepositoriesModuleKt.provideArticlesRepository((Scope) p1, (ParametersHolder) p2);
            case 8:
                return RepositoriesModuleKt.provideArticleReaderRepository((Scope) p1, (ParametersHolder) p2);
            case 9:
                return RepositoriesModuleKt.provideAuthRepository((Scope) p1, (ParametersHolder) p2);
            case 10:
                return RepositoriesModuleKt.provideBookDetailsRepository((Scope) p1, (ParametersHolder) p2);
            case 11:
                return RepositoriesModuleKt.provideFileRepository((Scope) p1, (ParametersHolder) p2);
            case 12:
                return RepositoriesModuleKt.provideFaqTermsRepository((Scope) p1, (ParametersHolder) p2);
            case 13:
                return RepositoriesModuleKt.provideHomeRepository((Scope) p1, (ParametersHolder) p2);
            case 14:
                return RepositoriesModuleKt.provideMainRepository((Scope) p1, (ParametersHolder) p2);
            case 15:
                return RepositoriesModuleKt.provideMagazineListRepository((Scope) p1, (ParametersHolder) p2);
            case 16:
                return RepositoriesModuleKt.provideMagazineDetailsRepository((Scope) p1, (ParametersHolder) p2);
            case 17:
                return RepositoriesModuleKt.provideNewsReaderRepository((Scope) p1, (ParametersHolder) p2);
            case 18:
                return RepositoriesModuleKt.provideNewsRepository((Scope) p1, (ParametersHolder) p2);
            case 19:
                return RepositoriesModuleKt.provideNotificationRepository((Scope) p1, (ParametersHolder) p2);
            case 20:
                return RepositoriesModuleKt.providePlayerRepository((Scope) p1, (ParametersHolder) p2);
            case 21:
                return RepositoriesModuleKt.provideProfileRepository((Scope) p1, (ParametersHolder) p2);
            case 22:
                return RepositoriesModuleKt.provideReaderRepository((Scope) p1, (ParametersHolder) p2);
            case 23:
                return RepositoriesModuleKt.provideSearchRepository((Scope) p1, (ParametersHolder) p2);
            case 24:
                return RepositoriesModuleKt.provideBooksRepository((Scope) p1, (ParametersHolder) p2);
            case 25:
                return RepositoriesModuleKt.provideLanguageRepository((Scope) p1, (ParametersHolder) p2);

            // Work module
            case 26:
                return WorkModuleKt.provideDownloadWorker((Scope) p1, (ParametersHolder) p2);

            // ComposableSingletons
            case 27:
                // The composable result comes back through the same Object path as the Koin
                // providers, so the caller must know which kind of index it holds.
                return ComposableSingletons$MainActivityKt.content(
                        (Composer) p1,
                        (Integer) p2
                );
            case 28:
                return ComposableSingletons$PolicyActivityKt.content(
                        (Composer) p1,
                        (Integer) p2
                );
            // Catches every unmatched index, negatives and values past 28 included, so an unknown
            // index renders terms content here instead of throwing.
            default:
                return ComposableSingletons$TermsActivityKt.content(
                        (Composer) p1,
                        (Integer) p2
                );
        }
    }

}
