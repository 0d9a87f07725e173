/*
 * Checks the mana vow with a second mod class passed to Game.open, reading Dev's max_mana
 * attribute from the irons_spellbooks namespace. Weakness arriving while a totem is held binds the
 * vow and uses the totem. Weakness that is already active binds nothing. The command path grants
 * and removes the vow together with its armor cost.
 */
package net.seldetia.bindingvows;

import static net.seldetia.bindingvows.Game.dev;
import static net.seldetia.bindingvows.Game.hold;
import static net.seldetia.bindingvows.Game.totem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import ironsspellbooks.IronsSpellbooks;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mana vow with the Iron's Spellbooks stand-in loaded beside the mod. */
class IronsSpellbooksTest {
    @BeforeEach
    void open() throws Exception {
        // Game.open reads extra mods only on its first call in the JVM. Later calls just open a
        // new world.
        Game.open(IronsSpellbooks.class.getName());
    }

    /**
     * orElseThrow fails the test when no irons_spellbooks max_mana attribute is registered. The
     * value includes modifiers, so 100 is the plain base and 600 is that base plus the vow's 500.
     */
    private static double maxMana() {
        return dev().getAttribute(BuiltInRegistries.ATTRIBUTE
            .getHolder(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "max_mana")).orElseThrow()).getValue();
    }

    private static void weaken() {
        dev().addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
    }

    @Test
    void receivingWeaknessWithATotemBindsTheManaVow() {
        hold(totem(), ItemStack.EMPTY);
        weaken();
        assertTrue(VowManager.has(dev(), VowType.MANA));
        assertEquals(600.0D, maxMana());
        assertTrue(dev().getMainHandItem().isEmpty());
        Game.assertPopped(30);
    }

    /**
     * The first weaken() runs before the totem is held, so the second call only refreshes an
     * effect already present. The vow stays unbound, mana stays at 100 and the totem count stays
     * at 1.
     */
    @Test
    void weaknessAlreadyActiveBindsNoManaVow() {
        weaken();
        hold(totem(), ItemStack.EMPTY);
        weaken();
        assertFalse(VowManager.has(dev(), VowType.MANA));
        assertEquals(100.0D, maxMana());
        assertEquals(1, dev().getMainHandItem().getCount());
    }

    @Test
    void theManaCommandHalvesArmorAndAddsFiveHundredMana() {
        // The base values are set by hand so that halving gives exact numbers: armor 20 becomes 10
        // and toughness 8 becomes 4.
        dev().getAttribute(Attributes.ARMOR).setBaseValue(20.0D);
        dev().getAttribute(Attributes.ARMOR_TOUGHNESS).setBaseValue(8.0D);
        assertEquals(List.of("Granted vow: mana -> Dev"), Game.run("/bindingvows vows add mana Dev"));
        assertEquals(10.0D, dev().getAttribute(Attributes.ARMOR).getValue());
        assertEquals(4.0D, dev().getAttribute(Attributes.ARMOR_TOUGHNESS).getValue());
        assertEquals(600.0D, maxMana());
        // A second add is refused by name. Removal then restores armor 20, toughness 8 and mana
        // 100.
        assertEquals(List.of("Dev already has: mana"), Game.run("/bindingvows vows add mana Dev"));
        assertEquals(List.of("Removed vow: mana -> Dev"), Game.run("/bindingvows vows remove mana Dev"));
        assertEquals(20.0D, dev().getAttribute(Attributes.ARMOR).getValue());
        assertEquals(8.0D, dev().getAttribute(Attributes.ARMOR_TOUGHNESS).getValue());
        assertEquals(100.0D, maxMana());
    }
}
