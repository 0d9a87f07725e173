// Stand-in for the game; see README.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** The textures a particle type cycles through, as its particles json lists them. */
public final class SpriteSet {
    /**
     * A class holding texture ids here; the game's SpriteSet is an interface handing out atlas
     * sprites.
     */
    private final List<ResourceLocation> textures;

    public SpriteSet(List<ResourceLocation> textures) {
        this.textures = textures;
    }

    public List<ResourceLocation> getTextures() {
        return textures;
    }
}
