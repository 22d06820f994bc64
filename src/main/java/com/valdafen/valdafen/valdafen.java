/*
 * Registers a Forge mod's blocks, items, entity types, sounds, creative tab and a two-message
 * network channel, then runs its gameplay from static event handlers. A server-wide pandemic clock
 * in PandemicSystem counts overworld ticks through a countdown period and then raises a virus
 * level from 1 to 7, whose effects onPlayerTick applies to every player without medicine immunity.
 * Each player's persistent data also holds an immunity count and an underground tick count; the
 * latter becomes a sanity percentage that can summon stalkers. SyncSanityPacket carries sanity and
 * the pandemic state to the client, where ClientHudOverlay draws them. Right-click handlers run
 * the sieve, the mill, blood collection, the portal to a boss arena, and the two purge blocks that
 * end the virus or clear it locally.
 */
package com.valdafen.valdafen;

import com.valdafen.valdafen.entity.custom.StalkerEntity;
import com.mojang.logging.LogUtils;

import java.util.Optional;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * MODID is also the namespace of every registry entry and resource location built below, so
 * changing it renames all of them.
 */
@Mod(valdafen.MODID)
public class valdafen {
    public static final String MODID = "valdafen";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Outer copy of the pandemic state. Inside PandemicSystem, fields with the same names hide
     * these, and those hold the running clock and level; purgeVirus(Level) writes both copies.
     */
    public static int virusLevel = 0;
    public static int totalTicksPassed = 0;


