package com.lorsaro.flyingtrip;

import com.lorsaro.flyingtrip.billing.PaidAlipay;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Robolectric, with the server replacement (and Gson, whose objects it hands to tests) and the test's billing switch
 * kept outside the sandboxes: one server and one state for the JVM. The app's two payment helpers are instrumented so
 * that their PayTask.payV2 calls go through {@link PaidAlipay}.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver").doNotAcquirePackage("com.google.gson")
                .doNotAcquirePackage("com.lorsaro.flyingtrip.billing")
                .addInstrumentedPackage("com.lorsaro.flyingtrip.activity.Alipay")
                .addInstrumentedPackage("com.lorsaro.flyingtrip.charge.activity.ChargeAlipay").build();
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        Collection<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new PaidAlipay());
        return all;
    }
}
