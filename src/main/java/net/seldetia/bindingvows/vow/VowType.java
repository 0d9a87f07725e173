package net.seldetia.bindingvows.vow;

/**
 * The five vow categories.
 *
 * <p>Vow state lives in the player's persistent NBT — see
 * {@link VowManager} for the storage helpers.
 */
public enum VowType {

    /**
     * +2 block and entity reach. Off-hand locked.
     */
    REACH,

    /**
     * +Strength III effect, with a permanent max-HP penalty.
     */
    STRENGTH,

    /**
     * Armor and armor toughness are cut by 50%. With Iron's Spellbooks
     * installed, +500 max mana is added.
     */
    MANA,

    /**
     * Day: Weakness. Night: Strength III. See
     * {@link OvertimeVow#applyTimeEffects}.
     */
    OVERTIME,

    /**
     * Innate vow — cat flag grants Speed I; wolf flag grants Resistance II
     * and Night Vision.
     */
    INNATE
}
