package net.seldetia.bindingvows.vow;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.fml.ModList;

/**
 * Mana vow: trades physical toughness for magical power.
 *
 * <ul>
 *   <li>Armor and armor toughness are both reduced by 50%.</li>
 *   <li>If {@code irons_spellbooks} is installed, the player's
 *       {@code irons_spellbooks:max_mana} attribute is boosted by 500.</li>
 * </ul>
 *
 * <p>Iron's Spellbooks integration adds a per-call integration check
 * {@link ModList#isLoaded(String)}: if the mod isn't present, the mana
 * bonus is silently skipped.
 */
public final class ManaVow implements IVow {

    private static final ResourceLocation ARMOR_ID =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "mana_vow_armor");
    private static final ResourceLocation TOUGHNESS_ID =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "mana_vow_toughness");
    private static final ResourceLocation MANA_ID =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "mana_vow_max_mana");

    /**
     * With ADD_MULTIPLIED_TOTAL, -0.5 halves the final value: 20 armor becomes 10.
     */
    private static final double ARMOR_MULTIPLIER = -0.5D;
    private static final double MANA_BONUS       = 500.0D;

    @Override public VowType type() { return VowType.MANA; }

    @Override
    public void apply(ServerPlayer player) {
        AttributeInstance armor = player.getAttribute(Attributes.ARMOR);
        AttributeInstance toughness = player.getAttribute(Attributes.ARMOR_TOUGHNESS);

        // ADD_MULTIPLIED_TOTAL with -0.5 = "reduce armor/toughness by 50%".
        if (armor != null) {
            // Replacing by ID keeps repeated calls from stacking the penalty, for example to 25%.
            armor.addOrReplacePermanentModifier(new AttributeModifier(
                ARMOR_ID, ARMOR_MULTIPLIER, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
        if (toughness != null) {
            toughness.addOrReplacePermanentModifier(new AttributeModifier(
                TOUGHNESS_ID, ARMOR_MULTIPLIER, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }

        // Iron's Spellbooks integration — skipped silently if not present.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            applyManaBonus(player);
        }
    }

    @Override
    public void remove(ServerPlayer player) {
        AttributeInstance armor = player.getAttribute(Attributes.ARMOR);
        AttributeInstance toughness = player.getAttribute(Attributes.ARMOR_TOUGHNESS);
        if (armor != null) armor.removeModifier(ARMOR_ID);
        if (toughness != null) toughness.removeModifier(TOUGHNESS_ID);

        // Checked the same way as in apply, so a bonus granted while the mod was loaded stays if
        // it is later missing.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            removeManaBonus(player);
        }
    }

    /**
     * The attribute is looked up by name at runtime, since there is no compile-time reference to
     * the other mod.
     */
    private static void applyManaBonus(ServerPlayer player) {
        // The max_mana attribute is looked up by registry name; if it is
        // missing we bail silently.
        Holder<Attribute> attr =
            player.level().registryAccess()
                .registryOrThrow(Registries.ATTRIBUTE)
                .getHolder(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "max_mana"))
                .orElse(null);
        // A missing registry entry means the mod lacks this attribute; skip without an error.
        if (attr == null) return;
        AttributeInstance mana = player.getAttribute(attr);
        if (mana != null) {
            // A flat ADD_VALUE, so a base of 100 mana becomes 600.
            mana.addOrReplacePermanentModifier(new AttributeModifier(
                MANA_ID, MANA_BONUS, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    private static void removeManaBonus(ServerPlayer player) {
        Holder<Attribute> attr =
            player.level().registryAccess()
                .registryOrThrow(Registries.ATTRIBUTE)
                .getHolder(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "max_mana"))
                .orElse(null);
        if (attr == null) return;
        AttributeInstance mana = player.getAttribute(attr);
        if (mana != null) {
            mana.removeModifier(MANA_ID);
        }
    }
}
