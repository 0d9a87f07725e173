package net.seldetia.bindingvows.item;

import net.minecraft.world.item.Item;

/**
 * Plain item used for the binding vow totem; carries only its properties.
 */
public class BindingVowTotemItem extends Item {
    /**
     * Properties such as stack size and rarity come from the registration in ModItems.
     */
    public BindingVowTotemItem(Properties props) {
        super(props);
    }
}
