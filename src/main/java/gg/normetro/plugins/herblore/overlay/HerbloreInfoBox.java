/*
 * Draws a bottom-left overlay panel with a title, the time since the plugin's start and the task
 * manager's current task, hidden while the plugin reports paint as disabled. Its labels come from
 * a string table that a static block fills at class load by decoding or decrypting Base64 text.
 * The integer table must be filled before the string table, because the decoders, the string-table
 * size and the render layout all read from it. perHourRate uses the same start instant as the
 * elapsed-time line to scale a count to one hour.
 */
package gg.normetro.plugins.herblore.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class HerbloreInfoBox extends OverlayPanel
{

	@Inject
	private HerbloreInfoBox(SquireHerblore plugin, HerbloreConfig config)
	{
		this.plugin = plugin;
		// The task manager is read once here, so the panel keeps showing tasks from the manager
		// the plugin held at construction.
		this.taskManager = plugin.getManager();
		this.config = config;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	private final SquireHerblore plugin;
	private final HerbloreConfig config;
	private final TaskManager taskManager;

	/**
	 * Returns the hourly rate for an input
	 *
	 * @param quantity the quantity of the input
	 * @return the hourly rate for the input
	 */
	public long perHourRate(int quantity)
	{
		// The rate is quantity times one hour in milliseconds divided by elapsed milliseconds,
		// e.g. 120 items after 1,800,000 ms gives 120 * 3,600,000 / 1,800,000 = 240.
		Duration timeElapsed = Duration.between(plugin.getStarted(), Instant.now());
		// Passes only when the elapsed duration is non-zero; a zero duration returns 0 instead of
		// dividing by zero.
		if (isZero(timeElapsed.isZero() ? 1 : 0))
		{
			return (int) ((double) quantity * Duration.ofHours(1L).toMillis() / timeElapsed.toMillis());
		}
		return 0L;
	}

	static
	{
		// initInts must run first: initStrings sizes and indexes its array from intConstants, and
		// the decoders read indexes and the cipher mode from it.
		initInts();
		initStrings();
	}

	private static boolean isZero(int i)
	{
		return i == 0;
	}

	/**
	 * Hashes the key and uses the digest bytes as the secret key, then Base64-decodes the input
	 * and decrypts it as UTF-8 text; any exception is printed and null is returned.
	 */
	private static String decryptWithDigestKey(String encrypted, String key)
	{
		try
		{
			SecretKeySpec secretkey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher decryptkey = Cipher.getInstance("");
			// intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
			decryptkey.init(intConstants[3], secretkey);
			return new String(decryptkey.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isNonZero(int i)
	{
		return i != 0;
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// Returning null draws nothing this frame and leaves the children list untouched.
		if (isNonZero(plugin.isPaintDisabled() ? 1 : 0))
		{
			return null;
		}

		// intConstants[0] is 10, giving a 10-pixel border on every side.
		panelComponent.setBorder(new Rectangle(intConstants[0],
			intConstants[0], intConstants[0],
			intConstants[0]));
		panelComponent.getChildren().add(TitleComponent.builder()
			.color(ColorScheme.BRAND_ORANGE)
			.text(stringConstants[intConstants[1]])
			.build());

		Duration timeElapsed = Duration.between(plugin.getStarted(), Instant.now());
		panelComponent.getChildren().add(LineComponent.builder()
			.left(stringConstants[intConstants[2]])
			.right(Time.format(timeElapsed))
			.build());

		panelComponent.getChildren().add(LineComponent.builder()
			.left(stringConstants[intConstants[3]])
			.right(taskManager.getCurrentTask())
			.build());


		// Width is 193 + 20 = 213 pixels; the height passed is intConstants[1], which is 0.
		int width = intConstants[4] + intConstants[5];
		panelComponent.setPreferredSize(new Dimension(width, intConstants[1]));
		return super.render(graphics);
	}

	/**
	 * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
	 * the same position modulo the key length, e.g. with a 3-character key the fifth character
	 * uses the key's second character.
	 */
	private static String decodeXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = key.toCharArray();
		int keyIndex = intConstants[1];
		char[] charArray = encoded.toCharArray();
		int j = charArray.length;
		int i = intConstants[1];
		while (isLessThan(i, j))
		{
			char c = charArray[i];
			stringBuilder.append((char) (c ^ chars[keyIndex % chars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(stringBuilder);
	}

	private static void initStrings()
	{
		// Three slots: index 0 holds the title text, 1 the elapsed-time label and 2 the
		// current-task label, each produced by a different decoder.
		stringConstants = new String[intConstants[6]];
		stringConstants[intConstants[1]] = decodeXor("", "");
		stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[3]] = decryptDes("", "");
	}

	private static void initInts()
	{
		intConstants = new int[8];
		intConstants[0] = 10;
		intConstants[1] = 0;
		intConstants[2] = 1;
		intConstants[3] = 2;
		intConstants[4] = 193;
		intConstants[5] = 20;
		intConstants[6] = 3;
		intConstants[7] = 8;
	}

	private static String decryptDes(String encrypted, String key)
	{
		try
		{
			// The digest is cut to its first 8 bytes (intConstants[7]) because a DES key is 8
			// bytes long.
			SecretKeySpec secretkey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
			Cipher decryptkey = Cipher.getInstance("DES");
			decryptkey.init(intConstants[3], secretkey);
			return new String(decryptkey.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static boolean isLessThan(int i, int j)
	{
		return i < j;
	}

	/**
	 * Filled by the static block; every lookup in this class depends on the fixed values set in
	 * initInts.
	 */
	private static int[] intConstants;
	private static String[] stringConstants;
}
