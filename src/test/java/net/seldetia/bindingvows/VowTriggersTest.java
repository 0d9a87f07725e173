/*
 * Drives each vow's in-game trigger directly on Dev and checks what binding does. It looks at the
 * vow recorded in VowManager, the attribute or effect applied, the totem taken from a hand and
 * counted in the item-used statistic, and the pop shown on the client. Each test opens a fresh
 * world. Time-sensitive cases advance the server with Game.tick until game time or day time
 * reaches a chosen value before acting. Later tests cover breaking the strength vow with a golden
 * apple, the pop payload reaching the client, and VowManager.ensureApplied restoring effects and
 * modifiers stripped from vows that are still held.
 */
package net.seldetia.bindingvows;

import static net.seldetia.bindingvows.Game.dev;
import static net.seldetia.bindingvows.Game.hold;
import static net.seldetia.bindingvows.Game.totem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.TotemParticle;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;
import net.seldetia.bindingvows.network.BindingVowTotemPopPayload;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The vows bound by what Dev does in the game, the pop the client shows, and re-applying. */
class VowTriggersTest {
    @BeforeEach
    void open() throws Exception {
        Game.open();
    }

    /** Dev swaps hands at this game time. */
    private static void swapAt(long gameTime) {
        // Ticks until game time equals gameTime, then swaps. For example, at time 40, swapAt(80)
        // runs 40 ticks. A target already in the past gives a negative count, and the loop in
        // Game.tick then runs no ticks.
        Game.tick((int) (gameTime - dev().level().getGameTime()));
        dev().swapHands();
    }

    @Test
    void threeSwapsWithATotemBindTheReachVow() {
        hold(totem(), ItemStack.EMPTY);
        // The swaps at 0, 40 and 80 are exactly 40 ticks apart, and that gap still continues the
        // count. The third swap binds reach, which raises block range from 4.5 to 6.5 and leaves
        // both hands empty.
        swapAt(0);
        swapAt(40);
        assertFalse(VowManager.has(dev(), VowType.REACH));
        swapAt(80);
        assertTrue(VowManager.has(dev(), VowType.REACH));
        assertEquals(6.5D, dev().getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getValue());
        assertTrue(dev().getMainHandItem().isEmpty() && dev().getOffhandItem().isEmpty());
        Game.assertPopped(60);
        assertEquals(1, Game.totemsUsed());
    }

    @Test
    void theSwapCountRestartsAfterASwapWithoutATotemOrAGapOverFortyTicks() {
        hold(totem(), ItemStack.EMPTY);
        // Swaps at 0 and 1 count two. The swap at 2 holds a clock, so the count restarts, and
        // swaps at 3 and 4 count only two. The gap from 4 to 45 is 41 ticks, over forty, so 45
        // starts afresh, and 45, 46 and 47 make three and bind.
        swapAt(0);
        swapAt(1);
        hold(new ItemStack(Items.CLOCK), ItemStack.EMPTY);
        swapAt(2);
        hold(totem(), ItemStack.EMPTY);
        swapAt(3);
        swapAt(4);
        assertFalse(VowManager.has(dev(), VowType.REACH));
        swapAt(45);
        swapAt(46);
        assertFalse(VowManager.has(dev(), VowType.REACH));
        swapAt(47);
        assertTrue(VowManager.has(dev(), VowType.REACH));
    }

