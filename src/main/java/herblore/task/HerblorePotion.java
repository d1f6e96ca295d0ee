package herblore.task;

import java.util.Map;

import lombok.Getter;

/**
 * A potion finished from an unfinished potion and a secondary ingredient.
 */
public enum HerblorePotion
{
	ATTACK_POTION(91, 221),
	ANTIPOISON(93, 235),
	STRENGTH_POTION(95, 225),
	RESTORE_POTION(97, 223),
	PRAYER_POTION(99, 231),
	SUPER_ATTACK(101, 221),
	SUPER_STRENGTH(105, 225),
	SUPER_RESTORE(3004, 223),
	SUPER_DEFENCE(107, 239),
	RANGING_POTION(109, 245);

	/**
	 * Item id to the amount used.
	 */
	@Getter
	private final Map<Integer, Integer> ingredients;

	HerblorePotion(int unfinishedId, int secondaryId)
	{
		this.ingredients = Map.of(unfinishedId, 1, secondaryId, 1);
	}
}
