package com.lorsaro.flyingtrip.billing;

import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * Test only: lets a test make the Alipay client answer paid (9000) and the billing side tell the server so. The app's
 * calls of PayTask.payV2 come here (AppRunner); unless a test set {@link #paid}, the real client answers (unpaid here).
 * Robolectric can't shadow PayTask itself: its bytecode can't be instrumented. Kept outside the sandboxes.
 */
public final class PaidAlipay extends Interceptor {

    public static volatile boolean paid;

    public PaidAlipay() {
        super(new MethodRef("com.alipay.sdk.app.PayTask", "payV2"));
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> payV2(Object task, String orderInfo, boolean showLoading) throws Exception {
        if (!paid) {
            return (Map<String, String>) task.getClass().getMethod("payV2", String.class, boolean.class).invoke(task, orderInfo, showLoading);
        }
        StubServer.paid(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        result.put("memo", "");
        return result;
    }

    @Override
    public Function<Object, Object> handle(MethodSignature signature) {
        return (cls, task, params) -> {
            try {
                return payV2(task, (String) params[0], (Boolean) params[1]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
    }

    @Override
    public MethodHandle getMethodHandle(String methodName, MethodType type) throws NoSuchMethodException, IllegalAccessException {
        return MethodHandles.lookup().findStatic(PaidAlipay.class, "payV2",
                MethodType.methodType(Map.class, Object.class, String.class, boolean.class)).asType(type);
    }
}