    @Test
    void aHitToTenHealthWithATotemBindsTheStrengthVow() {
        // The totem is in the off hand here, so the trigger looks in either hand. A 10-point hit
        // takes 20 health down to 10, and binding then halves max health to 10 and adds Strength
        // at amplifier 2, level III.
        hold(ItemStack.EMPTY, totem());
        dev().hurt(10.0F);
        assertTrue(VowManager.has(dev(), VowType.STRENGTH));
        assertEquals(10.0F, dev().getMaxHealth());
        assertEquals(2, dev().getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertTrue(dev().getOffhandItem().isEmpty());
        Game.assertPopped(60);
        assertEquals(1, Game.totemsUsed());
    }

    @Test
    void theThresholdFiresOnlyWhenCrossedAndNeverOnALethalHit() {
        hold(totem(), ItemStack.EMPTY);
        // From 20, a 5-point hit ends at 15, above the threshold. From 10, a 2-point hit starts at
        // the threshold instead of crossing it. From 15, a 15-point hit passes 10 but is lethal.
        // No vow is bound and the totem stays whole.
        dev().hurt(5.0F);
        dev().setHealth(10.0F);
        dev().hurt(2.0F);
        dev().setHealth(15.0F);
        dev().hurt(15.0F);
        assertFalse(VowManager.has(dev(), VowType.STRENGTH));
        assertEquals(1, dev().getMainHandItem().getCount());
    }

    @Test
    void weaknessBindsNoManaVowWithoutIronsSpellbooks() {
        hold(totem(), ItemStack.EMPTY);
        dev().addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
        assertFalse(VowManager.has(dev(), VowType.MANA));
        assertEquals(1, dev().getMainHandItem().getCount());
    }

    @Test
    void tossingAClockWithATotemBindsTheOvertimeVow() {
        hold(new ItemStack(Items.CLOCK), totem());
        // Dropping the clock returns null and no item entity appears, so the clock is consumed
        // instead of thrown. Weakness appears straight away, the daytime side of the overtime
        // effect.
        assertNull(dev().drop(dev().getMainHandItem()));
        assertTrue(dev().level().getAllEntities().stream().allMatch(entity -> entity == dev()));
        assertTrue(VowManager.has(dev(), VowType.OVERTIME));
        assertTrue(dev().getOffhandItem().isEmpty());
        assertTrue(dev().hasEffect(MobEffects.WEAKNESS));
        Game.assertPopped(60);
        assertEquals(1, Game.totemsUsed());
    }

    @Test
    void theOvertimeEffectSwitchesAtThirteenThousandAndFollowsTheDayAround() {
        VowManager.grant(dev(), VowType.OVERTIME);
        // Night is day time 13000 to 23999 within each 24000-tick day. So 37000 counts as 13000 of
        // the second day, and 48000 as 0 of the third. Strength is on at night and Weakness by
        // day.
        long[] nights = {13000L, 23999L, 37000L};
        long[] days = {12999L, 24000L, 48000L};
        for (long night : nights) {
            assertTrue(strengthAfterTicksReach(night), "night at " + night);
            assertFalse(dev().hasEffect(MobEffects.WEAKNESS));
        }
        for (long day : days) {
            assertFalse(strengthAfterTicksReach(day), "day at " + day);
            assertTrue(dev().hasEffect(MobEffects.WEAKNESS));
        }
    }

    // Twenty ticks, so the vow's once-a-second update runs with the day time at the given value.
    private static boolean strengthAfterTicksReach(long dayTime) {
        // Day time advances by one each tick, so starting 20 early ends exactly on the argument.
        // For example, 13000 is first set as 12980.
        dev().level().setDayTime(dayTime - 20);
        Game.tick(20);
        return dev().hasEffect(MobEffects.DAMAGE_BOOST);
    }

    @Test
    void tamingACatWithATotemSacrificesItAndBindsTheInnateVow() {
        ServerLevel level = Game.server.overworld();
        Cat cat = new Cat(level);
        // The cat is added to the level before taming. The vow binds and records the cat flag at
        // once, but the cat is only removed on the next tick.
        level.addFreshEntity(cat);
        hold(totem(), ItemStack.EMPTY);
        cat.tame(dev());
        assertTrue(VowManager.has(dev(), VowType.INNATE));
        assertTrue(dev().getPersistentData().getBoolean("bindingvows_innate_cat"));
        assertEquals(0, dev().getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertTrue(cat.isAlive());
        Game.tick(1);
        assertFalse(cat.isAlive());
        Game.assertPopped(60);
        assertEquals(1, Game.totemsUsed());
    }

    @Test
    void eachAnimalKindIsSacrificedOnce() {
        ServerLevel level = Game.server.overworld();
        // Both hands hold a totem so that a second sacrifice has one to use. The second cat and
        // the second wolf bind nothing and leave the used count unchanged. The wolf adds
        // Resistance II and night vision.
        hold(totem(), totem());
        new Cat(level).tame(dev());
        new Cat(level).tame(dev());
        assertEquals(1, Game.totemsUsed());
        new Wolf(level).tame(dev());
        assertEquals(2, Game.totemsUsed());
        assertTrue(dev().getPersistentData().getBoolean("bindingvows_innate_wolf"));
        assertEquals(1, dev().getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(dev().hasEffect(MobEffects.NIGHT_VISION));
        new Wolf(level).tame(dev());
        assertEquals(2, Game.totemsUsed());
    }

    @Test
    void creepersAvoidOnlyAPlayerWithTheInnateCatVowWithinSixteenBlocks() {
        ServerLevel level = Game.server.overworld();
        Creeper creeper = new Creeper(level);
        level.addFreshEntity(creeper);
        // The creeper's first available goal is taken as the avoid goal.
        Goal avoid = creeper.goalSelector.getAvailableGoals().get(0);
        // The innate flags are written straight into persistent data, under the same keys the
        // taming path sets. The wolf flag alone gives no avoidance.
        dev().getPersistentData().putBoolean("bindingvows_innate_wolf", true);
        VowManager.grant(dev(), VowType.INNATE);
        assertFalse(avoid.canUse());
        dev().getPersistentData().putBoolean("bindingvows_innate_cat", true);
        // Distance 16.0 along x is accepted and 16.5 refused, so the sixteen-block limit includes
        // its edge.
        creeper.setPos(16.0D, 0.0D, 0.0D);
        assertTrue(avoid.canUse());
        creeper.setPos(16.5D, 0.0D, 0.0D);
        assertFalse(avoid.canUse());
    }

    @Test
    void eatingAGoldenAppleBreaksTheStrengthVow() {
        VowManager.grant(dev(), VowType.STRENGTH);
        hold(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE), ItemStack.EMPTY);
        // completeUsingItem finishes eating at once. The enchanted apple breaks the vow, and max
        // health goes back from 10 to 20.
        dev().completeUsingItem(InteractionHand.MAIN_HAND);
        assertFalse(VowManager.has(dev(), VowType.STRENGTH));
        assertEquals(20.0F, dev().getMaxHealth());
        assertFalse(dev().hasEffect(MobEffects.DAMAGE_BOOST));
    }

    @Test
    void theTotemPopPayloadReachesTheClient() {
        // The payload's effects are read right after sending. The shown item is one totem, and the
        // emitter has made 30 particles, the count BindingVowsClient passes it. The first
        // particle's sprite set starts with the default-namespace glitter_0 texture.
        PacketDistributor.sendToPlayer(dev(), new BindingVowTotemPopPayload(totem()));
        ItemStack shown = Minecraft.getInstance().gameRenderer.getItemActivationItem();
        assertTrue(shown.is(totem().getItem()) && shown.getCount() == 1);
        assertEquals(30, Minecraft.getInstance().particleEngine.getParticles().size());
        TotemParticle particle = (TotemParticle) Minecraft.getInstance().particleEngine.getParticles().get(0);
        assertEquals(ResourceLocation.withDefaultNamespace("glitter_0"), particle.getSprites().getTextures().get(0));
    }

    @Test
    void ensureAppliedBringsBackTheEffectsOfEveryHeldVow() {
        // Both vows stay recorded while their strength effect and attribute modifiers are stripped
        // by hand. The reach modifier is the reach_block_plus2 id, the +2 over base 4.5.
        // ensureApplied restores max health 10 and block range 6.5.
        VowManager.grant(dev(), VowType.REACH);
        VowManager.grant(dev(), VowType.STRENGTH);
        dev().removeEffect(MobEffects.DAMAGE_BOOST);
        dev().getAttribute(Attributes.MAX_HEALTH).removeModifier(BindingVowConstants.MAX_HP_MODIFIER_ID);
        dev().getAttribute(Attributes.BLOCK_INTERACTION_RANGE).removeModifier(Game.id("reach_block_plus2"));
        VowManager.ensureApplied(dev());
        assertTrue(dev().hasEffect(MobEffects.DAMAGE_BOOST));
        assertEquals(10.0F, dev().getMaxHealth());
        assertEquals(6.5D, dev().getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getValue());
    }
}
