// Stand-in for the game; see README.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

import org.slf4j.Logger;

/** The client's particles, each made through the provider registered for its type. */
public class ParticleEngine {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** The sprite set is read from the type's assets/<namespace>/particles/<path>.json, which must be there. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        JsonObject description = ResourceManager.readJson(
                ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "particles/" + id.getPath() + ".json"));
        // Thrown at registration here; the game raises this error while reloading resources.
        if (description == null) throw new IllegalStateException("Missing texture list for particle " + id);
        List<ResourceLocation> textures = new ArrayList<>();
        for (JsonElement texture : description.getAsJsonArray("textures")) {
            textures.add(ResourceLocation.parse(texture.getAsString()));
        }
        providers.put(type, registration.create(new SpriteSet(textures)));
    }

    /** Null, with a warning, when the type has no provider. */
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xSpeed,
            double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        if (provider == null) {
            LOGGER.warn("Could not spawn particle effect {}", BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
            return null;
        }
        Particle particle = provider.createParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        // A null from the provider is added here too; the game adds only non-null particles.
        particles.add(particle);
        return particle;
    }

    /** An emitter that follows the entity for its lifetime; here it puts out one particle a tick at once. */
    public void createTrackingEmitter(Entity entity, ParticleOptions options, int lifetime) {
        for (int i = 0; i < lifetime; i++) {
            createParticle(options, entity.getX(), entity.getY() + 1.0D, entity.getZ(), 0.0D, 0.0D, 0.0D);
        }
    }

    public List<Particle> getParticles() {
        return particles;
    }

    public void clearParticles() {
        particles.clear();
    }

    /** Makes a type's provider from its sprite set. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
