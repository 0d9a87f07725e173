/*
 * Grants the reach vow after three hand swaps in a row that move a binding vow totem, each within
 * MAX_GAP_TICKS of the previous one. A streak count and last swap tick live in the player's
 * persistent NBT; any swap without a totem zeroes the count. On the third swap the streak resets
 * and one totem is removed from the swap result before it lands, then the popup, sound, particles
 * and use stat follow.
 */
package net.seldetia.bindingvows.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingSwapItemsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.bindingvows.network.BindingVowTotemPopPayload;
import net.seldetia.bindingvows.registry.ModItems;
import net.seldetia.bindingvows.registry.ModParticleTypes;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

/**
 * The annotation lets NeoForge register onSwapHands on its own.
 */
@EventBusSubscriber(modid = "bindingvows")
public final class VowSwapReachEventHandler {
    private VowSwapReachEventHandler() { }

    // Chiavi NBT persistenti per tracciare lo "swap".
    private static final String NBT_SWAP_STREAK = "bv_swap_streak";
    private static final String NBT_SWAP_LAST_TICK = "bv_swap_last_tick";

    // Massimo intervallo tra swap consecutivi.
    private static final long MAX_GAP_TICKS = 40L;

    @SubscribeEvent
    public static void onSwapHands(final LivingSwapItemsEvent.Hands event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        final ItemStack toMain = event.getItemSwappedToMainHand();
        final ItemStack toOff = event.getItemSwappedToOffHand();

        // A totem moving in either direction counts.
        final boolean involvesTotem =
                toMain.is(ModItems.BINDING_VOW_TOTEM.get())
                        || toOff.is(ModItems.BINDING_VOW_TOTEM.get());

        final CompoundTag data = player.getPersistentData();
        final long now = player.level().getGameTime();

        // Se lo swap non coinvolge totem resetto lo stato.
        // Così sganciamo la sequenza di 3.
        if (!involvesTotem) {
            // Only the count resets; the last tick is left as it was.
            data.putInt(NBT_SWAP_STREAK, 0);
            return;
        }

        // Missing keys read as 0, so a first swap late in a world starts from a large gap and a
        // fresh streak.
        final long last = data.getLong(NBT_SWAP_LAST_TICK);
        int streak = data.getInt(NBT_SWAP_STREAK);

        // Se è passato troppo tempo dall'ultimo swap, riparto da 0.
        if ((now - last) > MAX_GAP_TICKS) {
            // Example: totem swaps at ticks 100, 130 and 165 have gaps 30 and 35, both at most 40,
            // giving streaks 1, 2, 3; a swap at 141 after 100 has gap 41 and restarts at 1.
            streak = 0;
        }

        // Incremento e salvo.
        streak++;
        data.putInt(NBT_SWAP_STREAK, streak);
        data.putLong(NBT_SWAP_LAST_TICK, now);

        // Non ancora al terzo -> esco senza consumare.
        if (streak < 3) {
            return;
        }

        // Terzo swap raggiunto: reset della sequenza subito.
        data.putInt(NBT_SWAP_STREAK, 0);

        // Consumo un totem dallo swap.
        if (!consumeOneTotemFromSwapResult(event, toMain, toOff)) {
            return;
        }

        // Animazione popup + suono + particelle.
        PacketDistributor.sendToPlayer(
                player,
                new BindingVowTotemPopPayload(new ItemStack(ModItems.BINDING_VOW_TOTEM.get()))
        );

        if (player.level() instanceof ServerLevel level) {
            level.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
            level.sendParticles(
                    ModParticleTypes.BINDING_VOW_TOTEM.get(),
                    player.getX(), player.getY() + 1.0D, player.getZ(),
                    30, 0.5D, 0.5D, 0.5D, 0.2D
            );
        }

        VowManager.grant(player, VowType.REACH);
        player.awardStat(Stats.ITEM_USED.get(ModItems.BINDING_VOW_TOTEM.get()));
    }

    /**
     * Edits a copy and hands it back through the event setters, so the hand contents after the
     * swap change rather than the stacks before it; the main-hand side is tried first.
     */
    private static boolean consumeOneTotemFromSwapResult(
            final LivingSwapItemsEvent.Hands event,
            final ItemStack toMain,
            final ItemStack toOff
    ) {
        if (toMain.is(ModItems.BINDING_VOW_TOTEM.get())) {
            final ItemStack copy = toMain.copy();
            copy.shrink(1);
            // Shrinking a one-item copy leaves it empty, which is replaced by ItemStack.EMPTY.
            event.setItemSwappedToMainHand(copy.isEmpty() ? ItemStack.EMPTY : copy);
            return true;
        }
        if (toOff.is(ModItems.BINDING_VOW_TOTEM.get())) {
            final ItemStack copy = toOff.copy();
            copy.shrink(1);
            event.setItemSwappedToOffHand(copy.isEmpty() ? ItemStack.EMPTY : copy);
            return true;
        }
        return false;
    }
}
