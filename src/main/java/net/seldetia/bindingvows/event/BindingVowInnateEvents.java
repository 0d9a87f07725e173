/*
 * Ties the innate vow to taming: a player holding a binding vow totem who tames a cat or wolf pays
 * with the totem and the animal, and gains the vow. Each species pays once, tracked by the
 * persistent booleans bindingvows_innate_cat and bindingvows_innate_wolf. The cat flag is shared
 * state with the creeper goal added on spawn, which makes creepers flee only players who have both
 * the vow and the cat flag.
 */
package net.seldetia.bindingvows.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.bindingvows.item.BindingVowTotemItem;
import net.seldetia.bindingvows.network.BindingVowTotemPopPayload;
import net.seldetia.bindingvows.registry.ModItems;
import net.seldetia.bindingvows.registry.ModParticleTypes;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

public final class BindingVowInnateEvents {
    private BindingVowInnateEvents() { }

    // Distanza di ricerca del giocatore da cui scappare.
    private static final float AVOID_SEARCH_RADIUS = 16.0F;
    // Velocità di fuga lenta.
    private static final double AVOID_WALK_SPEED = 1.0D;
    // Velocità di fuga veloce.
    private static final double AVOID_SPRINT_SPEED = 1.2D;

    /**
     * Aggiunge un goal di evitamento a ogni Creeper spawnato.
     *
     * @param event evento di join del mondo
     */
    public static void onEntityJoinLevel(final EntityJoinLevelEvent event) {
        // Evito di fare cose server-side se siamo nel client.
        if (event.getLevel().isClientSide()) return;

        final Entity entity = event.getEntity();
        if (entity instanceof Creeper creeper) {
            // The predicate is tested whenever the goal looks for a player, so creepers already
            // spawned react once a player later earns the vow and cat flag; a wolf-only player is
            // not avoided.
            creeper.goalSelector.addGoal(
                    3,
                    new AvoidEntityGoal<ServerPlayer>(
                            creeper,
                            ServerPlayer.class,
                            AVOID_SEARCH_RADIUS,
                            AVOID_WALK_SPEED,
                            AVOID_SPRINT_SPEED,
                            e -> e instanceof ServerPlayer sp
                                    && VowManager.has(sp, VowType.INNATE)
                                    && sp.getPersistentData().getBoolean("bindingvows_innate_cat")
                    )
            );
        }
    }

    /**
     * Consuma il totem quando il giocatore addomestica un gatto o un lupo.
     *
     * @param event evento di tame dell'animale
     */
    public static void onAnimalTame(final AnimalTameEvent event) {
        if (!(event.getTamer() instanceof ServerPlayer player)) return;

        ItemStack totemStack = findTotem(player);
        // Without a totem in either hand the tame goes ahead with no vow cost.
        if (totemStack == null) return;

        final Animal animal = event.getAnimal();
        final boolean isCat = animal instanceof Cat;
        final boolean isWolf = animal instanceof Wolf;
        if (!isCat && !isWolf) return;

        // A second cat or wolf tamed by the same player is ignored, so each species can pay for
        // the vow once.
        if (isCat && player.getPersistentData().getBoolean("bindingvows_innate_cat")) return;
        if (isWolf && player.getPersistentData().getBoolean("bindingvows_innate_wolf")) return;

        if (isCat) player.getPersistentData().putBoolean("bindingvows_innate_cat", true);
        if (isWolf) player.getPersistentData().putBoolean("bindingvows_innate_wolf", true);

        // Kill dell'animale lato server, differito al prossimo giro del server.
        if (player.level() instanceof ServerLevel serverLevel) {
            // Queued as a later server task so the animal dies after the tame event has finished;
            // isAlive skips it if something killed it in between.
            serverLevel.getServer().execute(() -> {
                if (animal.isAlive()) animal.kill();
            });
        }

        // Copy taken before shrinking: a stack of 1 becomes empty, and the popup needs the item
        // still present.
        final ItemStack copy = totemStack.copy();
        totemStack.shrink(1);

        // Grant runs for both species, so taming a cat then a wolf grants INNATE twice.
        VowManager.grant(player, VowType.INNATE);

        PacketDistributor.sendToPlayer(player, new BindingVowTotemPopPayload(copy));

        if (player.level() instanceof ServerLevel level) {
            level.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            // 30 particles spread 0.5 blocks each way around a point one block above the feet,
            // speed 0.2.
            level.sendParticles(
                    ModParticleTypes.BINDING_VOW_TOTEM.get(),
                    player.getX(),
                    player.getY() + 1.0D,
                    player.getZ(),
                    30,
                    0.5D,
                    0.5D,
                    0.5D,
                    0.2D
            );
        }

        player.awardStat(Stats.ITEM_USED.get(ModItems.BINDING_VOW_TOTEM.get()));
    }

    /**
     * Returns the live hand stack, main hand first, so shrink on the result changes the inventory;
     * null when neither hand holds a BindingVowTotemItem.
     */
    private static ItemStack findTotem(final ServerPlayer player) {
        final ItemStack main = player.getMainHandItem();
        final ItemStack off = player.getOffhandItem();

        if (main.getItem() instanceof BindingVowTotemItem) return main;
        if (off.getItem() instanceof BindingVowTotemItem) return off;
        return null;
    }
}
