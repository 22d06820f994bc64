// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    /** The template in data/<namespace>/structures/<path>.nbt on the classpath, or empty when there is none. */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        String file = "data/" + id.namespace() + "/structures/" + id.path() + ".nbt";
        if (Thread.currentThread().getContextClassLoader().getResource(file) == null) {
            return Optional.empty();
        }
        return Optional.of(templates.computeIfAbsent(id, k -> new StructureTemplate()));
    }
}
