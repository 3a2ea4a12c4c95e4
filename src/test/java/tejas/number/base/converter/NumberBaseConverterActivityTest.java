package tejas.number.base.converter;

import static org.junit.Assert.assertEquals;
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
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		activity = (NumberBaseConverterActivity) Robolectric.buildActivity(main, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(String keys)
	{
		for (char c : keys.toCharArray())
			(c == '.' ? activity.dot : activity.btn[Character.digit(c, 16)]).performClick();
	}

	@Test
	public void opensWithKeypad()
	{
		for (int i = 0; i < 16; i++)
			assertEquals(Integer.toHexString(i).toUpperCase(), activity.btn[i].getText().toString());
		assertEquals("Binary", ((Spinner) activity.findViewById(R.id.spi1)).getSelectedItem());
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
}
