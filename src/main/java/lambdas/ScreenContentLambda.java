/*
 * Four-argument callback storing three untyped captures and a variant. Variant 0 treats them as
 * the u3.c_2, navigation controller and c0_2 state for articlesPageContent. Any other variant
 * treats them as the String, v7.c_2 and List for categoryRowItem.
 */
package lambdas;

import G.l_2;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.ui.compose.components.CategoryRowKt;
import com.tormevex.pressa.ui.compose.screens.articleList.ArticlesListScreenKt;

import java.util.List;

import p3.C_2;

public final class ScreenContentLambda implements v7.g_2 {
    public final int variant;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    public ScreenContentLambda(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    @Override // v7.g_2
    public final Object invoke(Object receiver, Object index, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return ArticlesListScreenKt.articlesPageContent((u3.c_2) this.firstCapture, (C_2) this.secondCapture, (c0_2) this.thirdCapture, (l_2) receiver, (Integer) index, (m_2) composer, ((Integer) changed).intValue());
            default:
                return CategoryRowKt.categoryRowItem((String) this.firstCapture, (v7.c_2) this.secondCapture, (List) this.thirdCapture, (F.d_2) receiver, (Integer) index, (m_2) composer, ((Integer) changed).intValue());
        }
    }
}
