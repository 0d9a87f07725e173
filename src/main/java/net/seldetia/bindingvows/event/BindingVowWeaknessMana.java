package net.seldetia.bindingvows.event;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.bindingvows.item.BindingVowTotemItem;
import net.seldetia.bindingvows.network.BindingVowTotemPopPayload;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

public final class BindingVowWeaknessMana {
    private BindingVowWeaknessMana() { }

    /*
     * Consuma il totem e attiva il vow di mana quando il giocatore riceve l'effetto di debolezza se Iron's Spellbooks è installato
     */
    public static void onEffectAdded(final MobEffectEvent.Added event) {
        // Applico solo se Iron's Spellbooks è installato.
        if (!ModList.get().isLoaded("irons_spellbooks")) return;

        final MobEffectInstance added = event.getEffectInstance();

        if (!added.getEffect().is(MobEffects.WEAKNESS)) return;

        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Evito refresh ripetuti: se il vow è già attivo, esco.
        if (VowManager.has(player, VowType.MANA)) return;

        // Evito di consumare se il vanilla ha già debolezza attiva.
        if (player.hasEffect(MobEffects.WEAKNESS)) return;

        final ItemStack totem = findTotem(player);
        if (totem == null) return;

        // Copio per l'animazione popup.
        final ItemStack copy = totem.copy();

        // Consumo un singolo totem e attivo il Vow.
        totem.shrink(1);
        // The vow is granted before the popup is sent; unlike the other vows, no particles and no
        // stat are given here.
        VowManager.grant(player, VowType.MANA);

        PacketDistributor.sendToPlayer(player, new BindingVowTotemPopPayload(copy));

        if (player.level() instanceof ServerLevel level) {
            level.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }

    private static ItemStack findTotem(final Player player) {
        final ItemStack main = player.getMainHandItem();
        final ItemStack off = player.getOffhandItem();

        // Checked by item class, so any subclass of BindingVowTotemItem counts.
        if (main.getItem() instanceof BindingVowTotemItem) return main;
        if (off.getItem() instanceof BindingVowTotemItem) return off;
        return null;
    }
}
