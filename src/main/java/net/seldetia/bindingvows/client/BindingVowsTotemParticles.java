package net.seldetia.bindingvows.client;

import net.minecraft.client.particle.TotemParticle;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.seldetia.bindingvows.registry.ModParticleTypes;

/**
 * Client registration of the Binding Vow totem particle.
 */
public final class BindingVowsTotemParticles {

    private BindingVowsTotemParticles() {}

    /**
     * Reuses the vanilla totem particle's provider, so the particle moves and fades like the totem of
     * undying's while its textures come from the type's own sprite set.
     */
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // ModStartTest expects createParticle to give a particle for this type, which needs this
        // provider registered during the event.
        event.registerSpriteSet(ModParticleTypes.BINDING_VOW_TOTEM.get(), TotemParticle.Provider::new);
    }
}
