/*
 * Produces a boxed page count from MagazineReaderStates on each no-argument invoke and recomputes
 * it on every call, since nothing is cached. Variants 0 and 1 read the online page and spread
 * counts, while 2 and any other value read the offline ones.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader;

import com.tormevex.pressa.data.local.states.MagazineReaderStates;

public final class ReaderStateIntThunk implements v7.a_2 {
    public final int variant;
    public final MagazineReaderStates magazineReaderStates;

    public ReaderStateIntThunk(MagazineReaderStates magazineReaderStates, int variant) {
        this.variant = variant;
        this.magazineReaderStates = magazineReaderStates;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int result;
        int i = this.variant;
        MagazineReaderStates magazineReaderStates = this.magazineReaderStates;
        // Each branch assigns result exactly once, so the single boxing step at the end covers all
        // four paths.
        switch (i) {
            case 0:
                result = MagazineReaderKt.getPageCount(magazineReaderStates);
                break;
            case 1:
                result = MagazineReaderKt.getPageSpreadCount(magazineReaderStates);
                break;
            case 2:
                result = MagazineReaderKt.getOfflinePageCount(magazineReaderStates);
                break;
            default:
                result = MagazineReaderKt.getOfflinePageSpreadCount(magazineReaderStates);
                break;
        }
        // Integer.valueOf boxes the int because invoke must return an Object.
        return Integer.valueOf(result);
    }
}
