// Stand-in for NeoForge's mod list: the loaded mods by id, with their versions, filled by the host.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Map<String, String> versions = new HashMap<>();

    public static ModList get() {
        return INSTANCE;
    }
}
