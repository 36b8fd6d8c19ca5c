// Stand-in for Minecraft's chat component: a literal text or a translation key.
package net.minecraft.network.chat;

public record Component(String text, boolean translatable) {
    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /** The literal text, or the key of a translatable component (no language is loaded here). */
    public String getString() {
        return text;
    }
}
