/*
 * Wraps one badge update as a Runnable: the index given at construction picks which
 * NotificationBadge badger gets the intent when run is called. Indexes 0 to 4 map to the Adw,
 * Apex, Asus, Default and Sony badgers; any other value, negative ones included, falls to the
 * Xiaomi badger.
 */
package com.tormevex.pressa.common.utils;

import android.content.Intent;

public final class BadgeRunnable
implements Runnable {
    public final int badgerIndex;
    public final Intent intent;

    public BadgeRunnable(int badgerIndex, Intent intent) {
        this.badgerIndex = badgerIndex;
        this.intent = intent;
    }

    @Override
    public final void run() {
        switch (this.badgerIndex) {
            case 0: {
                NotificationBadge.AdwHomeBadger.applyBadgeIntent(intent);
                break;
            }
            case 2: {
                NotificationBadge.AsusHomeBadger.applyBadgeIntent(intent);
                break;
            }
            case 1: {
                NotificationBadge.ApexHomeBadger.applyBadgeIntent(intent);
                break;
            }
            case 3: {
                NotificationBadge.DefaultBadger.applyBadgeIntent(intent);
                break;
            }
            case 4: {
                NotificationBadge.SonyHomeBadger.applyBadgeIntent(intent);
                break;
            }
            default: {
                NotificationBadge.XiaomiHomeBadger.applyBadgeIntent(intent);
            }
        }
    }
}
