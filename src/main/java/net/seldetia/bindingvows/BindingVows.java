/*
 * Mod entry point that wires everything up in its constructor. Item, particle type and creative
 * tab registries go on the mod event bus, along with network payload registration. Gameplay
 * listeners go on the global NeoForge bus: damage, effect, item-use, toss, tick, entity-join and
 * taming handlers, plus command registration. Client-only particle providers and the creative tab
 * logo overlay are hooked only when running on the client.
 */
package net.seldetia.bindingvows;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.seldetia.bindingvows.client.BindingVowsTotemParticles;
import net.seldetia.bindingvows.client.CreativeTabTitleLogoOverlay;
import net.seldetia.bindingvows.command.BindingVowsCommands;
import net.seldetia.bindingvows.event.BindingVowBreakEvents;
import net.seldetia.bindingvows.event.BindingVowInnateEvents;
import net.seldetia.bindingvows.event.BindingVowOvertimeEvents;
import net.seldetia.bindingvows.event.BindingVowTotemThresholdEvents;
import net.seldetia.bindingvows.event.BindingVowWeaknessMana;
import net.seldetia.bindingvows.event.VowSwapReachEventHandler;
import net.seldetia.bindingvows.network.BindingVowsNetwork;
import net.seldetia.bindingvows.registry.ModCreativeTabs;
import net.seldetia.bindingvows.registry.ModItems;
import net.seldetia.bindingvows.registry.ModParticleTypes;

import org.slf4j.Logger;

@Mod(BindingVows.MODID)
public final class BindingVows {
   public static final String MODID = "bindingvows";
   public static final Logger LOGGER = LogUtils.getLogger();

   public BindingVows(IEventBus modEventBus) {
      ModItems.register(modEventBus);
      ModParticleTypes.register(modEventBus);
      ModCreativeTabs.register(modEventBus);

      // Payload registration is a mod-bus event, so it goes here rather than on the global bus.
      modEventBus.addListener(BindingVowsNetwork::registerPayloads);

      NeoForge.EVENT_BUS.addListener(BindingVowTotemThresholdEvents::onDamagePost);
      NeoForge.EVENT_BUS.addListener(BindingVowWeaknessMana::onEffectAdded);
      NeoForge.EVENT_BUS.addListener(BindingVowBreakEvents::onItemUseFinish);
      // Passing a class subscribes all of its static @SubscribeEvent methods, rather than the
      // single method that addListener takes.
      NeoForge.EVENT_BUS.register(VowSwapReachEventHandler.class);
      NeoForge.EVENT_BUS.addListener(BindingVowOvertimeEvents::onItemToss);
      NeoForge.EVENT_BUS.addListener(BindingVowOvertimeEvents::onPlayerTick);
      NeoForge.EVENT_BUS.addListener(BindingVowInnateEvents::onEntityJoinLevel);
      NeoForge.EVENT_BUS.addListener(BindingVowInnateEvents::onAnimalTame);
      NeoForge.EVENT_BUS.addListener(BindingVowsCommands::onRegisterCommands);

      // These client classes refer to rendering code, so they are only wired when running on the
      // client, never on a dedicated server.
      if (FMLEnvironment.dist == Dist.CLIENT) {
         modEventBus.addListener((RegisterParticleProvidersEvent e) -> BindingVowsTotemParticles.onRegisterParticleProviders(e));
         NeoForge.EVENT_BUS.register(CreativeTabTitleLogoOverlay.class);
      }
   }
}
