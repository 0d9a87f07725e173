/*
 * Grants the strength vow when damage takes a server player from above 10 health to 10 or less
 * without killing them, paying with one binding vow totem held in either hand. Health before the
 * hit is rebuilt from current health plus the damage dealt.
 */
package net.seldetia.bindingvows.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.bindingvows.network.BindingVowTotemPopPayload;
import net.seldetia.bindingvows.registry.ModItems;
import net.seldetia.bindingvows.registry.ModParticleTypes;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

public final class BindingVowTotemThresholdEvents {
    private BindingVowTotemThresholdEvents() { }

    /**
     * Health points; 10 is half a default 20-health player.
     */
    private static final float THRESHOLD_HP = 10F;

    /**
     * Quando un giocatore scende sotto 10 HP e ha un Binding Vow Totem in mano, lo consuma e attiva Strength.
     *
     * @param event evento di danno post
     */
    public static void onDamagePost(final LivingDamageEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        final float lost = event.getNewDamage();
        if (lost <= 0F) return;

        final float after = player.getHealth();
        if (after <= 0F) return; // Nessun effetto se il danno è mortale.

        // Example: 8 health after 4 damage gives before 12, which crosses; 7 after 2 gives 9,
        // already below, so nothing happens.
        final float before = after + lost;

        // Solo al passaggio dalla soglia (da >10 a <=10).
        if (!(before > THRESHOLD_HP && after <= THRESHOLD_HP)) return;

        final InteractionHand hand = getHeldTotemHand(player);
        if (hand == null) return;

        // Live hand stack, so shrink removes the totem from the inventory.
        final ItemStack inHand = player.getItemInHand(hand);

        // Consumo esattamente un totem anche se ce n'erano altri nello stack.
        inHand.shrink(1);

        // A fresh totem stack is sent because the held one may now be empty.
        PacketDistributor.sendToPlayer(player, new BindingVowTotemPopPayload(new ItemStack(ModItems.BINDING_VOW_TOTEM.get())));


        if (player.level() instanceof ServerLevel level) {
            level.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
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

        // Strength given here is the vow BindingVowBreakEvents removes on golden apples.
        VowManager.grant(player, VowType.STRENGTH);

        player.awardStat(Stats.ITEM_USED.get(ModItems.BINDING_VOW_TOTEM.get()));
    }

    /**
     * Matches only the registered totem item, main hand first; null means no totem is held and no
     * vow is granted.
     */
    private static InteractionHand getHeldTotemHand(final ServerPlayer player) {
        if (player.getMainHandItem().is(ModItems.BINDING_VOW_TOTEM.get())) return InteractionHand.MAIN_HAND;
        if (player.getOffhandItem().is(ModItems.BINDING_VOW_TOTEM.get())) return InteractionHand.OFF_HAND;
        return null;
    }
}
