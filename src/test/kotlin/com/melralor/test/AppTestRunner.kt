package com.melralor.test

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric with a sandbox of its own for each test: the app keeps its state in Kotlin objects
 * (boot state, router, controller pool), so each test starts the app in a fresh class loader, as a
 * new process would.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquireClass("sandbox.of.${method.declaringClass.name}.${method.name}")
            .build()
}
