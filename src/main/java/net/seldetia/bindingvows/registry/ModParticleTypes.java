/*
 * Registers the mod's single custom particle type on a deferred register that register attaches to
 * the mod bus.
 */
package net.seldetia.bindingvows.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry holder for custom particle types. Currently provides the
 * Binding Vow totem particle.
 */
public final class ModParticleTypes {

    /**
     * Entries go under the bindingvows namespace, so the type below is
     * bindingvows:binding_vow_totem.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
        DeferredRegister.create(Registries.PARTICLE_TYPE, "bindingvows");

    /**
     * The true argument is SimpleParticleType's override-limiter flag.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BINDING_VOW_TOTEM =
        PARTICLES.register("binding_vow_totem", () -> new SimpleParticleType(true));

    public static void register(IEventBus modBus) {
        PARTICLES.register(modBus);
    }

    private ModParticleTypes() {}
}