    /**
     * Each DeferredRegister only collects suppliers. Nothing reaches the game registries until the
     * constructor attaches it to the mod event bus, so no RegistryObject.get() below is valid
     * before that.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.f_256938_, MODID);


    /**
     * Local purge around a quarantine block. It clears underground ticks and vengeful villagers
     * within 30 blocks and messages the players there, but leaves the pandemic clock and level
     * untouched, unlike purgeVirus(Level).
     */
    public static void purgeVirus(Level level, BlockPos pos) {

        // min and max lie 30 blocks below and above pos on each axis. For example, pos (100, 64,
        // -20) gives corners (70, 34, -50) and (130, 94, 10).
        int radius = 30;


        BlockPos min = pos.m_7918_(-radius, -radius, -radius);
        BlockPos max = pos.m_7918_(radius, radius, radius);


        level.m_45976_(LivingEntity.class, new AABB(min, max)).forEach(entity -> {


            // Using -1 makes sanity read 100%, since -1 * 100 / 12000 is 0 in integer division.
            // updateSanity's next run then turns it into 9 below Y 20 or 0 above.
            entity.getPersistentData().m_128405_(PandemicSystem.UNDERGROUND_TICKS_KEY, -1);


            // Only vengeful villagers are removed with m_146870_; any other living entity in the
            // box stays.
            if (entity instanceof VengefulVillagerEntity) {
                entity.m_146870_();
            }


            if (entity instanceof Player player) {
                player.m_213846_(Component.m_237113_("§a[Bornite Mod] The virus has been purged from this area!"));
            }
        });


        level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 1.0f, 1.0f);
    }

    /**
     * Moves the player's underground tick count one step and pushes it to the client. onPlayerTick
     * calls it every 10 ticks, so adding 10 or taking 20 per call means one count gained per tick
     * below Y 20 and two lost per tick above. From the 12000 cap, a full recovery takes 6000
     * ticks.
     */
    public static void updateSanity(Player player) {
        // Stops on the client side. The server's value is the one that counts, and the client copy
        // is written only by SyncSanityPacket.
        if (player.m_9236_().m_5776_()) return;

        int currentDeepTicks = player.getPersistentData().m_128451_(PandemicSystem.UNDERGROUND_TICKS_KEY);

        // Staying below Y=20 drains sanity, being above it recovers it
        if (player.m_20186_() < 20) {
            // Capped at 12000, where sanity reads 0%. For example, 11995 + 10 becomes 12000.
            currentDeepTicks = Math.min(12000, currentDeepTicks + 10);
        } else {

            // Floored at 0, where sanity reads 100%. For example, 15 - 20 becomes 0.
            currentDeepTicks = Math.max(0, currentDeepTicks - 20);
        }

        player.getPersistentData().m_128405_(PandemicSystem.UNDERGROUND_TICKS_KEY, currentDeepTicks);

        // The ServerPlayer cast and the send both sit inside the try, and any exception is
        // dropped, so a failed sync never stops the tick. onPlayerTick also sends the value on its
        // own every 20 ticks.
        try {
            valdafen.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player),
                    new valdafen.EntitySpawnOnDeathSystem.SyncSanityPacket(currentDeepTicks));
        } catch (Exception e) {
        }
    }


    /**
     * PortalHandler reacts only when the portal igniter is used on this block.
     */
    public static final RegistryObject<Block> PORTAL_BLOCK = BLOCKS.register("portal_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283889_)
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56744_)));


    /**
     * spawnVirusArena places this block one below the arena centre to mark that the arena is
     * built.
     */
    public static final RegistryObject<Block> VIRUS_CORE_BLOCK = BLOCKS.register("virus_core_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(2.0F, 3.0F)));






    /**
     * SieveInteractionHandler turns this block into a bornite block. ClientModEvents gives it the
     * same render type as DRIED_VIRUS.
     */
    public static final RegistryObject<Block> SIEVE = BLOCKS.register("sieve",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)
                    .m_60918_(SoundType.f_56736_)
                    .m_60978_(2.0f)
                    .m_60955_()));

    public static final RegistryObject<Block> BORNITE_ORE = BLOCKS.register("bornite_ore",
            () -> new Block(Block.Properties.m_60926_(Blocks.f_49998_)
                    .m_60999_()
                    .m_60913_(3.0F, 3.0F)
                    .m_60918_(SoundType.f_56723_)));

    /**
     * This is the block a sieve becomes when strengthened bornite is used on it.
     */
    public static final RegistryObject<Block> BORNITE_BLOCK = BLOCKS.register("bornite_block",
            () -> new Block(Block.Properties.m_60926_(Blocks.f_50075_)
                    .m_60999_()
                    .m_60913_(5.0F, 6.0F)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * VirusMillingSystem turns a dried virus used on this block into one virus dust.
     */
    public static final RegistryObject<Block> VIRUS_MILL = BLOCKS.register("virus_mill",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283784_)
                    .m_60978_(3.5F)
                    .m_60999_()));


    public static final RegistryObject<Block> DRIED_VIRUS = BLOCKS.register("dried_virus",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(1.5f)));

    /**
     * Right-clicking this block runs purgeVirus(Level) through EndOfVirusHandler, which ends the
     * pandemic for the whole server.
     */
    public static final RegistryObject<Block> THE_END_OF_THE_VIRUS = BLOCKS.register("the_end_of_the_virus",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60918_(SoundType.f_56742_)
                    .m_60978_(1.5f)));





    /**
     * Right-clicking it runs the local purgeVirus(Level, BlockPos) through QuarantineHandler. The
     * anonymous subclass only adds particles in m_214162_.
     */
    public static final RegistryObject<Block> QUARANTINE_BLOCK = BLOCKS.register("quarantine_block",
            () -> new Block(Block.Properties.m_60926_(Blocks.f_50273_)
                    .m_60913_(6.0F, 12.0F)
                    .m_60953_(state -> 15)
                    .m_60918_(SoundType.f_56744_)) {

                @Override
                public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource rand) {
                    super.m_214162_(state, level, pos, rand);

                    // Occasionally emit a rising particle above the block
                    if (rand.m_188503_(4) == 0) {

                        // Each horizontal offset stays within 0.25 of the block centre. For
                        // example, a random 0.9 gives x + 0.5 + 0.4 * 0.5 = x + 0.7. py lands
                        // between 1 and 2 above the block's base.
                        double px = pos.m_123341_() + 0.5 + (rand.m_188500_() - 0.5) * 0.5;
                        double py = pos.m_123342_() + 1.0 + rand.m_188500_();
                        double pz = pos.m_123343_() + 0.5 + (rand.m_188500_() - 0.5) * 0.5;


                        // A velocity of 0, 0.1, 0 sends the particle straight up.
                        level.m_7106_(ParticleTypes.f_123771_, px, py, pz, 0, 0.1, 0);
                    }
                }
            });









    /**
     * Each BlockItem supplier calls its block's get() only when the supplier runs, which Forge
     * does after blocks are registered.
     */
    public static final RegistryObject<Item> SIEVE_ITEM = ITEMS.register("sieve",
            () -> new BlockItem(SIEVE.get(), new Item.Properties()));

    public static final RegistryObject<Item> PORTAL_BLOCK_ITEM = ITEMS.register("portal_block",
            () -> new BlockItem(PORTAL_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> VIRUS_CORE_BLOCK_ITEM = ITEMS.register("virus_core_block",
            () -> new BlockItem(VIRUS_CORE_BLOCK.get(), new Item.Properties()));

    /**
     * PortalHandler calls m_41622_(1, ...) on this item each time it opens a portal.
     */
    public static final RegistryObject<Item> PORTAL_IGNITER = ITEMS.register("portal_igniter",
            () -> new Item(new Item.Properties().m_41487_(1).m_41503_(64)));



    public static final RegistryObject<Item> BORNITE_ORE_ITEM = ITEMS.register("bornite_ore",
            () -> new BlockItem(BORNITE_ORE.get(), new Item.Properties()));

    public static final RegistryObject<Item> VIRUS_MILL_ITEM = ITEMS.register("virus_mill",
            () -> new BlockItem(VIRUS_MILL.get(), new Item.Properties()));

    public static final RegistryObject<Item> QUARANTINE_BLOCK_ITEM = ITEMS.register("quarantine_block",
            () -> new BlockItem(QUARANTINE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> THE_END_OF_THE_VIRUS_ITEM = ITEMS.register("the_end_of_the_virus",
            () -> new BlockItem(THE_END_OF_THE_VIRUS.get(), new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_BLOCK_ITEM = ITEMS.register("bornite_block",
            () -> new BlockItem(BORNITE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> VIRUS_DUST = ITEMS.register("virus_dust",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> CARTRIDGE = ITEMS.register("cartridge",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BOSS_STAR = ITEMS.register("boss_star",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> BORNITE = ITEMS.register("bornite",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_NUGGET = ITEMS.register("bornite_nugget",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STRENGTHENED_BORNITE_NUGGET = ITEMS.register("strengthened_bornite_nugget",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> STRENGTHENED_BORNITE = ITEMS.register("strengthened_bornite",
            () -> new Item(new Item.Properties()));

    /**
     * BloodCollectionSystem hands out one of these per use on a living entity.
     */
    public static final RegistryObject<Item> BLOOD_BOTTLE = ITEMS.register("blood_bottle",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> DRIED_VIRUS_ITEM = ITEMS.register("dried_virus",
            () -> new BlockItem(DRIED_VIRUS.get(), new Item.Properties()));

    /**
     * A drinkable item with the DRINK animation and a 32-tick use. Its m_5922_ grants immunity,
     * costs sanity, adds four effects and gives back the same item BloodCollectionSystem fills.
     */
    public static final RegistryObject<Item> BORNITE_MEDICINE = ITEMS.register("bornite_medicine",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38765_()
                    .m_38760_(1)
                    .m_38758_(0.1F)
                    .m_38767_())) {

                @Override
                public UseAnim m_6164_(ItemStack stack) {
                    return UseAnim.DRINK;
                }

                @Override
                public int m_8105_(ItemStack stack) {
                    return 32;
                }

                @Override
                public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
                    // super runs first, so the stack has already been changed when the empty-stack
                    // test below reads it.
                    super.m_5922_(stack, level, entity);


                    if (!level.m_5776_()) {

                        // 20 * 60 * 20 = 24000 ticks. onPlayerTick counts this down by one per
                        // tick, so at 20 ticks a second immunity lasts 20 minutes.
                        int duration = 20 * 60 * 20;


                        if (entity instanceof Player player) {
                            // grantImmunity overwrites the stored value, so a second dose restarts
                            // the count at 24000 rather than adding to it.
                            PandemicSystem.grantImmunity(player, duration);




                            // Side effect: the medicine costs sanity
                            int penalty = 3600;
                            // The sum is not capped here: 10000 + 3600 stores 13600. updateSanity
                            // caps it at 12000 only on its below-Y-20 branch, while the sanity
                            // percentage clamps at 0% in the meantime.
                            int currentDeepTicks = player.getPersistentData().m_128451_(PandemicSystem.UNDERGROUND_TICKS_KEY);
                            player.getPersistentData().m_128405_(PandemicSystem.UNDERGROUND_TICKS_KEY, currentDeepTicks + penalty);

                            player.m_213846_(Component.m_237113_("§c[Side Effect] The medicine helps, but poisons your mind. Sanity reduced!"));





                            // 3600 ticks, three minutes. These four effects run on their own
                            // clock, separate from the 24000-tick immunity.
                            int buffDuration = 3600;

                            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, buffDuration, 0));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, buffDuration, 0));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, buffDuration, 0));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, buffDuration, 0));


                            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12321_, SoundSource.PLAYERS, 0.5f, 1.0f);




                        }
                    }

                    // This runs on both sides, after the server-only block above. The item that
                    // super took by eating it is replaced by the item returned or added below.
                    if (entity instanceof Player player && !player.m_150110_().f_35937_) {
                        // If the drink used up the last item, the stack is empty and the returned
                        // item takes its place in the hand. Otherwise the item goes into the
                        // inventory and the shrunken stack is returned.
                        if (stack.m_41619_()) {
                            return new ItemStack(Items.f_42590_);
                        }
                        player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
                    }
                    return stack;
                }
            });





    /**
     * Only a key. PortalHandler compares the current level against it and looks the level up by
     * it, and that lookup can come back null.
     */
    public static final ResourceKey<Level> VIRUS_DIMENSION_KEY = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation(MODID, "virus_dimension")
    );



    /**
     * Its attributes come from ModAttributesEvents. spawnVirusArena creates one of these each time
     * it builds an arena.
     */
    public static final RegistryObject<EntityType<VirusBossEntity>> VIRUS_BOSS = ENTITY_TYPES.register("virus_boss",
            () -> EntityType.Builder.m_20704_(VirusBossEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.5F, 3.5F)
                    .m_20712_("virus_boss"));

    public static final RegistryObject<Item> VIRUS_BOSS_SPAWN_EGG = ITEMS.register("virus_boss_spawn_egg",
            () -> new ForgeSpawnEggItem(VIRUS_BOSS,
                    0x1A1A1A,0x00FF00, new Item.Properties()));




    /**
     * Spawned by onVillagerDeath where a villager dies and by VirusSpawnHandler in place of
     * joining villagers. purgeVirus(Level, BlockPos) removes them within its box.
     */
    public static final RegistryObject<EntityType<VengefulVillagerEntity>> VENGEFUL_VILLAGER = ENTITY_TYPES.register("vengeful_villager",
            () -> EntityType.Builder.m_20704_(VengefulVillagerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_("vengeful_villager"));


    /**
     * Spawned by onPlayerTick near deep players with low sanity. Its renderer reuses the villager
     * model with a shadow radius of 0.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER = ENTITY_TYPES.register("stalker",
            () -> EntityType.Builder.m_20704_(StalkerEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_("stalker"));



    public static final RegistryObject<EntityType<DarkbloodEntity>> DARKBLOOD = ENTITY_TYPES.register("darkblood",
            () -> EntityType.Builder.m_20704_(DarkbloodEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_("darkblood"));

    /**
     * triggerJumpscare plays this event for JumpscarePacket.
     */
    public static final RegistryObject<SoundEvent> JUMPSCARE_SCREAM_SOUND = SOUND_EVENTS.register("jumpscare_scream",
            () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "jumpscare_scream")));

    /**
     * Each stat is either fixed or derived from a vanilla material: m_266425_ returns twice
     * DIAMOND's value for the same piece type, and m_7366_ returns NETHERITE's plus one.
     * BORNITE.get() is called inside m_6230_, so the item is looked up only when the game asks,
     * after registration.
     */
    public static final ArmorMaterial BORNITE_ARMOR_MATERIAL = new ArmorMaterial() {
        @Override
        public int m_266425_(ArmorItem.Type type) {
            return ArmorMaterials.DIAMOND.m_266425_(type) * 2;
        }

        @Override
        public int m_7366_(ArmorItem.Type type) {
            return ArmorMaterials.NETHERITE.m_7366_(type) + 1;
        }

        @Override
        public int m_6646_() {
            return 25;
        }

        @Override
        public SoundEvent m_7344_() {
            return SoundEvents.f_11679_;
        }

        @Override
        public Ingredient m_6230_() {
            return Ingredient.m_43929_(BORNITE.get());
        }

        @Override
        public String m_6082_() {
            return "valdafen:bornite";
        }

        @Override
        public float m_6651_() {
            return 4.0f;
        }

        @Override
        public float m_6649_() {
            return 0.2f;
        }
    };

    /**
     * Fixed tier numbers with bornite as the m_6282_ ingredient. The sword, pickaxe and axe below
     * pass their own damage and speed values on top of this tier.
     */
    public static final Tier BORNITE_TIER = new Tier() {
        @Override
        public int m_6609_() {
            return 10000;
        }

        @Override
        public float m_6624_() {
            return 22.0f;
        }

        @Override
        public float m_6631_() {
            return 8.0f;
        }

        @Override
        public int m_6604_() {
            return 4;
        }

        @Override
        public int m_6601_() {
            return 22;
        }

        @Override
        public Ingredient m_6282_() {
            return Ingredient.m_43929_(BORNITE.get());
        }
    };

    public static final RegistryObject<Item> BORNITE_HELMET = ITEMS.register("bornite_helmet",
            () -> new ArmorItem(BORNITE_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_CHESTPLATE = ITEMS.register("bornite_chestplate",
            () -> new ArmorItem(BORNITE_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_LEGGINGS = ITEMS.register("bornite_leggings",
            () -> new ArmorItem(BORNITE_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_BOOTS = ITEMS.register("bornite_boots",
            () -> new ArmorItem(BORNITE_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_SWORD = ITEMS.register("bornite_sword",
            () -> new SwordItem(BORNITE_TIER, 12, -2.4f, new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_PICKAXE = ITEMS.register("bornite_pickaxe",
            () -> new PickaxeItem(BORNITE_TIER, 4, -2.8f, new Item.Properties()));

    public static final RegistryObject<Item> BORNITE_AXE = ITEMS.register("bornite_axe",
            () -> new AxeItem(BORNITE_TIER, 18.0f, -3.0f, new Item.Properties()));

    /**
     * withTabsBefore lists the vanilla f_256797_ tab ahead of this one. The lambda adds the
     * entries in the order written each time the tab's contents are built.
     */
    public static final RegistryObject<CreativeModeTab> BORNITE_TAB = CREATIVE_MODE_TABS.register("bornite_tab",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257737_(() -> BORNITE.get().m_7968_())
                    .m_257941_(Component.m_237113_("Bornite Mod Items"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(PORTAL_IGNITER.get());
                        output.m_246326_(PORTAL_BLOCK_ITEM.get());
                        output.m_246326_(BORNITE_ORE_ITEM.get());
                        output.m_246326_(BORNITE_BLOCK_ITEM.get());

                        output.m_246326_(QUARANTINE_BLOCK_ITEM.get());

                        output.m_246326_(BORNITE_NUGGET.get());
                        output.m_246326_(STRENGTHENED_BORNITE_NUGGET.get());
                        output.m_246326_(BORNITE.get());
                        output.m_246326_(STRENGTHENED_BORNITE.get());
                        output.m_246326_(BLOOD_BOTTLE.get());
                        output.m_246326_(BORNITE_MEDICINE.get());

                        output.m_246326_(BORNITE_HELMET.get());
                        output.m_246326_(BORNITE_CHESTPLATE.get());
                        output.m_246326_(BORNITE_LEGGINGS.get());
                        output.m_246326_(BORNITE_BOOTS.get());
                        output.m_246326_(BORNITE_SWORD.get());
                        output.m_246326_(BORNITE_PICKAXE.get());
                        output.m_246326_(BORNITE_AXE.get());

                        output.m_246326_(VIRUS_MILL_ITEM.get());
                        output.m_246326_(SIEVE_ITEM.get());
                        output.m_246326_(VIRUS_DUST.get());
                        output.m_246326_(DRIED_VIRUS_ITEM.get());
                        output.m_246326_(CARTRIDGE.get());
                        output.m_246326_(BOSS_STAR.get());

                        output.m_246326_(THE_END_OF_THE_VIRUS_ITEM.get());


                    })

                    .m_257652_());

    /**
     * Both sides accept only the exact string "1", so a client and server with different values
     * refuse each other's channel.
     */
    public static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation(MODID, "main"))
            .clientAcceptedVersions(s -> PROTOCOL_VERSION.equals(s))
            .serverAcceptedVersions(s -> PROTOCOL_VERSION.equals(s))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .simpleChannel();


    /**
     * Forge builds this once at load. Attaching every DeferredRegister to the mod bus is what
     * makes the RegistryObjects valid, and registering this instance on the Forge bus routes
     * events to the instance methods onServerStarting and onLootTableLoad.
     */
    public valdafen(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        STRUCTURE_TYPES.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        // Message ids follow registration order: JumpscarePacket gets 0 and SyncSanityPacket gets
        // 1. Both sides run this constructor, so their ids agree only while the order stays the
        // same.
        int packetId = 0;

        INSTANCE.registerMessage(packetId++,
                EntitySpawnOnDeathSystem.JumpscarePacket.class,
                EntitySpawnOnDeathSystem.JumpscarePacket::encode,
                EntitySpawnOnDeathSystem.JumpscarePacket::decode,
                EntitySpawnOnDeathSystem.JumpscarePacket::handle);

        INSTANCE.registerMessage(packetId++,
                EntitySpawnOnDeathSystem.SyncSanityPacket.class,
                EntitySpawnOnDeathSystem.SyncSanityPacket::encode,
                EntitySpawnOnDeathSystem.SyncSanityPacket::decode,
                EntitySpawnOnDeathSystem.SyncSanityPacket::handle);

    }
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("BORNITE MOD SETUP STARTED");
    }

    /**
     * Adds items to vanilla tabs, testing each tab key separately, so BORNITE_AXE shows in two of
     * them. Every item added here is also in BORNITE_TAB.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256776_) {
            event.m_246326_(BORNITE_ORE_ITEM.get());
            event.m_246326_(BORNITE_BLOCK_ITEM.get());
            event.m_246326_(QUARANTINE_BLOCK_ITEM.get());
            event.m_246326_(VIRUS_MILL_ITEM.get());
            event.m_246326_(THE_END_OF_THE_VIRUS_ITEM.get());


        }

        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(BORNITE.get());
            event.m_246326_(STRENGTHENED_BORNITE.get());
            event.m_246326_(BLOOD_BOTTLE.get());
            event.m_246326_(BORNITE_MEDICINE.get());
            event.m_246326_(VIRUS_DUST.get());
        }

        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.m_246326_(BORNITE_HELMET.get());
            event.m_246326_(BORNITE_CHESTPLATE.get());
            event.m_246326_(BORNITE_LEGGINGS.get());
            event.m_246326_(BORNITE_BOOTS.get());
            event.m_246326_(BORNITE_SWORD.get());
            event.m_246326_(BORNITE_AXE.get());
            event.m_246326_(CARTRIDGE.get());
            event.m_246326_(BOSS_STAR.get());
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(BORNITE_PICKAXE.get());
            event.m_246326_(BORNITE_AXE.get());
        }

        if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.m_246326_(SIEVE_ITEM.get());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Bornite mod activated on server!");
    }


    /**
     * Adds one extra bornite pool to some vanilla chest tables. contains() matches every village
     * chest table, while the others need the exact name. For example,
     * minecraft:chests/nether_bridge gets chance 0.60 and a count from UniformGenerator over 1 to
     * 3.
     */
    @SubscribeEvent
    public void onLootTableLoad(LootTableLoadEvent event) {
        String name = event.getName().toString();
        // A chance of 0 means no table matched, and the test at the end then adds no pool.
        // minCount and maxCount stay 1 for tables that set only a chance.
        float chance = 0.0F;
        float minCount = 1.0F;
        float maxCount = 1.0F;


        if (name.contains("chests/village")) {
            chance = 0.30F;
        }

        else if (name.equals("minecraft:chests/simple_dungeon")) {
            chance = 0.40F;
            minCount = 1.0F;
            maxCount = 2.0F;
        }

        else if (name.equals("minecraft:chests/desert_pyramid")) {
            chance = 0.35F;
            minCount = 1.0F;
            maxCount = 3.0F;
        }

        else if (name.equals("minecraft:chests/jungle_temple")) {
            chance = 0.30F;
        }

        else if (name.equals("minecraft:chests/ancient_city")) {
            chance = 0.40F;
            minCount = 1.0F;
            maxCount = 2.0F;
        }

        else if (name.equals("minecraft:chests/nether_bridge")) {
            chance = 0.60F;
            minCount = 1.0F;
            maxCount = 3.0F;
        }
        else if (name.equals("minecraft:chests/bastion_treasure")) {
            chance = 0.55F;
            minCount = 1.0F;
            maxCount = 2.0F;
        }


        if (chance > 0.0F) {
            event.getTable().addPool(LootPool.m_79043_()
                    .m_79076_(LootItem.m_79579_(BORNITE.get())
                            .m_79080_(LootItemRandomChanceCondition.m_81927_(chance))
                            .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(minCount, maxCount))))
                    .m_79082_());
        }
    }


    /**
     * Runs on the mod bus. Each of the four entity types registered above gets its attribute set
     * here, and a new mob type needs its own entry too.
     */
    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModAttributesEvents {
        @SubscribeEvent
        public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
            event.put(VENGEFUL_VILLAGER.get(), VengefulVillagerEntity.createAttributes().m_22265_());
            event.put(STALKER.get(), StalkerEntity.createAttributes().m_22265_());

            event.put(DARKBLOOD.get(), DarkbloodEntity.createAttributes().m_22265_());

            // The boss starts from Monster's base set with four values raised. f_22276_ is the
            // attribute the pandemic lowers as max health; here it is 300.
            event.put(VIRUS_BOSS.get(), Monster.m_33035_()
                    .m_22268_(Attributes.f_22276_, 300.0D)
                    .m_22268_(Attributes.f_22281_, 12.0D)
                    .m_22268_(Attributes.f_22279_, 0.30D)
                    .m_22268_(Attributes.f_22277_, 40.0D)
                    .m_22265_());
        }
    }

    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ModEvents {
        /**
         * Every villager death on the server leaves a vengeful villager at the same spot, with a
         * sound at pitch 0.5. The println runs on both sides, before the side check.
         */
        @SubscribeEvent
        public static void onVillagerDeath(LivingDeathEvent event) {
            LivingEntity deadVillager = event.getEntity();
            Level level = deadVillager.m_9236_();

            if (event.getEntity() instanceof Villager) {
                System.out.println("CODE WORKING!");


                if (!level.m_5776_()) {

                    VengefulVillagerEntity vengefulVillager = new VengefulVillagerEntity(VENGEFUL_VILLAGER.get(), level);


                    vengefulVillager.m_6034_(deadVillager.m_20185_(), deadVillager.m_20186_(), deadVillager.m_20189_());


                    level.m_7967_(vengefulVillager);


                    level.m_5594_(null, deadVillager.m_20183_(),
                            SoundEvents.f_12616_, SoundSource.HOSTILE, 1.0F, 0.5F);
                }
            }
        }
    }

    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class SieveInteractionHandler {
        @SubscribeEvent
        public static void onBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
            Player player = event.getEntity();
            Level level = event.getLevel();
            ItemStack itemInHand = event.getItemStack();
            BlockPos pos = event.getPos();

            // Stops on the client before any check, so only the server changes the block and
            // cancels the event.
            if (level.m_5776_()) return;

            // Strengthened bornite used on a sieve turns the sieve into a bornite block
            if (level.m_8055_(pos).m_60713_(SIEVE.get()) && itemInHand.m_150930_(STRENGTHENED_BORNITE.get())) {

                if (!player.m_7500_()) {
                    // One item is taken unless m_7500_ is true for the player.
                    itemInHand.m_41774_(1);
                }

                level.m_7731_(pos, BORNITE_BLOCK.get().m_49966_(), 3);
                level.m_5594_(null, pos, SoundEvents.f_12065_, SoundSource.BLOCKS, 1.0F, 0.8F);

                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_175830_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                            10, 0.2, 0.2, 0.2, 0.1
                    );
                }

                // Cancelling with SUCCESS keeps the sieve's own use and the item's use from
                // running after this handler.
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }




    /**
     * Draws the boss with a 0.5 shadow radius. Its model is baked from
     * VirusBossModel.LAYER_LOCATION, which registerLayer has to register first.
     */
    public static class VirusBossRenderer extends MobRenderer<VirusBossEntity, VirusBossModel<VirusBossEntity>> {

        private static final ResourceLocation TEXTURE = new ResourceLocation(MODID, "textures/entity/virus_boss.png");
        public VirusBossRenderer(EntityRendererProvider.Context context) {
            super(context, new VirusBossModel<>(context.m_174023_(VirusBossModel.LAYER_LOCATION)), 0.5F);
        }
        @Override
        public ResourceLocation m_5478_(VirusBossEntity entity) { return TEXTURE; }
    }


    /**
     * Client-only mod-bus handlers for render types, entity renderers and the boss model layer.
     * Being client-only keeps these Minecraft client classes from loading on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("Bornite mod ready on client!");

            ItemBlockRenderTypes.setRenderLayer(SIEVE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(SIEVE.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(DRIED_VIRUS.get(), RenderType.m_110463_());



            // Each renderer is given as a factory. EntityRenderers calls it later with a context,
            // so the models are built only then.
            EntityRenderers.m_174036_(VENGEFUL_VILLAGER.get(), context ->
                    new MobRenderer<VengefulVillagerEntity, VillagerModel<VengefulVillagerEntity>>(
                            context,
                            new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)),
                            0.5F
                    ) {
                        @Override
                        public ResourceLocation m_5478_(VengefulVillagerEntity entity) {
                            return new ResourceLocation(MODID, "textures/entity/vengeful_villager.png");
                        }
                    });

            // A shadow radius of 0.0F means the stalker casts no shadow, unlike the other mobs'
            // 0.5F.
            EntityRenderers.m_174036_(STALKER.get(), context ->
                    new MobRenderer<StalkerEntity, VillagerModel<StalkerEntity>>(
                            context,
                            new VillagerModel<>(context.m_174023_(ModelLayers.f_171210_)),
                            0.0F
                    ) {
                        @Override
                        public ResourceLocation m_5478_(StalkerEntity entity) {
                            return new ResourceLocation(MODID, "textures/entity/stalker.png");
                        }
                    });


            // Darkblood uses the player model layer f_171162_, while the vengeful villager and the
            // stalker share the villager layer f_171210_.
            EntityRenderers.m_174036_(DARKBLOOD.get(), context ->
                    new MobRenderer<DarkbloodEntity, PlayerModel<DarkbloodEntity>>(
                            context,
                            new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false),
                            0.5F
                    ) {
                        @Override
                        public ResourceLocation m_5478_(DarkbloodEntity entity) {
                            return new ResourceLocation(MODID, "textures/entity/darkblood.png");
                        }
                    });
            EntityRenderers.m_174036_(VIRUS_BOSS.get(), VirusBossRenderer::new);
        }
        /**
         * Supplies the boss model's layer definition, which VirusBossRenderer's context.m_174023_
         * call needs in order to find the layer.
         */
        @SubscribeEvent
        public static void registerLayer(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(VirusBossModel.LAYER_LOCATION, VirusBossModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {

        }
    }


    /**
     * Server-side state and per-tick rules of the pandemic. The static clock, level and stalker
     * timer are shared by the whole server, while immunity and underground ticks live in each
     * player's persistent data. onWorldTick moves the clock, and onPlayerTick applies immunity,
     * sanity, stalkers and the stage effects.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class PandemicSystem {

        public static final boolean TEST_MODE = false;

        /**
         * 180000 ticks, 150 minutes at 20 ticks a second, during which the level stays 0.
         */
        public static final int SAFE_ZONE_DURATION = 180000;

        /**
         * 12000 ticks, 10 minutes, for each stage after the countdown.
         */
        public static final int STAGE_DURATION = 12000;

        /**
         * Qualifying player ticks needed before a stalker spawns.
         */
        public static final int STALKER_SPAWN_INTERVAL = 24000;
        /**
         * One timer for the whole server. Each tick of each player who is deep with low sanity
         * adds one, so two such players reach 24000 in half the time, and each tick of any other
         * player takes one away.
         */
        private static int stalkerTimer = 0;

        /**
         * The running pandemic clock and level. purgeVirus(Level) sets the level to -1, which
         * onWorldTick reads as the pandemic being over.
         */
        public static int totalTicksPassed = 0;
        public static int virusLevel= 0;
        /**
         * Remaining immunity ticks, stored in the player's persistent data. onPlayerTick counts
         * them down and skips the stage effects while they are above 0.
         */
        private static final String IMMUNITY_KEY = "valdafen.bornite_immunity";

        public static void grantImmunity(Player player, int duration) {
            player.getPersistentData().m_128405_(IMMUNITY_KEY, duration);
        }


        /**
         * Underground ticks: 0 is full sanity and 12000 is none. sanity% = 100 - min(100, ticks *
         * 100 / 12000), so 3600 gives 70%.
         */
        public static final String UNDERGROUND_TICKS_KEY = "valdafen.underground_ticks";
        // The client copies of virusLevel and totalTicksPassed, kept by SyncSanityPacket for the HUD.
        public static final String VIRUS_LEVEL_KEY = "valdafen.virus_level";
        public static final String TOTAL_TICKS_KEY = "valdafen.total_ticks_passed";

        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            Player player = event.getEntity();
            // The flag lives in the player's own persistent data, so it goes with that player
            // rather than with the world.
            String nbtKey = "valdafen.received_starter_items";

            // Starter items are handed out only once per player
            if (!player.getPersistentData().m_128471_(nbtKey)) {



                player.m_150109_().m_36054_(new ItemStack(Items.f_42427_, 1));

                player.m_150109_().m_36054_(new ItemStack(Items.f_42428_, 1));

                player.m_150109_().m_36054_(new ItemStack(Items.f_42580_, 10));


                // The flag is set after the gifts, so a player is marked only once the items have
                // been handed out.
                player.getPersistentData().m_128379_(nbtKey, true);
            }
        }

        @SubscribeEvent
        public static void onWorldTick(TickEvent.LevelTickEvent event) {
            if (event.phase == TickEvent.Phase.END && !event.level.m_5776_()) {


                if (event.level.m_46472_() != Level.f_46428_) return;
                // A pandemic ended by purgeVirus (-1) stays ended: the clock no longer moves.
                if (virusLevel < 0) return;


                totalTicksPassed++;

                // After the safe zone the virus climbs one stage per STAGE_DURATION, up to stage 7
                if (totalTicksPassed < SAFE_ZONE_DURATION) {
                    virusLevel = 0;
                } else {

                    int ticksAfterSafe = totalTicksPassed - SAFE_ZONE_DURATION;
                    // For example, at totalTicksPassed 204000 the clock is 24000 past the
                    // countdown, and 24000 / 12000 + 1 gives stage 3. Stage 7 arrives at 252000
                    // and then holds.
                    int currentStage = (ticksAfterSafe / STAGE_DURATION) + 1;


                    if (currentStage > 7) currentStage = 7;


                    if (virusLevel != currentStage) {
                        virusLevel = currentStage;
                    }
                }
            }
            if (valdafen.virusLevel <= 0) {
                return;
            }

        }



        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {


                // The cast comes after the server-side check, where tick events carry server
                // players.
                ServerPlayer player = (ServerPlayer) event.player;

                int currentImmunity = player.getPersistentData().m_128451_(IMMUNITY_KEY);


                // A count of 0 skips this, so the worn-off message fires once, on the tick the
                // count goes from 1 to 0.
                if (currentImmunity > 0) {
                    currentImmunity--;
                    player.getPersistentData().m_128405_(IMMUNITY_KEY, currentImmunity);




                    if (currentImmunity == 0) {
                        player.m_213846_(Component.m_237113_("§c[⚠️ ALERT] The effects of the Bornite Medicine have worn off! You are vulnerable again!"));
                    }
                }

                // Sanity is pushed to the client once every 20 of f_19797_. updateSanity below also
                // pushes it each time it runs, every 10, so the HUD trails by up to 10 ticks.
                if (player.f_19797_ % 20 == 0) {
                    valdafen.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                            new valdafen.EntitySpawnOnDeathSystem.SyncSanityPacket(player.getPersistentData().m_128451_(UNDERGROUND_TICKS_KEY)));

                }

                // Every 10 ticks, so the 10 added per call below Y 20 is one a tick.
                if (player.f_19797_ % 10 == 0) {
                    valdafen.updateSanity(player);
                }

                int currentDeepTicks = player.getPersistentData().m_128451_(UNDERGROUND_TICKS_KEY);
                // Same formula as the HUD. For example, 9000 ticks gives 9000 * 100 / 12000 = 75,
                // so sanity is 25%. A stalker needs sanity under 30%, which means at least 8520
                // ticks.
                int sanityPercentage = 100 - Math.min(100, (currentDeepTicks * 100) / 12000);


                // Deep underground with low sanity, a stalker eventually appears near the player
                if (player.m_20186_() < 20 && sanityPercentage < 30) {

                    stalkerTimer++;

                    if (stalkerTimer >= STALKER_SPAWN_INTERVAL) {
                        // The timer resets before the spawn checks, so a spot that fails them
                        // costs a whole new interval.
                        stalkerTimer = 0;





                        ServerLevel serverLevel = player.m_284548_();
                        Random rand = new Random();

                        // 5 + nextInt(6) gives 5 to 10 blocks from the player, at a random angle.
                        int radius = 5 + rand.nextInt(6);
                        double angle = rand.nextDouble() * 2 * Math.PI;
                        // The int cast truncates toward zero: 12.7 becomes 12, but -3.7 becomes
                        // -3.
                        int spawnX = (int) (player.m_20185_() + Math.cos(angle) * radius);
                        int spawnZ = (int) (player.m_20189_() + Math.sin(angle) * radius);


                        int spawnY = (int) player.m_20186_();
                        BlockPos spawnPos = new BlockPos(spawnX, spawnY, spawnZ);


                        // The spawn block and the one above it must both pass m_46859_. Y is the
                        // player's own, so no search for ground is done.
                        if (serverLevel.m_46859_(spawnPos) && serverLevel.m_46859_(spawnPos.m_7494_())) {

                            StalkerEntity stalker = valdafen.STALKER.get().m_20615_(serverLevel);

                            if (stalker != null) {

                                // The stalker is centred in the block with a random yaw from 0 to
                                // 360.
                                stalker.m_7678_(spawnX + 0.5, spawnY, spawnZ + 0.5, rand.nextFloat() * 360F, 0);

                                serverLevel.m_7967_(stalker);


                                player.m_213846_(Component.m_237113_("§4[👁️] You feel a dark gaze piercing through the shadows..."));
                            }
                        }
                    }
                } else {

                    if (stalkerTimer > 0) stalkerTimer--;
                }

                if (currentImmunity > 0) {
                    return;
                }

                if (virusLevel > 0) {





                    if (virusLevel >= 1) {
                        // Effects are renewed every 60 ticks but last 120, so each refresh lands
                        // while the last one is still running and they never lapse.
                        if (player.f_19797_ % 60 == 0) {




                            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 120, 0, false, false, true));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 120, 0, false, false, true));
                        }
                    }

                    if (virusLevel >= 2) {
                        if (player.f_19797_ % 60 == 0) {

                        }
                    }

                    if (virusLevel >= 3) {
                        if (player.f_19797_ % 60 == 0) {
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 120, 1, false, false, true));
                        }
                    }
                    // At stage 4 or 5, a max health value of exactly 20 drops to 16. Any other
                    // value is left alone.
                    if (virusLevel == 4 || virusLevel == 5) {
                        AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
                        if (maxHealthAttr != null && maxHealthAttr.m_22115_() == 20.0) {
                            maxHealthAttr.m_22100_(16.0);
                            player.m_213846_(Component.m_237113_("§4[⚠️ VIRUS STAGE 4] Your body is weakening. Max health reduced by 2 hearts!"));
                        }
                    }

                    // At stage 5 both tests pass in one tick, so 20 drops to 16 and then to 12,
                    // and both messages are sent. From stage 6 only 16 is lowered, so a player
                    // still at 20 stays at 20.
                    if (virusLevel >= 5) {
                        AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
                        if (maxHealthAttr != null && maxHealthAttr.m_22115_() == 16.0) {
                            maxHealthAttr.m_22100_(12.0);
                            player.m_213846_(Component.m_237113_("§4[⚠️ VIRUS STAGE 5] The virus mutates! Max health reduced further!"));
                        }
                    }
                    if (virusLevel >= 6) {
                        // The test uses each player's own tick count, so the sweep repeats once
                        // per online player every 100 ticks.
                        if (player.f_19797_ % 100 == 0) {
                            ServerLevel serverLevel = player.m_284548_();





                            // Every living creature that is neither a monster nor a player takes heavy damage
                            for (Entity entity : serverLevel.m_8583_()) {
                                if (entity instanceof LivingEntity living) {

                                    if (!(entity instanceof Enemy) && !(entity instanceof Player)) {

                                        // The 50 damage hits every matching living entity in this
                                        // player's level, whether or not it is near the player.
                                        living.m_6469_(serverLevel.m_269111_().m_269425_(), 50.0F);
                                    }

                                }
                            }


                            // Nested inside the every-100 test, so the message is sent only when
                            // the count is a multiple of 400.
                            if (player.f_19797_ % 400 == 0) {
                                player.m_213846_(Component.m_237113_("§4[💀 VIRUS STAGE 6] The atmosphere is toxic. Innocent creatures are dying around the world..."));
                            }
                        }
                    }
                    // No timer guards this: 100 damage and a message go out on every tick while
                    // stage 7 lasts and the player is not immune.
                    if (virusLevel >= 7) {
                        player.m_6469_(player.m_9236_().m_269111_().m_269425_(), 100.0F);

                        player.m_213846_(Component.m_237113_("§4[💀 FINAL STAGE] The virus completely consumed your cell structure!"));
                    }
                }
            }
        }


        /**
         * Not static and has no SubscribeEvent. It gives the medicine's four effects for 60 * 20 *
         * 3 = 3600 ticks and a message, and uses neither stack nor level.
         */
        public void finishUsingItem(ItemStack stack, Level level, LivingEntity entityLiving) {

            if (!(entityLiving instanceof Player player)) {
                return;
            }


            int duration = 60 * 20 * 3;


            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, duration, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, 0));


            player.m_213846_(Component.m_237113_("§b[✨ BORNITE EFFECT] You feel unstoppable!"));
        }




    }


    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class PortalHandler {

        @SubscribeEvent
        public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
            Level level = event.getLevel();
            BlockPos pos = event.getPos();
            Player player = event.getEntity();
            ItemStack itemStack = event.getItemStack();


            if (itemStack.m_150930_(PORTAL_IGNITER.get())
                    && level.m_8055_(pos).m_60713_(PORTAL_BLOCK.get())) {

                if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {

                    // Inside the virus dimension the portal leads back to the overworld spawn
                    if (level.m_46472_() == VIRUS_DIMENSION_KEY) {

                        // The player lands one block above the overworld's m_220360_ position.
                        ServerLevel overworld = serverPlayer.f_8924_.m_129880_(Level.f_46428_);
                        if (overworld != null) {
                            BlockPos spawnPos = overworld.m_220360_();
                            serverPlayer.m_8999_(overworld, spawnPos.m_123341_(), spawnPos.m_123342_() + 1, spawnPos.m_123343_(), 0, 0);
                        }


                    } else {

                        // If the virus dimension cannot be found, the lookup gives null and no one
                        // is moved, but the igniter is still used and the event cancelled.
                        ServerLevel targetWorld = serverPlayer.f_8924_.m_129880_(valdafen.VIRUS_DIMENSION_KEY);

                        if (targetWorld != null) {


                            BlockPos centerPos = new BlockPos(0, 100, 0);


                            // The arena is built on the first trip in, before the player arrives.
                            // Change centerPos and the teleport target together, or the player
                            // lands off-centre.
                            spawnVirusArena(targetWorld, centerPos);


                            serverPlayer.m_8999_(targetWorld, 0, 102, 0, 0, 0);
                            serverPlayer.m_5661_(Component.m_237113_("§4[DREAD] You've been locked into the Virus Arena! The Boss is watching you..."), false);
                        }
                    }


                    // The callback passed to m_41622_ receives the player and calls m_21190_ with
                    // the hand from the event.
                    itemStack.m_41622_(1, player, (p) -> p.m_21190_(event.getHand()));


                    level.m_5594_(null, pos, SoundEvents.f_11852_, SoundSource.BLOCKS, 1.0f, 1.0f);

                    event.setCanceled(true);
                }
            }
        }
        /**
         * The core block placed under spawnPos marks a built arena, so later calls place neither
         * the arena nor another boss.
         */
        private static void spawnVirusArena(ServerLevel level, BlockPos spawnPos) {
            // With the portal's centre (0, 100, 0), the marker checked here sits at (0, 99, 0).
            if (level.m_8055_(spawnPos.m_7495_()).m_60713_(VIRUS_CORE_BLOCK.get())) return;


            StructureTemplateManager manager = level.m_215082_();

            Optional<StructureTemplate> templateOpt = manager.m_230407_(new ResourceLocation(MODID, "virus_arena"));

            if (templateOpt.isPresent()) {
                StructureTemplate template = templateOpt.get();

                // Arena is placed so that spawnPos sits near its center
                BlockPos originPos = spawnPos.m_7918_(-15, -1, -15);


                StructurePlaceSettings settings = new StructurePlaceSettings();



                // The template goes down first and the marker after it, so the template's own
                // block at that spot cannot replace the marker.
                template.m_230328_(level, originPos, originPos, settings, level.m_213780_(), 2);
                level.m_7731_(spawnPos.m_7495_(), VIRUS_CORE_BLOCK.get().m_49966_(), 3);
                VirusBossEntity boss = new VirusBossEntity(VIRUS_BOSS.get(), level);
                // The boss appears at (0.5, 101, 0.5), one block above the centre and one below
                // the player's arrival at Y 102.
                boss.m_6027_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_() + 1.0, spawnPos.m_123343_() + 0.5);
                level.m_7967_(boss);

            } else {

                // Without the template no marker is set, so every later trip in tries again and
                // logs this line again.
                LogUtils.getLogger().error("ATTENTION, BOSS: The virus_arena.nbt file was not found in the folder to be read!");
            }
        }
    }

    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientHudOverlay {

        public static void triggerJumpscare(int type, int textId) {
            Minecraft mc = Minecraft.m_91087_();
            // With no local player yet, nothing is played.
            if (mc.f_91074_ != null) {

                mc.f_91073_.m_7785_(mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(), valdafen.JUMPSCARE_SCREAM_SOUND.get(), SoundSource.MASTER, 10.0F, 1.0F, false);
            }

        }


        @SubscribeEvent
        public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {

            // Drawing only after the crosshair overlay makes the text appear once per frame
            // instead of once per overlay.
            if (!event.getOverlay().id().equals(VanillaGuiOverlay.CROSSHAIR.id())) return;
            Minecraft mc = Minecraft.m_91087_();
            // Nothing is drawn while there is no player or while f_92062_ is set on the options.
            if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;


            // Like the sanity below, the pandemic state is read from the client copy. A dedicated
            // server's static fields never reach the client.
            int passedTicks = mc.f_91074_.getPersistentData().m_128451_(PandemicSystem.TOTAL_TICKS_KEY);

            GuiGraphics guiGraphics = event.getGuiGraphics();
            int x = 10;
            int y = 10;

            // Countdown is only shown while the safe zone lasts
            if (passedTicks < PandemicSystem.SAFE_ZONE_DURATION) {
                // For example, with 0 ticks passed, 180000 remain: 9000 seconds, shown as 150:00
                // in green. With 174000 passed, 6000 remain: 300 seconds, shown as 05:00 in red.
                int remainingTicks = PandemicSystem.SAFE_ZONE_DURATION - passedTicks;
                int totalRemainingSeconds = remainingTicks / 20;
                int minutes = totalRemainingSeconds / 60;
                int seconds = totalRemainingSeconds % 60;


                String timerColor = "§a";
                // Under 10 minutes is red, under 30 is yellow, and anything longer is green.
                if (minutes < 10) timerColor = "§c";
                else if (minutes < 30) timerColor = "§e";

                String timeString = String.format("%02d:%02d", minutes, seconds);

                guiGraphics.m_280056_(mc.f_91062_, "⏳ Time Until Infection: " + timerColor + timeString, x, y, 0xFFFFFF, true);
                // When the countdown line is shown, the sanity and level lines move down 12
                // pixels.
                y += 12;
            }


            int currentDeepTicks = mc.f_91074_.getPersistentData().m_128451_(PandemicSystem.UNDERGROUND_TICKS_KEY);


            int sanityPercentage = 100 - Math.min(100, (currentDeepTicks * 100) / 12000);

            int currentVirusLevel = mc.f_91074_.getPersistentData().m_128451_(PandemicSystem.VIRUS_LEVEL_KEY);


            String sanityColor = "§a";
            // Below 40% is red, 40 to 69% is yellow, and 70% or more is green.
            if (sanityPercentage < 40) sanityColor = "§c";
            else if (sanityPercentage < 70) sanityColor = "§e";

            // Dark red for any level above 0. Level 0 and the purged -1 both use dark green.
            String virusColor = currentVirusLevel > 0 ? "§4" : "§2";

            guiGraphics.m_280056_(mc.f_91062_, "🧠 Sanity: " + sanityColor + sanityPercentage + "%", x, y, 0xFFFFFF, true);
            guiGraphics.m_280056_(mc.f_91062_, "🦠 Virus Threat: " + virusColor + "Level " + currentVirusLevel, x, y + 12, 0xFFFFFF, true);
        }
    }


    /**
     * Holds the two network messages that the constructor registers on INSTANCE.
     */
    public static class EntitySpawnOnDeathSystem {


        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            if (virusLevel < 0) return;


        }

        /**
         * Server to client: two ints, handed on the client's main thread to triggerJumpscare.
         */
        public static class JumpscarePacket {
            private final int type;
            private final int textId;

            public JumpscarePacket(int type, int textId) {
                this.type = type;
                this.textId = textId;
            }

            /**
             * encode and decode must use the same order, type then textId.
             */
            public static void encode(JumpscarePacket msg, FriendlyByteBuf buf) {
                buf.writeInt(msg.type);
                buf.writeInt(msg.textId);
            }

            public static JumpscarePacket decode(FriendlyByteBuf buf) {
                return new JumpscarePacket(buf.readInt(), buf.readInt());
            }

            public static void handle(JumpscarePacket msg, Supplier<NetworkEvent.Context> ctx) {
                // enqueueWork moves the call off the network thread onto the client's main thread,
                // where game state may be touched.
                ctx.get().enqueueWork(() ->
                        ClientHudOverlay.triggerJumpscare(msg.type, msg.textId)
                );
                // The message is marked handled at once; the queued work runs later.
                ctx.get().setPacketHandled(true);
            }
        }

        /**
         * Server to client: the underground ticks plus the pandemic level and clock, all three
         * written into the local player's persistent data for the HUD.
         */
        public static class SyncSanityPacket {
            private final int sanityTicks;
            private final int virusLevel;
            private final int totalTicksPassed;

            // The pandemic state travels with the sanity, as the server has it when the packet is made.
            public SyncSanityPacket(int sanityTicks) {
                this(sanityTicks, PandemicSystem.virusLevel, PandemicSystem.totalTicksPassed);
            }

            /**
             * Only decode uses this, so a received message keeps the values that were sent instead
             * of reading the receiving side's PandemicSystem fields.
             */
            private SyncSanityPacket(int sanityTicks, int virusLevel, int totalTicksPassed) {
                this.sanityTicks = sanityTicks;
                this.virusLevel = virusLevel;
                this.totalTicksPassed = totalTicksPassed;
            }

            /**
             * The write order here (sanityTicks, virusLevel, totalTicksPassed) must match the read
             * order in decode.
             */
            public static void encode(SyncSanityPacket msg, FriendlyByteBuf buf) {
                buf.writeInt(msg.sanityTicks);
                buf.writeInt(msg.virusLevel);
                buf.writeInt(msg.totalTicksPassed);
            }

            public static SyncSanityPacket decode(FriendlyByteBuf buf) {
                return new SyncSanityPacket(buf.readInt(), buf.readInt(), buf.readInt());
            }

            public static void handle(SyncSanityPacket msg, Supplier<NetworkEvent.Context> ctx) {
                ctx.get().enqueueWork(() -> {
                    Minecraft mc = Minecraft.m_91087_();
                    // A message that arrives before a local player exists is dropped; later
                    // messages fill the keys.
                    if (mc.f_91074_ != null) {

                        mc.f_91074_.getPersistentData().m_128405_(PandemicSystem.UNDERGROUND_TICKS_KEY, msg.sanityTicks);
                        mc.f_91074_.getPersistentData().m_128405_(PandemicSystem.VIRUS_LEVEL_KEY, msg.virusLevel);
                        mc.f_91074_.getPersistentData().m_128405_(PandemicSystem.TOTAL_TICKS_KEY, msg.totalTicksPassed);
                    }
                });
                ctx.get().setPacketHandled(true);
            }
        }
    }


    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class BloodCollectionSystem {
        @SubscribeEvent
        public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {

            Player player = event.getEntity();
            Level level = event.getLevel();
            ItemStack itemInHand = event.getItemStack();


            // The item check comes before the side check, and both come before the target check,
            // so non-living targets fall through uncancelled.
            if (itemInHand.m_41720_() != Items.f_42590_) return;
            if (level.m_5776_()) return;

            if (event.getTarget() instanceof LivingEntity target) {


                if (!player.m_7500_()) {
                    itemInHand.m_41774_(1);
                }


                ItemStack bloodBottle = new ItemStack(BLOOD_BOTTLE.get());
                // When m_36054_ returns false, the same bottle stack is passed to m_36176_
                // instead, so it is not lost.
                if (!player.m_150109_().m_36054_(bloodBottle)) {
                    player.m_36176_(bloodBottle, false);
                }


                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123798_,
                            target.m_20185_(), target.m_20186_() + 1.0, target.m_20189_(),
                            5, 0.2, 0.2, 0.2, 0.1
                    );
                }


                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11770_, SoundSource.PLAYERS, 1.0f, 1.0f);


                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }


    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class VirusMillingSystem {

        @SubscribeEvent
        public static void onBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
            Player player = event.getEntity();
            Level level = event.getLevel();
            ItemStack itemInHand = event.getItemStack();
            BlockPos pos = event.getPos();


            Block clickedBlock = level.m_8055_(pos).m_60734_();


            if (level.m_5776_()) return;


            if (clickedBlock == VIRUS_MILL.get() && itemInHand.m_41720_() == DRIED_VIRUS_ITEM.get()) {


                if (!player.m_7500_()) {
                    itemInHand.m_41774_(1);
                }


                ItemStack virusDust = new ItemStack(VIRUS_DUST.get());
                if (!player.m_150109_().m_36054_(virusDust)) {
                    player.m_36176_(virusDust, false);
                }


                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123808_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 1.1, pos.m_123343_() + 0.5,
                            8, 0.3, 0.1, 0.3, 0.05
                    );
                }


                level.m_6263_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                        SoundEvents.f_12442_, SoundSource.BLOCKS, 1.0f, 1.2f);


                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
        }

    /**
     * Ends the pandemic for the whole server. With PandemicSystem.virusLevel at -1, onWorldTick
     * stops the clock and onPlayerTick's test for a level above 0 skips every stage effect. The
     * health and data reset below reaches only players in the given level.
     */
    public static void purgeVirus(Level level) {

        if (level.m_5776_()) return;



        // Both copies of the pandemic state are reset. The tick handlers read the PandemicSystem
        // copy, and the HUD its client copy from SyncSanityPacket.
        valdafen.virusLevel = -1;


        valdafen.totalTicksPassed = 0;

        // The running pandemic state lives in PandemicSystem
        PandemicSystem.virusLevel = -1;
        PandemicSystem.totalTicksPassed = 0;


        // For each player in this level: m_21219_, max health back to 20 and m_21153_(20), which
        // undoes the stage 4 and 5 losses, then the two keys are removed.
        for (Player player : level.m_6907_()) {
            player.m_21219_();
            player.m_21051_(Attributes.f_22276_).m_22100_(20.0D);
            player.m_21153_(20.0F);
            player.getPersistentData().m_128473_("virusLevel");
            player.getPersistentData().m_128473_(PandemicSystem.UNDERGROUND_TICKS_KEY);
        }

        // The sound plays at 0, 100, 0 in the given level, whichever level that is.
        level.m_6263_(null, 0, 100, 0, SoundEvents.f_11736_, SoundSource.AMBIENT, 2.0f, 1.0f);
    }

    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class EndOfVirusHandler {

        @SubscribeEvent
        public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {

            if (event.getLevel().m_8055_(event.getPos()).m_60713_(valdafen.THE_END_OF_THE_VIRUS.get())) {


                if (!event.getLevel().m_5776_()) {


                    valdafen.purgeVirus(event.getLevel());


                    event.getEntity().m_213846_(
                            Component.m_237113_("§a[SYSTEM] The virus has been terminated successfully!")
                    );

                    event.getLevel().m_5594_(null, event.getPos(),
                            SoundEvents.f_11871_,
                            SoundSource.PLAYERS,
                            1.0f, 1.0f
                    );
                }


                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    @Mod.EventBusSubscriber(modid = valdafen.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class QuarantineHandler {

        @SubscribeEvent
        public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
            if (event.getLevel().m_8055_(event.getPos()).m_60713_(QUARANTINE_BLOCK.get())) {


                // Runs on the server only. Cancelled on both sides, so neither the block's own use
                // nor the off hand repeats it.
                if (!event.getLevel().m_5776_()) valdafen.purgeVirus(event.getLevel(), event.getPos());
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.SUCCESS);
            }
        }
    }

    @Mod.EventBusSubscriber(modid = MODID)
    public static class VirusSpawnHandler {
        @SubscribeEvent
        public static void onEntityJoin(EntityJoinLevelEvent event) {
            if (event.getLevel().m_5776_()) return;

            // One in five villagers joining the world is replaced by a vengeful villager
            if (event.getEntity() instanceof Villager villager) {
                // m_188503_(5) gives 0 to 4, so 0 is one chance in five. The roll happens for
                // every villager that joins a level, including ones loaded again with their chunk.
                if (event.getLevel().m_213780_().m_188503_(5) == 0) {

                    Entity virusEntity = null;
                    if (VENGEFUL_VILLAGER != null && VENGEFUL_VILLAGER.get() != null) {
                        virusEntity = VENGEFUL_VILLAGER.get().m_20615_(event.getLevel());
                    }

                    if (virusEntity != null) {
                        virusEntity.m_6034_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_());
                        event.getLevel().m_7967_(virusEntity);
                        // The villager is removed only after its replacement is added. If m_20615_
                        // returns null, the villager stays.
                        villager.m_146870_();
                    }
                }
            }
        }
    }
}
