// Stand-in for Minecraft's registry holder: a value, with its key when it comes from a registry.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(T value, ResourceKey<T> key) {
    public boolean isBound() {
        return value != null;
    }

    /** Empty for a direct holder, which has no key. */
    public Optional<ResourceKey<T>> unwrapKey() {
        return Optional.ofNullable(key);
    }
}
