package com.tormevex.pressa

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Every Robolectric test runs the real App, whose onCreate starts Koin; the next test's App can
 * start it again only once this one has stopped it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopApp() = stopKoin()
}
