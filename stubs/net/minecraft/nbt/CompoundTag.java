// Stand-in for Minecraft's compound tag: named numbers, 0 when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public int getInt(String key) {
        return values.getOrDefault(key, 0).intValue();
    }

    public long getLong(String key) {
        return values.getOrDefault(key, 0L).longValue();
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
