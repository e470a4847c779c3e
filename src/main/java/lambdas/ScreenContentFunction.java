/*
 * Two-argument callback that stores two Object captures and two ints. On invoke it casts the
 * captures to the types that one of seven recompose functions expects, then calls that function
 * with the composer and change flags. Most variants pass firstObject, secondObject, firstInt,
 * secondInt in that order. The filter-card variant instead passes firstInt first, then the list
 * and the v7.c_2, then secondInt. The first constructor fixes that variant, while the second takes
 * the variant explicitly.
 */
package lambdas;

import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection;
import com.tormevex.pressa.ui.compose.components.FilterCardKt;
import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;
import com.tormevex.pressa.ui.compose.screens.home.ThematicContentKt;
import com.tormevex.pressa.ui.compose.screens.newsList.NewsListScreenKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileInterestsKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileMainScreenKt;
import com.tormevex.pressa.ui.compose.screens.terms.TermsCondition;
import com.tormevex.pressa.ui.compose.screens.terms.TermsScreenKt;
import com.tormevex.pressa.viewModels.ArticlesListViewModel;
import com.tormevex.pressa.viewModels.NewsListViewModel;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;
import com.tormevex.pressa.viewModels.ProfileInterestsViewModel;
import com.tormevex.pressa.viewModels.TermsViewModel;

import java.util.List;

import k0.r_2;

public final class ScreenContentFunction implements v7.e_2 {
    /**
     * Decides both the target and how firstObject and secondObject are cast. A mismatch throws
     * ClassCastException at invoke, not at construction.
     */
    public final int variant;
    public final Object firstObject;
    public final int firstInt;
    public final int secondInt;
    public final Object secondObject;

    /**
     * Sets variant to 2, so this form always reaches recomposeFilterCard. Its parameter order is
     * int, int, list, callback, unlike the other constructor.
     */
    public ScreenContentFunction(int firstInt, int secondInt, List firstObject, v7.c_2 secondObject) {
        this.variant = 2;
        this.firstInt = firstInt;
        this.firstObject = firstObject;
        this.secondObject = secondObject;
        this.secondInt = secondInt;
    }

    /**
     * General form. With variant 2 the objects must be a List and a v7.c_2, matching what the
     * other constructor enforces by type.
     */
    public ScreenContentFunction(Object first, Object second, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstObject = first;
        this.secondObject = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // v7.e_2
    public final Object invoke(Object composer, Object changed) {
        // Example: variant 4 casts firstObject to ProfileInterestsViewModel and secondObject to
        // CoilNetwork. Handing it the captures meant for variant 5 would fail on the first cast.
        switch (this.variant) {
            case 0:
                return ArticlesListScreenKt.recomposeArticlesListContent((CollapsingAppBarNestedScrollConnection) this.firstObject, (ArticlesListViewModel) this.secondObject, this.firstInt, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
            case 1:
                return NewsListScreenKt.recomposeNewsListContent((CollapsingAppBarNestedScrollConnection) this.firstObject, (NewsListViewModel) this.secondObject, this.firstInt, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
            case 2:
                // The only case that reorders the ints, putting firstInt before the objects.
                return FilterCardKt.recomposeFilterCard(this.firstInt, (List) this.firstObject, (v7.c_2) this.secondObject, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
            case 3:
                return ThematicContentKt.recomposeThematicContent((r_2) this.firstObject, (v7.c_2) this.secondObject, this.firstInt, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
            case 4:
                return ProfileInterestsKt.recomposeProfileInterests((ProfileInterestsViewModel) this.firstObject, (CoilNetwork) this.secondObject, this.firstInt, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
            case 5:
                return ProfileMainScreenKt.recomposeProfileMainScreen((CollapsingAppBarNestedScrollConnection) this.firstObject, (ProfileDetailsViewModel) this.secondObject, this.firstInt, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
            // 6 and any unlisted value reach recomposeTermsScreen, which needs a TermsCondition
            // and a TermsViewModel.
            default:
                return TermsScreenKt.recomposeTermsScreen((TermsCondition) this.firstObject, (TermsViewModel) this.secondObject, this.firstInt, this.secondInt, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
