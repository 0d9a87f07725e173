/*
 * Registers the addon's items on a deferred item register that register attaches to the mod bus.
 * Both items are BindingVowTotemItem instances that stack to one and take their rarity from
 * ModRarities.cursed().
 */
package net.seldetia.bindingvows.registry;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.seldetia.bindingvows.item.BindingVowTotemItem;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("bindingvows");

    /**
     * The properties and the rarity lookup are built inside the supplier, so they run only when
     * the registry event creates the item.
     */
    public static final DeferredHolder<Item, Item> BINDING_VOW_TOTEM =
            ITEMS.register("binding_vow_totem",
                () -> new BindingVowTotemItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(ModRarities.cursed())));

    /** The "Mod Vows" icon item. */
    public static final DeferredHolder<Item, Item> MOD_VOWS_ICON =
            ITEMS.register("mod_vows_icon",
                () -> new BindingVowTotemItem(new Item.Properties()
                    .stacksTo(1)
                    .rarity(ModRarities.cursed())));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    private ModItems() {}
}
