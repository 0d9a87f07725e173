/*
 * Registers the /bindingvows command tree and carries out each grant or removal of a vow on a
 * target player. A bare /bindingvows vows prints help to any source, while the add and remove
 * branches need permission level 2. Each leaf resolves one player, calls a grant or remove helper,
 * and picks its reply from the boolean that helper returns. Reach, strength, mana and overtime
 * flags live in a subtag of the player's persistent data, while the cat and dog innate flags sit
 * at the root of that data. Reach and strength apply their modifiers and effects here; mana,
 * overtime and innate write the flag and then hand the effect work to VowManager.
 */
package net.seldetia.bindingvows.command;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.seldetia.bindingvows.BindingVowConstants;
import net.seldetia.bindingvows.vow.InnateVow;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

/**
 * Command to manage binding vows.
 *
 * Usage:
 *   /bindingvows vows add reach <player>
 *   /bindingvows vows remove reach <player>
 *   /bindingvows vows add strength <player>
 *   /bindingvows vows remove strength <player>
 *   /bindingvows vows add mana <player>
 *   /bindingvows vows remove mana <player>
 *   /bindingvows vows add overtime <player>
 *   /bindingvows vows remove overtime <player>
 *   /bindingvows vows add innate cat <player>
 *   /bindingvows vows remove innate cat <player>
 *   /bindingvows vows add innate dog <player>
 *   /bindingvows vows remove innate dog <player>
 */
public final class BindingVowsCommands {

    // The record VowManager and the events keep: its subtag and keys, and the innate flags at the root.
    private static final String NBT_ROOT = "bindingvows_vows";
    /**
     * Boolean keys inside the subtag. A missing key reads as false through getBoolean, so a player
     * who never held a vow needs no entry.
     */
    private static final String NBT_VOW_REACH = "has_reach";
    private static final String NBT_VOW_STRENGTH = "has_strength";
    private static final String NBT_VOW_MANA = "has_mana";
    private static final String NBT_VOW_OVERTIME = "has_overtime";
    /**
     * The innate flags reuse InnateVow's key strings and are read and written on the persistent
     * data root, not inside NBT_ROOT, so this class and InnateVow must agree on these exact keys.
     */
    private static final String NBT_VOW_INNATE_CAT = InnateVow.KEY_CAT;
    private static final String NBT_VOW_INNATE_DOG = InnateVow.KEY_WOLF;

    // IDs for reach modifiers so we can remove cleanly.
    // Old IDs are removed as well when the vow is taken away.
    private static final ResourceLocation REACH_BLOCK_ID =
            ResourceLocation.fromNamespaceAndPath("bindingvows", "reach_block_plus2");
    private static final ResourceLocation REACH_ENTITY_ID =
            ResourceLocation.fromNamespaceAndPath("bindingvows", "reach_entity_plus2");
    /**
     * These ids are only ever removed here, never added. removeReachModifiers clears them
     * alongside the current ids, so a reach modifier stored under either name is taken off.
     */
    private static final ResourceLocation REACH_BLOCK_ID_OLD =
            ResourceLocation.fromNamespaceAndPath("bindingvows", "vow_reach_block_plus2");
    private static final ResourceLocation REACH_ENTITY_ID_OLD =
            ResourceLocation.fromNamespaceAndPath("bindingvows", "vow_reach_entity_plus2");

    // +2 blocks
    private static final double REACH_BONUS = 2.0;

    // Strength vow: permanent -10 max HP + Strength III-equivalent (level 2 damage boost)
    private static final ResourceLocation BINDING_VOW_MAX_HP_ID =
            ResourceLocation.fromNamespaceAndPath("bindingvows", "binding_vow_max_hp");
    /**
     * Applied as ADD_VALUE under each of two modifier ids, so each id lowers max health by 10
     * points. addOrReplace keeps a repeated grant from stacking more modifiers under the same id.
     */
    private static final double STRENGTH_MAX_HP_PENALTY = -10.0;
    // amplifier 2 == Strength III equivalent
    private static final int STRENGTH_EFFECT_AMPLIFIER = 2;

