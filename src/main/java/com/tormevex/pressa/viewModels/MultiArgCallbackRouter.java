/*
 * One-argument callback that carries two extra untyped values, so a handler that needs three
 * inputs can be passed where only one argument is supplied. The selector decides how first and
 * second are cast, and each case reads them in its own order.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.remote.dto.BaseResponse;
import com.tormevex.pressa.data.remote.dto.MagazinePages;
import com.tormevex.pressa.data.remote.dto.News;
import com.tormevex.pressa.data.remote.dto.ToggleActionBody;

import java.util.List;

public final class MultiArgCallbackRouter implements v7.c_2 {
    public final Object first;
    public final Object second;
    public final int selector;

    public MultiArgCallbackRouter(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any selector other than 0 or 1 reverses the order: first is the String and second the
        // NewsReaderViewModel, whereas cases 0 and 1 put the view model first.
        switch (selector) {
            case 0:
                return HomeViewModel$toggleFavorite$1.applyFavoriteUpdate((HomeViewModel) first, (ToggleActionBody) second, (BaseResponse) obj);
            case 1:
                return MagazineReaderViewModel$loadArticles$1.publishPages((MagazineReaderViewModel) first, (MagazinePages) second, (List) obj);
            default:
                return NewsReaderViewModel$loadNewsData$1.buildSuccessState((String) first, (NewsReaderViewModel) second, (News) obj);
        }
    }
}
