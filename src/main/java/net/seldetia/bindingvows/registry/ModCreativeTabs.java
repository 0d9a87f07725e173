/*
 * Declares the addon's creative tab through a deferred register, which must be handed the mod bus
 * via register before registration runs. The tab is built lazily, and its icon and its contents
 * both read ModItems.BINDING_VOW_TOTEM, so they depend on that item being registered.
 */
package net.seldetia.bindingvows.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The single creative tab for this addon. Holds the binding vow totem.
 */
public final class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "bindingvows");

    private static final ResourceLocation CURSED_FONT =
        ResourceLocation.fromNamespaceAndPath("bindingvows", "cursed");

    /**
     * hideTitle keeps the translated title from being drawn on the tab's screen, although the
     * title key is still set.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> BINDING_VOWS_TAB =
        TABS.register("bindingvows", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.bindingvows"))
            .hideTitle()
            // Use the totem item as the tab icon.
            .icon(() -> new ItemStack(ModItems.BINDING_VOW_TOTEM.get()))
            .displayItems((params, output) -> {
                // Only the totem is listed; MOD_VOWS_ICON is not added to this tab.
                output.accept(ModItems.BINDING_VOW_TOTEM.get());
            })
            .build());

    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }

    private ModCreativeTabs() {}
}
