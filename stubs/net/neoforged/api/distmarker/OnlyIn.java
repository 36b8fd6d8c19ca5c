// Stand-in for NeoForge's side marker annotation.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
