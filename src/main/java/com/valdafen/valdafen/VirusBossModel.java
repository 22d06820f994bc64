/*
 * Supplies the virus boss's model: LAYER_LOCATION names the layer under the mod's namespace,
 * createBodyLayer builds it from the humanoid mesh, and the constructor passes the baked root
 * straight to HumanoidModel without adding parts of its own.
 */
package com.valdafen.valdafen;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Humanoid body of the virus boss, baked from the layer that ClientModEvents.registerLayer supplies.
 */
public class VirusBossModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * LoadTest checks that the renderer made for VIRUS_BOSS returns an instance of this model
     * class.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(valdafen.MODID, "virus_boss"), "main");

    public VirusBossModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }
}
