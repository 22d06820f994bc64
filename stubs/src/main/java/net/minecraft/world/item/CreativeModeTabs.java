// Stand-in of the game (Minecraft and Forge) for this mod.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla tabs that the mod names, registered empty under minecraft: as the game has them. */
public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = create("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256776_ = create("natural_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = create("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> f_256797_ = create("combat");
    public static final ResourceKey<CreativeModeTab> f_256968_ = create("ingredients");

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> create(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistry.of(Registries.f_279569_).register(id, CreativeModeTab.builder().m_257652_());
        return ResourceKey.m_135785_(Registries.f_279569_, id);
    }

    public static List<CreativeModeTab> allTabs() {
        return new ArrayList<>(ForgeRegistry.of(Registries.f_279569_).getValues());
    }
}
