// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.resources;

/**
 * No character check here; the game rejects invalid namespaces and paths.
 */
public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
