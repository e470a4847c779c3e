/*
 * Maps an int kind, fixed at construction, to one of thirty functions spread over several
 * ComposableSingletons classes, so that one Function2 class can stand for each of them. invoke
 * casts its first argument to Composer, unboxes its second as an int, passes both on unchanged,
 * and returns whatever the chosen function returns. Kinds 0 to 28 each name one function, and
 * every other value, negatives included, reaches magazineCoverSpacerSeven.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.Composer;

import v7.Function2;

public final /* synthetic */ class ComposableSingletonsFunction2 implements Function2 {
    /**
     * Set once in the constructor. Because the field is final, an instance calls the same target
     * on every invoke.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ ComposableSingletonsFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The numbering groups the kinds by owning class: 0 is ArticleCoverBig, 1 to 3
        // ArticleCoverSmall, 4 to 6 AudioPlayer, 7 and 8 BookCover, 9 to 11 CustomDialogs, 12 and
        // 13 CustomPhoneTextField, 14 to 21 IssueCover, and 22 to 28 MagazineCover. Renumbering a
        // case changes the target for every creator that passes that number.
        switch (this.kind) {
            case 0:
                // Every branch casts the same way. A non-Composer first argument throws
                // ClassCastException, and a null second argument throws NullPointerException on
                // intValue.
                return ComposableSingletons$ArticleCoverBigKt.bigCoverPreview((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$ArticleCoverSmallKt.smallCoverPreview((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$ArticleCoverSmallKt.smallCoverPreviewSecond((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$ArticleCoverSmallKt.smallCoverPreviewThird((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$AudioPlayerKt.loadBookIcon((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$AudioPlayerKt.rewindBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$AudioPlayerKt.rewindForwardIcon((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$BookCoverKt.bookCoverPreview((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$BookCoverKt.bookCoverSpacerAlt((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$CustomDialogsKt.closeIcon((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$CustomDialogsKt.cameraIcon((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$CustomDialogsKt.galleryIcon((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                // Kind 12 calls the Alt variant and kind 13 the plain one, so the Alt function has
                // the lower number.
                return ComposableSingletons$CustomPhoneTextFieldKt.phonePrefixFieldAlt((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$CustomPhoneTextFieldKt.phonePrefixField((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$IssueCoverKt.issueCoverSpacer((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$IssueCoverKt.simpleLoaderPreview((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$IssueCoverKt.loaderDialog((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$IssueCoverKt.downloadedIcon((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$IssueCoverKt.dialogHostPreview((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$IssueCoverKt.downloadIcon((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$IssueCoverKt.issueCoverPreview((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$IssueCoverKt.deleteFavoriteIcon((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$MagazineCoverKt.magazineCoverPreview((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$MagazineCoverKt.moreVertIcon((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$MagazineCoverKt.magazineCoverSpacerTwo((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$MagazineCoverKt.magazineCoverSpacerThree((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$MagazineCoverKt.magazineCoverSpacerFour((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$MagazineCoverKt.magazineCoverSpacerFive((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$MagazineCoverKt.favoriteIconButton((Composer) obj, ((Integer) obj2).intValue());
        }
        // Reached for any kind outside 0 to 28, for example 29 or -1, because no case returns for
        // them. It takes the place of a default label.
        return ComposableSingletons$MagazineCoverKt.magazineCoverSpacerSeven((Composer) obj, ((Integer) obj2).intValue());
    }
}
