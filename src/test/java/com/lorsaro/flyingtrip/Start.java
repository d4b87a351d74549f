package com.lorsaro.flyingtrip;

import com.lorsaro.flyingtrip.activity.UserLogInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.UserApi;

/**
 * The start (README): the server replacement, then the app's launcher on Robolectric, its host here. Prints what
 * the screen shows and writes target/start/0.png; then runs the steps given in -Dsteps, one screen and PNG each:
 * "type ID TEXT" ($sms: the last SMS code sent), "click ID", "tap TEXT" (what shows that text), "back", "wait TEXT".
 * The device stands at -Dlocation=lat,lng (default: Shenyang).
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.start();
        String[] at = System.getProperty("location", "41.8057,123.4315").split(",");
        AppCase.setLocation(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        Host host = new Host(UserLogInActivity.class);
        show(host, 0, "start");
        int n = 0;
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split("\\s+", 2);
            if (w[0].isEmpty()) {
                continue;
            }
            String arg = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "type":
                    String[] t = arg.split("\\s+", 2);
                    String text = t.length > 1 ? t[1] : "";
                    List<String> codes = new ArrayList<>(UserApi.smsCodes.values());
                    host.type(t[0], text.replace("$sms", codes.isEmpty() ? "" : codes.get(codes.size() - 1)));
                    break;
                case "click":
                    host.click(arg);
                    break;
                case "tap":
                    host.clickText(arg);
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    host.waitFor(arg);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            host.pause(1500);
            show(host, ++n, step.trim());
        }
    }

    private static int logged;
    private static int toasts;

    private static void show(Host host, int n, String step) throws Exception {
        System.out.println("== " + n + ". " + step + " -> " + host.name());
        for (String t : host.texts()) {
            System.out.println("   " + t.replace("\n", " "));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   toast: " + host.toast());
        }
        for (; logged < StubServer.log.size(); logged++) {
            System.out.println("   server: " + StubServer.log.get(logged));
        }
        File png = new File("target/start/" + n + ".png");
        host.screenshot(png);
        System.out.println("   screenshot: " + png.getPath());
    }
}