    /**
     * Event entry point that only forwards the dispatcher, so the whole tree is rebuilt each time
     * the platform fires command registration.
     */
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }


    /**
     * Builds one literal chain: bindingvows, vows, add or remove, the vow name (plus cat or dog
     * for innate), then a single-player target. Every leaf follows the same shape: resolve the
     * target, call a helper, and choose the broadcast or private reply from its result.
     */
    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.literal("bindingvows")
                        // /bindingvows vows
                        .then(Commands.literal("vows")
                                .executes(ctx -> {
                                    // Help text for the bare vows node. This node has no requires
                                    // call, so any command source can read it, and false keeps the
                                    // message from being broadcast.
                                    ctx.getSource().sendSuccess(() -> Component.literal(
                                            "Binding Vows:\n" +
                                                    " - reach\n" +
                                                    " - strength\n" +
                                                    " - mana\n" +
                                                    " - overtime\n" +
                                                    " - innate [cat|dog]\n\n" +
                                                    "Usage:\n" +
                                                    " /bindingvows vows add reach <player>\n" +
                                                    " /bindingvows vows remove reach <player>\n" +
                                                    " /bindingvows vows add strength <player>\n" +
                                                    " /bindingvows vows remove strength <player>\n" +
                                                    " /bindingvows vows add mana <player>\n" +
                                                    " /bindingvows vows remove mana <player>\n" +
                                                    " /bindingvows vows add overtime <player>\n" +
                                                    " /bindingvows vows remove overtime <player>\n" +
                                                    " /bindingvows vows add innate cat <player>\n" +
                                                    " /bindingvows vows remove innate cat <player>\n" +
                                                    " /bindingvows vows add innate dog <player>\n" +
                                                    " /bindingvows vows remove innate dog <player>"
                                    ), false);
                                    // Brigadier treats the returned int as the result count; every
                                    // handler here returns 1, even when nothing changed.
                                    return 1;
                                })
                                // /bindingvows vows add <vow> <target>
                                .then(Commands.literal("add")
                                        // Granting and removing vows is for operators only.
                                        .requires(source -> source.hasPermission(2))
                                        .then(Commands.literal("reach")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            // EntityArgument.player() accepts exactly one
                                                            // player. If the selector matches none or several,
                                                            // getPlayer throws a CommandSyntaxException that
                                                            // Brigadier reports to the sender, and the helper
                                                            // never runs.
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // false means the reach flag was already set; in
                                                            // that case the helper still re-applies the range
                                                            // modifiers.
                                                            boolean changed = grantReachVow(target);

                                                            if (changed) {
                                                                // true lets the grant feedback also go to other
                                                                // operators and the log. The unchanged branch passes
                                                                // false, so only the sender sees it.
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Granted vow: reach -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " already has: reach"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        .then(Commands.literal("strength")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // As with reach, a strength vow that is already held
                                                            // gets its health penalty and Strength effect
                                                            // re-applied before false comes back. A player whose
                                                            // effect was cleared can be repaired by granting
                                                            // again.
                                                            boolean changed = grantStrengthVow(target);
                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(() -> Component.literal(
                                                                        "Granted vow: strength -> " + target.getGameProfile().getName()), true);
                                                            } else {
                                                                ctx.getSource().sendSuccess(() -> Component.literal(
                                                                        target.getGameProfile().getName() + " already has: strength"), false);
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        // /bindingvows vows add mana <target>
                                        .then(Commands.literal("mana")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // Unlike reach and strength, a second grant returns
                                                            // false without calling VowManager, so granting
                                                            // again does not restore mana effects.
                                                            boolean changed = grantManaVow(target);

                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Granted vow: mana -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " already has: mana"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        // /bindingvows vows add overtime <target>
                                        .then(Commands.literal("overtime")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // Same early return as mana: with the overtime flag
                                                            // already set, VowManager is not called.
                                                            boolean changed = grantOvertimeVow(target);

                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Granted vow: overtime -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " already has: overtime"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        .then(Commands.literal("innate")
                                                .then(Commands.literal("cat")
                                                        .then(Commands.argument("target", EntityArgument.player())
                                                                .executes(ctx -> {
                                                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                                    // true selects the cat key and the dog branch passes
                                                                    // false. Both variants grant the same VowType.INNATE
                                                                    // and differ only in which root flag is set.
                                                                    boolean changed = grantInnateVow(target, true);
                                                                    if (changed) {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                "Granted vow: innate (cat) -> " + target.getGameProfile().getName()), true);
                                                                    } else {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                target.getGameProfile().getName() + " already has: innate (cat)"), false);
                                                                    }
                                                                    return 1;
                                                                })
                                                        )
                                                )
                                                .then(Commands.literal("dog")
                                                        .then(Commands.argument("target", EntityArgument.player())
                                                                .executes(ctx -> {
                                                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                                    boolean changed = grantInnateVow(target, false);
                                                                    if (changed) {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                "Granted vow: innate (dog) -> " + target.getGameProfile().getName()), true);
                                                                    } else {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                target.getGameProfile().getName() + " already has: innate (dog)"), false);
                                                                    }
                                                                    return 1;
                                                                })
                                                        )
                                                )
                                        )
                                )

                                // /bindingvows vows remove <vow> <target>
                                .then(Commands.literal("remove")
                                        .requires(source -> source.hasPermission(2))
                                        // /bindingvows vows remove reach <target>
                                        .then(Commands.literal("reach")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // removeReachVow always clears the modifiers and the
                                                            // offhand lock, even when the flag was already
                                                            // false. The returned value only chooses the
                                                            // message.
                                                            boolean changed = removeReachVow(target);

                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Removed vow: reach -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " does not have: reach"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        // /bindingvows vows remove strength <target>
                                        .then(Commands.literal("strength")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // Removal also strips every Damage Boost effect on
                                                            // the player, whatever granted it.
                                                            boolean changed = removeStrengthVow(target);

                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Removed vow: strength -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " does not have: strength"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        // /bindingvows vows remove mana <target>
                                        .then(Commands.literal("mana")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            // VowManager.remove runs even when the player had no
                                                            // mana vow; only the reply depends on the prior
                                                            // flag.
                                                            boolean changed = removeManaVow(target);

                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Removed vow: mana -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " does not have: mana"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        // /bindingvows vows remove overtime <target>
                                        .then(Commands.literal("overtime")
                                                .then(Commands.argument("target", EntityArgument.player())
                                                        .executes(ctx -> {
                                                            ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                            boolean changed = removeOvertimeVow(target);

                                                            if (changed) {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal("Removed vow: overtime -> " + target.getGameProfile().getName()),
                                                                        true
                                                                );
                                                            } else {
                                                                ctx.getSource().sendSuccess(
                                                                        () -> Component.literal(target.getGameProfile().getName() + " does not have: overtime"),
                                                                        false
                                                                );
                                                            }
                                                            return 1;
                                                        })
                                                )
                                        )
                                        .then(Commands.literal("innate")
                                                .then(Commands.literal("cat")
                                                        .then(Commands.argument("target", EntityArgument.player())
                                                                .executes(ctx -> {
                                                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                                    // If the player also holds the dog variant, the
                                                                    // helper re-grants the innate vow after VowManager
                                                                    // strips it. The reply still reads removed as long
                                                                    // as the cat flag was set.
                                                                    boolean changed = removeInnateVow(target, true);
                                                                    if (changed) {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                "Removed vow: innate (cat) -> " + target.getGameProfile().getName()), true);
                                                                    } else {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                target.getGameProfile().getName() + " does not have: innate (cat)"), false);
                                                                    }
                                                                    return 1;
                                                                })
                                                        )
                                                )
                                                .then(Commands.literal("dog")
                                                        .then(Commands.argument("target", EntityArgument.player())
                                                                .executes(ctx -> {
                                                                    ServerPlayer target = EntityArgument.getPlayer(ctx, "target");
                                                                    // Mirror of the cat branch: a cat flag that is still
                                                                    // held is written back and the innate vow is granted
                                                                    // again.
                                                                    boolean changed = removeInnateVow(target, false);
                                                                    if (changed) {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                "Removed vow: innate (dog) -> " + target.getGameProfile().getName()), true);
                                                                    } else {
                                                                        ctx.getSource().sendSuccess(() -> Component.literal(
                                                                                target.getGameProfile().getName() + " does not have: innate (dog)"), false);
                                                                    }
                                                                    return 1;
                                                                })
                                                        )
                                                )
                                        )
                                )
                        )
        );
    }


    /**
     * Returns the compound under NBT_ROOT. It is created when absent, and also when the key holds
     * a non-compound tag, because the type check fails and put replaces that tag. Callers write
     * flags straight into the result, relying on getCompound returning the instance that
     * persistent data holds.
     */
    private static CompoundTag vowsTag(ServerPlayer player) {
        CompoundTag root = player.getPersistentData();

        if (!root.contains(NBT_ROOT, Tag.TAG_COMPOUND)) {
            root.put(NBT_ROOT, new CompoundTag());
        }
        return root.getCompound(NBT_ROOT);
    }


    /**
     * Sets the reach flag, adds +2 to block and entity reach, and locks the offhand. Returns true
     * only when the flag was not set before.
     */
    private static boolean grantReachVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);

        // already has it
        if (tag.getBoolean(NBT_VOW_REACH)) {
            // Modifiers are re-added even though the flag holds, since addOrReplace makes this
            // repeatable without stacking. The offhand lock is not reasserted on this path.
            ensureReachModifiers(player); // safe to re-apply
            return false;
        }

        // The flag is written before the modifiers, so the vow is recorded even when an attribute
        // instance is missing and ensureReachModifiers returns early.
        tag.putBoolean(NBT_VOW_REACH, true);
        ensureReachModifiers(player);

        // restriction: offhand locked
        setOffhandLocked(player, true);

        return true;
    }

    /**
     * Clears the flag, the current and old reach modifiers, and the offhand lock on every call.
     * Returns whether the flag was set beforehand.
     */
    private static boolean removeReachVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);
        boolean had = tag.getBoolean(NBT_VOW_REACH);

        // Writes false rather than removing the key; getBoolean reads both the same way.
        tag.putBoolean(NBT_VOW_REACH, false);
        // The old ids are removed inside this call as well, so one removal clears modifiers stored
        // under either naming.
        removeReachModifiers(player);

        // unlock offhand
        setOffhandLocked(player, false);

        return had;
    }

    /**
     * Adds REACH_BONUS to each range attribute as a flat ADD_VALUE. With the game's defaults, a
     * block range of 4.5 becomes 6.5 and an entity range of 3.0 becomes 5.0.
     */
    private static void ensureReachModifiers(ServerPlayer player) {
        AttributeInstance block = player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        AttributeInstance entity = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);

        // If either attribute is absent, neither modifier is added, so the two ranges change
        // together or not at all.
        if (block == null || entity == null) return;

        AttributeModifier blockMod = new AttributeModifier(REACH_BLOCK_ID, REACH_BONUS, AttributeModifier.Operation.ADD_VALUE);
        AttributeModifier entityMod = new AttributeModifier(REACH_ENTITY_ID, REACH_BONUS, AttributeModifier.Operation.ADD_VALUE);

        // addOrReplace prevents duplicates if command runs again
        block.addOrReplacePermanentModifier(blockMod);
        entity.addOrReplacePermanentModifier(entityMod);
    }

    /**
     * Each attribute is handled on its own here, so one missing attribute does not stop removal
     * from the other. Removing an id that has no modifier does nothing.
     */
    private static void removeReachModifiers(ServerPlayer player) {
        AttributeInstance block = player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE);
        AttributeInstance entity = player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);

        if (block != null) {
            block.removeModifier(REACH_BLOCK_ID);
            // Removing both the current and the old id keeps this call correct whichever id the
            // modifier was stored under.
            block.removeModifier(REACH_BLOCK_ID_OLD);
        }
        if (entity != null) {
            entity.removeModifier(REACH_ENTITY_ID);
            entity.removeModifier(REACH_ENTITY_ID_OLD);
        }
    }


    /**
     * The lock is a root key of persistent data, outside NBT_ROOT. Unlocking deletes the key
     * rather than writing false, so absence means unlocked, which matches getBoolean reading a
     * missing key as false.
     */
    private static void setOffhandLocked(ServerPlayer player, boolean locked) {
        // Simple flag in persistent data
        if (locked) {
            player.getPersistentData().putBoolean("bindingvows_offhand_locked", true);
        } else {
            player.getPersistentData().remove("bindingvows_offhand_locked");
        }
    }

    /**
     * Same shape as grantReachVow: a held vow re-applies the curse and returns false, while a new
     * one sets the flag first and then applies the curse.
     */
    private static boolean grantStrengthVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);

        if (tag.getBoolean(NBT_VOW_STRENGTH)) {
            ensureStrengthCurse(player);
            return false;
        }

        // The flag is set before the curse, so the record holds even when MAX_HEALTH is missing
        // and only the Strength effect gets applied.
        tag.putBoolean(NBT_VOW_STRENGTH, true);
        ensureStrengthCurse(player);
        return true;
    }

    /**
     * Always clears the flag and the curse; the return value reports only whether the flag was set
     * before.
     */
    private static boolean removeStrengthVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);
        boolean had = tag.getBoolean(NBT_VOW_STRENGTH);

        tag.putBoolean(NBT_VOW_STRENGTH, false);
        removeStrengthCurse(player);
        return had;
    }

    /**
     * Adds the -10 max-health modifier under two ids, clamps current health to the lowered
     * maximum, and then adds an endless Strength effect at amplifier 2. The effect is added even
     * when the MAX_HEALTH attribute is missing.
     */
    private static void ensureStrengthCurse(ServerPlayer player) {
        AttributeInstance maxHp = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHp != null) {
            AttributeModifier bindingVowMod = new AttributeModifier(
                    BINDING_VOW_MAX_HP_ID,
                    STRENGTH_MAX_HP_PENALTY, // -10 max HP
                    AttributeModifier.Operation.ADD_VALUE
            );
            // A second modifier under the id from BindingVowConstants, carrying the same -10.
            // removeStrengthCurse must remove it through that same constant.
            AttributeModifier constantMod = new AttributeModifier(
                    BindingVowConstants.MAX_HP_MODIFIER_ID,
                    STRENGTH_MAX_HP_PENALTY, // -10 max HP
                    AttributeModifier.Operation.ADD_VALUE
            );
            // addOrReplace keeps at most one modifier per id, so granting again does not lower max
            // health any further.
            maxHp.addOrReplacePermanentModifier(bindingVowMod);
            maxHp.addOrReplacePermanentModifier(constantMod);
        }

        // If we were above the new max, clamp
        clampHealthToMax(player);

        // A duration of Integer.MAX_VALUE keeps the effect running indefinitely. Amplifier 2
        // displays as Strength III because effect levels start at amplifier 0. Particles are
        // hidden and the icon is shown.
        player.addEffect(new MobEffectInstance(
                MobEffects.DAMAGE_BOOST,
                Integer.MAX_VALUE,
                STRENGTH_EFFECT_AMPLIFIER,
                false, // ambient
                false, // visible particles
                true   // show icon
        ));
    }

    /**
     * Removes both max-health modifiers and the Strength effect, then clamps. Health is not
     * raised, so the player keeps the health they had when the penalty lifts.
     */
    private static void removeStrengthCurse(ServerPlayer player) {
        AttributeInstance maxHp = player.getAttribute(Attributes.MAX_HEALTH);
        if (maxHp != null) {
            maxHp.removeModifier(BINDING_VOW_MAX_HP_ID);
            maxHp.removeModifier(BindingVowConstants.MAX_HP_MODIFIER_ID);
        }

        // removeEffect drops the whole Damage Boost effect, including one from a potion or beacon,
        // not only the vow's.
        player.removeEffect(MobEffects.DAMAGE_BOOST);

        // After the maximum rises, the clamp normally changes nothing; it acts only if health is
        // above the recomputed maximum.
        clampHealthToMax(player);
    }

    /**
     * Lowers current health to getMaxHealth when health is above it and never raises it. For
     * example, health 18 with a maximum of 10 becomes 10, while health 8 stays 8.
     */
    private static void clampHealthToMax(ServerPlayer player) {
        float max = player.getMaxHealth();
        if (player.getHealth() > max) {
            player.setHealth(max);
        }
    }

    /**
     * Sets the mana flag and asks VowManager to apply the vow. Returns false, without calling
     * VowManager, if the flag is already set.
     */
    private static boolean grantManaVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);
        if (tag.getBoolean(NBT_VOW_MANA)) return false;

        tag.putBoolean(NBT_VOW_MANA, true);
        // Flag first, then VowManager.grant, the same order used for overtime and innate.
        VowManager.grant(player, VowType.MANA);
        return true;
    }

    /**
     * Clears the flag and calls VowManager.remove every time; the result is the flag's previous
     * value.
     */
    private static boolean removeManaVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);
        boolean had = tag.getBoolean(NBT_VOW_MANA);
        tag.putBoolean(NBT_VOW_MANA, false);
        VowManager.remove(player, VowType.MANA);
        return had;
    }

    /**
     * Same pattern as grantManaVow, using the overtime key and VowType.OVERTIME.
     */
    private static boolean grantOvertimeVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);
        if (tag.getBoolean(NBT_VOW_OVERTIME)) return false;

        tag.putBoolean(NBT_VOW_OVERTIME, true);
        VowManager.grant(player, VowType.OVERTIME);
        return true;
    }

    /**
     * Same pattern as removeManaVow: the flag is cleared and VowManager.remove runs whether or not
     * the vow was held.
     */
    private static boolean removeOvertimeVow(ServerPlayer player) {
        CompoundTag tag = vowsTag(player);
        boolean had = tag.getBoolean(NBT_VOW_OVERTIME);
        tag.putBoolean(NBT_VOW_OVERTIME, false);

        VowManager.remove(player, VowType.OVERTIME);
        return had;
    }

    /**
     * Reads and writes innate flags on the persistent data root, not through vowsTag. Each variant
     * has its own flag, but both map to VowType.INNATE, so granting dog to a cat holder returns
     * true and calls VowManager.grant again.
     */
    private static boolean grantInnateVow(ServerPlayer player, boolean isCat) {
        CompoundTag tag = player.getPersistentData();
        String nbtKey = isCat ? NBT_VOW_INNATE_CAT : NBT_VOW_INNATE_DOG;
        // Only the requested variant's flag is checked, so holding the other variant does not
        // block this grant.
        if (tag.getBoolean(nbtKey)) return false;

        tag.putBoolean(nbtKey, true);
        VowManager.grant(player, VowType.INNATE);
        return true;
    }

    /**
     * Clears the requested variant's flag, removes the innate vow through VowManager, and
     * re-grants it if the other variant's flag was still set. Returns whether the requested flag
     * was set before.
     */
    private static boolean removeInnateVow(ServerPlayer player, boolean isCat) {
        CompoundTag tag = player.getPersistentData();
        String nbtKey = isCat ? NBT_VOW_INNATE_CAT : NBT_VOW_INNATE_DOG;
        boolean had = tag.getBoolean(nbtKey);
        tag.putBoolean(nbtKey, false);

        // Removing the Innate vow strips both variants' effects and flags, so a variant still held is
        // given back; with neither left the vow stays removed.
        String otherKey = isCat ? NBT_VOW_INNATE_DOG : NBT_VOW_INNATE_CAT;
        // The other flag must be read before VowManager.remove runs, since that call strips both
        // variants' flags; reading it afterwards would always give false.
        boolean otherHeld = tag.getBoolean(otherKey);
        VowManager.remove(player, VowType.INNATE);
        // Trace for a player holding both variants who loses cat: the cat flag becomes false and
        // otherHeld is true. VowManager.remove clears everything, the dog flag is written back and
        // the vow is re-granted, leaving dog only, and the method returns true.
        if (otherHeld) {
            tag.putBoolean(otherKey, true);
            VowManager.grant(player, VowType.INNATE);
        }
        // had reflects only the requested variant. Removing cat from a dog-only player reports
        // "does not have", yet still runs the remove and re-grant for dog.
        return had;
    }
}
