/*
 * Launches the app through its launcher intent under Robolectric and checks the main screen: the
 * hexadecimal keypad, the spinner that picks the input system and enables only that system's keys,
 * the edit buttons, help, the custom-base link and the text that solve writes. The helpers chain:
 * solve chooses the system, types keys by clicking buttons, clicks solve and reads the result
 * view, so each check runs through the same click listeners a person would trigger.
 */
package tejas.number.base.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NumberBaseConverterActivityTest
{
	NumberBaseConverterActivity activity;

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
	@Before
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher component's class name is loaded and narrowed to Activity so that
		// buildActivity gets a class; the cast below fails if the launcher activity is not
		// NumberBaseConverterActivity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = (NumberBaseConverterActivity) Robolectric.buildActivity(main, launch).setup().get();
		// Idling the main looper runs messages posted during setup, so state that depends on them
		// is in place before a test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the spinner's dropdown and picks a system, as a person would. */
	void choose(String system)
	{
		Spinner spin = activity.findViewById(R.id.spi1);
		spin.performClick();
		// Selection goes by the item's text, so a label that is not in the spinner leaves the
		// selection unchanged.
		for (int i = 0; i < spin.getCount(); i++)
			if (spin.getItemAtPosition(i).equals(system))
				spin.setSelection(i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(String keys)
	{
		for (char c : keys.toCharArray())
			(c == '.' ? activity.dot : activity.btn[Character.digit(c, 16)]).performClick();
	}

	String solve(String system, String keys)
	{
		choose(system);
		type(keys);
		activity.solve.performClick();
		return activity.result.getText().toString();
	}

	@Test
	public void opensWithKeypad()
	{
		for (int i = 0; i < 16; i++)
			assertEquals(Integer.toHexString(i).toUpperCase(), activity.btn[i].getText().toString());
		assertEquals("Binary", ((Spinner) activity.findViewById(R.id.spi1)).getSelectedItem());
		// send is 1 right after launch, while Binary is the selected system.
		assertEquals(1, activity.send);
	}

	@Test
	public void keysTypeAndBackAndResetEdit()
	{
		type("1A.");
		assertEquals("1A.", activity.tv.getText().toString());
		activity.back.performClick();
		assertEquals("1A", activity.tv.getText().toString());
		activity.solve.performClick();
		activity.reset.performClick();
		assertEquals("", activity.tv.getText().toString());
		assertEquals("", activity.result.getText().toString());
	}

	@Test
	public void helpShowsHelpText()
	{
		activity.help.performClick();
		assertEquals(activity.getString(R.string.help_str),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void customBaseOpensItsScreen()
	{
		activity.custom_base.performClick();
		assertEquals(CustomBaseActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chosenSystemEnablesOnlyItsKeys()
	{
		choose("Octal");
		assertTrue(activity.btn[7].isEnabled());
		assertFalse(activity.btn[8].isEnabled());
		choose("Decimal");
		assertTrue(activity.btn[9].isEnabled());
		assertFalse(activity.btn[10].isEnabled());
		choose("Hexadecimal");
		assertTrue(activity.btn[15].isEnabled());
		choose("BCD");
		assertTrue(activity.btn[1].isEnabled());
		assertFalse(activity.btn[2].isEnabled());
	}

	@Test
	public void solvesWholeNumberOfEachSystem()
	{
		// The result lists each system except the input one; for binary 1010, the BCD is decimal
		// 10 written as two four-bit groups, 0001 and 0000.
		assertEquals("Octal : 12\nDecimal : 10\nHexadecimal : A\nBCD : 00010000", solve("Binary", "1010"));
		assertEquals("Binary : 1111\nDecimal : 15\nHexadecimal : F\nBCD : 00010101", solve("Octal", "17"));
		assertEquals("Binary : 11111111\nOctal : 377\nHexadecimal : FF\nBCD : 001001010101",
				solve("Decimal", "255"));
		assertEquals("Binary : 11111111\nOctal : 377\nDecimal : 255\nBCD : 001001010101",
				solve("Hexadecimal", "FF"));
		assertEquals("Binary : 0\nOctal : 0\nDecimal : 0\nHexadecimal : 0", solve("BCD", "0000"));
	}

	@Test
	public void solvesFractions()
	{
		// Only the octal and decimal lines are checked; octal and hexadecimal fractions are padded
		// to twelve digits.
		assertTrue(solve("Binary", "0.0001").startsWith("Octal : 0.040000000000\nDecimal : 0.0625\n"));
		assertEquals("Binary : 1.100000000000\nOctal : 1.400000000000\nDecimal : 1.5\nBCD : 0001.0101"
				+ "\nHexadecimal : 1.800000000000", solve("BCD", "0001.0101"));
	}

	@Test
	public void reportsInvalidInput()
	{
		assertEquals("Error : You can not have more than one decimal point!", solve("Decimal", "1.2.3"));
		// 1010 is ten, above nine, so it is not a BCD digit group.
		assertEquals("Not valid BCD number !", solve("BCD", "1010"));
	}
}
