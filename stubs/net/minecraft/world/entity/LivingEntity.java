// Stand-in for the game; see README.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

/** An entity with health, attributes, effects and two hands. */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;

    protected LivingEntity(Level level) {
        super(level);
        health = getMaxHealth();
    }

    /** Every registered attribute, another mod's included, starting at its default. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        // The game gives null for attributes the entity type does not carry.
        return attributes.computeIfAbsent(attribute.value(), AttributeInstance::new);
    }

    public float getMaxHealth() {
        return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    /** Takes the damage off health, then tells listeners how much was dealt; armor is not simulated. */
    public void hurt(float amount) {
        setHealth(getHealth() - amount);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, amount));
    }

    /** Finishes eating what the hand holds: one is used up, and listeners get the stack as it was. */
    public void completeUsingItem(InteractionHand hand) {
        ItemStack used = getItemInHand(hand);
        ItemStack before = used.copy();
        used.shrink(1);
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, before));
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    @Override
    public void kill() {
        setHealth(0.0F);
    }

    /** Listeners hear of the effect before it is stored, so they still see the state before it. */
    public boolean addEffect(MobEffectInstance effect) {
        NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effect));
        // Replaces any existing instance; the game merges, keeping the stronger or longer one.
        effects.put(effect.getEffect().value(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect.value()) != null;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect.value());
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return effects.get(effect.value());
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }
}
