// Stand-in for the SL Library's core: runs a mod's compatibility methods whose mod is loaded at an accepted version.
package lannerix.sl.library;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.neoforged.fml.ModList;

import lannerix.sl.library.annotations.CompatibilityRun;

public class SLLCore {
    public static void CapabilityRun(Object mod, String name) {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            CompatibilityRun run = method.getAnnotation(CompatibilityRun.class);
            String loaded = run == null ? null : ModList.get().versions.get(run.modid());
            if (loaded == null || compare(loaded, run.version().replace(">=", "")) < 0) continue;
            try {
                method.setAccessible(true);
                method.invoke(mod);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(name + ": " + method.getName() + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Compares dotted version numbers part by part, a missing part counting as 0. */
    private static int compare(String version, String other) {
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int difference = part(a, i) - part(b, i);
            if (difference != 0) return difference;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
