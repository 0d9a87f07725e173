/*
 * Takes the strength vow away from a server-side player who finishes eating a golden or enchanted
 * golden apple; any other entity, item or vow-less player is left untouched.
 */
package net.seldetia.bindingvows.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

public final class BindingVowBreakEvents {

    private BindingVowBreakEvents() {
        // Constructor privato per evitare istanziazioni.
    }

    /*
     * Rimuove il vow di forza quando un giocatore consuma una mela dorata.
     */
    public static void onItemUseFinish(final LivingEntityUseItemEvent.Finish event) {
        // Only server players pass, so client-side and non-player finishes stop here.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        final ItemStack used = event.getItem();
        if (!used.is(Items.GOLDEN_APPLE) && !used.is(Items.ENCHANTED_GOLDEN_APPLE)) {
            return;
        }

        // Checking first means remove runs only for players who actually hold the vow.
        if (!VowManager.has(player, VowType.STRENGTH)) {
            return;
        }

        VowManager.remove(player, VowType.STRENGTH);
    }
}
