/*
 * Grants the overtime vow when a server player without it tosses a clock while holding a binding
 * vow totem: the clock entity is destroyed, one totem is used up, and the popup, sound, particles
 * and use stat follow. Once the vow is held, the player tick handler applies its time effects once
 * every TICK_INTERVAL ticks.
 */
package net.seldetia.bindingvows.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.bindingvows.item.BindingVowTotemItem;
import net.seldetia.bindingvows.network.BindingVowTotemPopPayload;
import net.seldetia.bindingvows.registry.ModItems;
import net.seldetia.bindingvows.registry.ModParticleTypes;
import net.seldetia.bindingvows.vow.OvertimeVow;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

public final class BindingVowOvertimeEvents {
    private BindingVowOvertimeEvents() { }

    /**
     * 20 ticks is one second at the normal server rate.
     */
    private static final int TICK_INTERVAL = 20;

    /*
     * Consuma il totem quando il giocatore lancia a terra un orologio.
     */
    public static void onItemToss(final ItemTossEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        // Players who already hold the vow toss clocks like any other item.
        if (VowManager.has(player, VowType.OVERTIME)) {
            return;
        }

        // The event entity is the dropped item entity, so discarding it removes the clock from the
        // world.
        final var tossed = event.getEntity();
        final ItemStack tossedStack = tossed.getItem();
        if (!tossedStack.is(Items.CLOCK)) {
            return;
        }

        final ItemStack main = player.getMainHandItem();
        final ItemStack off = player.getOffhandItem();

        // Main hand wins when both hands hold a totem; only that stack shrinks.
        final ItemStack totemStack;
        if (main.getItem() instanceof BindingVowTotemItem) totemStack = main;
        else if (off.getItem() instanceof BindingVowTotemItem) totemStack = off;
        else return;

        // Copied before shrinking so the popup still has an item when the last totem is used.
        final ItemStack safeCopy = totemStack.copy();

        // Rimuovo l'orologio lanciato.
        tossed.discard();

        // Consumo un singolo totem dalla mano.
        totemStack.shrink(1);

        PacketDistributor.sendToPlayer(player, new BindingVowTotemPopPayload(safeCopy));

        if (player.level() instanceof ServerLevel level) {
            level.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            level.sendParticles(
                    ModParticleTypes.BINDING_VOW_TOTEM.get(),
                    player.getX(),
                    player.getY() + 1.0D,
                    player.getZ(),
                    30, 0.5D, 0.5D, 0.5D, 0.2D
            );
        }

        VowManager.grant(player, VowType.OVERTIME);

        player.awardStat(Stats.ITEM_USED.get(ModItems.BINDING_VOW_TOTEM.get()));
    }

    /*
     * Applica gli effetti dell'Overtime a intervalli regolari se il vow è attivo.
     */
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (!VowManager.has(player, VowType.OVERTIME)) return;

        // Applico ogni 20 tick (1 secondo).
        if ((player.tickCount % TICK_INTERVAL) != 0) return;

        // tickCount advances once per tick, so at interval 20 this runs at counts 0, 20, 40 and so
        // on.
        OvertimeVow.applyTimeEffects(player);
    }
}
