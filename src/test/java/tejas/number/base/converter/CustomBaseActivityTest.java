/*
 * Drives the custom-base screen under Robolectric by setting its number field and two base fields,
 * clicking solve and reading the result text.
 */
package tejas.number.base.converter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomBaseActivityTest
{
	CustomBaseActivity activity = Robolectric.buildActivity(CustomBaseActivity.class).setup().get();

	String solve(String number, String inputBase, String outputBase)
	{
		activity.decimal.setText(number);
		activity.input_base.setText(inputBase);
		activity.output_base.setText(outputBase);
		activity.solve.performClick();
		return activity.result.getText().toString();
	}

	@Test
	public void convertsBetweenBases()
	{
		assertEquals("11111111", solve("FF", "16", "2"));
		// The fractional part is dropped, so 12.5 converts as 12, which is 1100 in binary.
		assertEquals("1100", solve("12.5", "10", "2"));
	}

	@Test
	public void reportsInvalidInput()
	{
		assertEquals("Invalid number for given base !", solve("19", "8", "10"));
		// A base of 37 gets its own message, apart from the one for a digit not valid in the base.
		assertEquals("Invalid Inputs are present", solve("12", "37", "10"));
	}
}
