// Stand-in for Minecraft's entity: its level, position, box size and persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final Vec3 position;
    private final float width;
    private final float height;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level, Vec3 position, float width, float height) {
        this.level = level;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    /** The box is square on XZ, as in the game: this is both its width and its depth. */
    public float getBbWidth() {
        return width;
    }

    public float getBbHeight() {
        return height;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
