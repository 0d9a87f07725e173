/*
 * Runs /bindingvows vows through Game.run and checks the exact reply strings and the effects on
 * Dev. Game.run sends from a console source at permission level 4 unless another level is given.
 * Cases cover the listing and usage text, refusal of unknown players, incomplete commands and
 * non-operators, and granting and removing each vow once. The two innate variants are kept apart.
 * Further cases show that command grants, vows bound in play and vows broken by a golden apple all
 * share one record.
 */
package net.seldetia.bindingvows;

import static net.seldetia.bindingvows.Game.dev;
import static net.seldetia.bindingvows.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.seldetia.bindingvows.vow.VowManager;
import net.seldetia.bindingvows.vow.VowType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The /bindingvows command run at the server console. */
class VowsCommandTest {
    @BeforeEach
    void open() throws Exception {
        Game.open();
    }

    @Test
    void vowsListsTheVowsAndTheUsage() {
        // The reply lines are joined with newlines so the vow list and the usage block can be
        // checked as one text. The innate entry lists its cat and dog options.
        String reply = String.join("\n", Game.run("/bindingvows vows"));
        assertTrue(reply.startsWith("Binding Vows:\n - reach\n - strength\n - mana\n - overtime\n - innate [cat|dog]"), reply);
        assertTrue(reply.contains("Usage:\n /bindingvows vows add reach <player>"), reply);
        assertTrue(reply.endsWith(" /bindingvows vows remove innate dog <player>"), reply);
    }

    @Test
    void anUnknownPlayerOrCommandIsRefused() {
        // An unknown player gets the selector's message. An add with no vow or player stops at a
        // node that runs no command, and the dispatcher answers unknown or incomplete.
        assertEquals(List.of("No player was found"), Game.run("/bindingvows vows add reach Nobody"));
        assertEquals(List.of("Unknown or incomplete command"), Game.run("/bindingvows vows add"));
    }

    @Test
    void onlyAnOperatorAddsOrRemovesVows() {
        run("/bindingvows vows add reach Dev");
        // At level 0 the source may not use the add or remove nodes. The dispatcher treats such a
        // node as unknown, so the reply matches a mistyped command. The plain listing still works
        // at level 0.
        assertEquals(List.of("Unknown or incomplete command"), run("/bindingvows vows add strength Dev", 0));
        assertEquals(List.of("Unknown or incomplete command"), run("/bindingvows vows remove reach Dev", 0));
        assertTrue(VowManager.has(dev(), VowType.REACH) && !VowManager.has(dev(), VowType.STRENGTH));
        String list = run("/bindingvows vows", 0).get(0);
        assertTrue(list.startsWith("Binding Vows:"), list);
    }

    @Test
    void reachIsGrantedAndRemovedOnce() {
        // Reach adds 2 to block range (4.5 to 6.5) and 2 to entity range (3 to 5), and it sets the
        // offhand lock flag. Removal restores both ranges and clears the flag. A second add or a
        // second remove is refused by name.
        assertEquals(List.of("Granted vow: reach -> Dev"), run("/bindingvows vows add reach Dev"));
        assertEquals(6.5D, dev().getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getValue());
        assertEquals(5.0D, dev().getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getValue());
        assertTrue(dev().getPersistentData().getBoolean("bindingvows_offhand_locked"));
        assertEquals(List.of("Dev already has: reach"), run("/bindingvows vows add reach Dev"));
        assertEquals(List.of("Removed vow: reach -> Dev"), run("/bindingvows vows remove reach Dev"));
        assertEquals(4.5D, dev().getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getValue());
        assertEquals(3.0D, dev().getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getValue());
        assertFalse(dev().getPersistentData().getBoolean("bindingvows_offhand_locked"));
        assertEquals(List.of("Dev does not have: reach"), run("/bindingvows vows remove reach Dev"));
    }

