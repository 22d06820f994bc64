package com.valdafen.valdafen;

import com.mojang.logging.LogUtils;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Builds the arena wherever the entity lands in the destination level and spawns the boss there.
 */
public class VirusTeleporter implements ITeleporter {
    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentLevel, ServerLevel destinationLevel, float yaw,
                              Function<Boolean, Entity> repositionEntity) {
        // false asks for no portal, and the entity is placed first so its position below is in the
        // destination level.
        Entity teleportedEntity = repositionEntity.apply(false);
        
        BlockPos targetPos = teleportedEntity.m_20183_();
        
        spawnVirusArena(destinationLevel, targetPos);

        return teleportedEntity;
    }

    private static void spawnVirusArena(ServerLevel level, BlockPos center) {
        // The core block in the floor under the centre marks an arena that has already been built
        if (level.m_8055_(center.m_7495_()).m_60713_(valdafen.VIRUS_CORE_BLOCK.get())) return;

        StructureTemplateManager manager = level.m_215082_();
        Optional<StructureTemplate> optionalTemplate = manager.m_230407_(new ResourceLocation(valdafen.MODID, "virus_arena"));

        if (optionalTemplate.isPresent()) {
            StructureTemplate template = optionalTemplate.get();
            // The origin sits 15 blocks back on X and Z and one down, e.g. centre (100, 64, 200)
            // gives (85, 63, 185).
            BlockPos structureStartPos = center.m_7918_(-15, -1, -15);

            StructurePlaceSettings placement = new StructurePlaceSettings();
            
            template.m_230328_(level, structureStartPos, structureStartPos, placement, level.m_213780_(), 2);

            // Set after the template so the template cannot overwrite the marker that the early
            // return checks. It goes below the centre, so the arriving entity stands on it.
            level.m_7731_(center.m_7495_(), valdafen.VIRUS_CORE_BLOCK.get().m_49966_(), 3);

            VirusBossEntity boss = new VirusBossEntity(valdafen.VIRUS_BOSS.get(), level);
            // The boss is placed one block above the centre, centred in its column.
            boss.m_6027_(center.m_123341_() + 0.5, center.m_123342_() + 1.0, center.m_123343_() + 0.5);
            level.m_7967_(boss);
        } else {
            // Nothing is placed, including the core block, so every later arrival tries again.
            LogUtils.getLogger().error("CRITICAL ERROR: virus_arena.nbt structure file is missing!");
        }
    }
}
