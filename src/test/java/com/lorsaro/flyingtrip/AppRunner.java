package com.lorsaro.flyingtrip;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.MutableClass;
import org.objectweb.asm.tree.MethodNode;

/**
 * Robolectric, with the server replacement (and Gson, whose objects it hands to tests) kept outside the sandboxes:
 * one server and one state for the JVM.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector().bind(ClassInstrumentor.class, new LibraryConstructors()).build());
    }

    /**
     * Robolectric splits a shadowed class's constructor at its super() call; the Alipay client's obfuscated PayTask
     * keeps values on the stack across that call, so (for PaidPayTask) its constructors stay whole and only get the
     * shadow's set-up call, as Robolectric does for Jacoco-instrumented constructors.
     */
    static final class LibraryConstructors extends ClassInstrumentor {
        @Override
        protected void instrumentConstructor(MutableClass mutableClass, MethodNode method) {
            if (mutableClass.getName().startsWith("com.alipay.")) {
                addCallToRoboInit(mutableClass, method);
            } else {
                super.instrumentConstructor(mutableClass, method);
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").doNotAcquirePackage("com.google.gson").build();
    }
}