    @Test
    void strengthHalvesMaxHealthForStrengthThree() {
        // Max health halves from 20 to 10, and current health drops with it to 10. Strength
        // amplifier 2 is level III.
        assertEquals(List.of("Granted vow: strength -> Dev"), run("/bindingvows vows add strength Dev"));
        assertEquals(10.0F, dev().getMaxHealth());
        assertEquals(10.0F, dev().getHealth());
        assertEquals(2, dev().getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertEquals(List.of("Removed vow: strength -> Dev"), run("/bindingvows vows remove strength Dev"));
        assertEquals(20.0F, dev().getMaxHealth());
        assertFalse(dev().hasEffect(MobEffects.DAMAGE_BOOST));
    }

    @Test
    void overtimeWeakensByDayAndStrengthensByNight() {
        // Day time 1000 is day, so the grant gives Weakness at once. Then 12980 plus 20 ticks
        // reaches 13000, the first night tick, and Strength III replaces Weakness. Removal clears
        // whichever one is on.
        dev().level().setDayTime(1000L);
        assertEquals(List.of("Granted vow: overtime -> Dev"), run("/bindingvows vows add overtime Dev"));
        assertEquals(0, dev().getEffect(MobEffects.WEAKNESS).getAmplifier());
        dev().level().setDayTime(12980L);
        Game.tick(20);
        assertEquals(2, dev().getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertFalse(dev().hasEffect(MobEffects.WEAKNESS));
        assertEquals(List.of("Removed vow: overtime -> Dev"), run("/bindingvows vows remove overtime Dev"));
        assertFalse(dev().hasEffect(MobEffects.DAMAGE_BOOST) || dev().hasEffect(MobEffects.WEAKNESS));
    }

    @Test
    void innateCatGivesSpeedAndDogResistanceAndNightVision() {
        // Each variant is a separate grant with its own reply. Cat gives Speed I, and dog gives
        // Resistance II plus night vision.
        assertEquals(List.of("Granted vow: innate (cat) -> Dev"), run("/bindingvows vows add innate cat Dev"));
        assertEquals(0, dev().getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(List.of("Granted vow: innate (dog) -> Dev"), run("/bindingvows vows add innate dog Dev"));
        assertEquals(1, dev().getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(dev().hasEffect(MobEffects.NIGHT_VISION));
    }

    @Test
    void removingOneInnateVariantKeepsTheOther() {
        // The innate vow stays recorded while either variant remains. Removing cat clears only
        // speed, and the vow itself goes only once dog is removed too.
        run("/bindingvows vows add innate cat Dev");
        run("/bindingvows vows add innate dog Dev");
        assertEquals(List.of("Removed vow: innate (cat) -> Dev"), run("/bindingvows vows remove innate cat Dev"));
        assertFalse(dev().hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(dev().hasEffect(MobEffects.DAMAGE_RESISTANCE) && dev().hasEffect(MobEffects.NIGHT_VISION));
        assertTrue(VowManager.has(dev(), VowType.INNATE));
        assertEquals(List.of("Removed vow: innate (dog) -> Dev"), run("/bindingvows vows remove innate dog Dev"));
        assertFalse(dev().hasEffect(MobEffects.DAMAGE_RESISTANCE) || dev().hasEffect(MobEffects.NIGHT_VISION));
        assertFalse(VowManager.has(dev(), VowType.INNATE));
    }

    @Test
    void aGoldenAppleBreaksACommandGrantedStrengthVow() {
        run("/bindingvows vows add strength Dev");
        // A plain golden apple also breaks the vow. The vow leaves the record, so the later remove
        // is refused.
        Game.hold(new ItemStack(Items.GOLDEN_APPLE), ItemStack.EMPTY);
        dev().completeUsingItem(InteractionHand.MAIN_HAND);
        assertEquals(20.0F, dev().getMaxHealth());
        assertFalse(dev().hasEffect(MobEffects.DAMAGE_BOOST));
        assertEquals(List.of("Dev does not have: strength"), run("/bindingvows vows remove strength Dev"));
    }

    @Test
    void vowsBoundWithATotemAreHeldForTheCommand() {
        // Both hands hold a totem, one for the strength hit and one for the cat taming. The
        // command then treats both vows as held: it refuses a second add and allows removal.
        Game.hold(Game.totem(), Game.totem());
        dev().hurt(10.0F);
        new Cat(Game.server.overworld()).tame(dev());
        assertEquals(List.of("Dev already has: strength"), run("/bindingvows vows add strength Dev"));
        assertEquals(List.of("Dev already has: innate (cat)"), run("/bindingvows vows add innate cat Dev"));
        assertEquals(List.of("Removed vow: strength -> Dev"), run("/bindingvows vows remove strength Dev"));
        assertEquals(List.of("Removed vow: innate (cat) -> Dev"), run("/bindingvows vows remove innate cat Dev"));
    }
}
