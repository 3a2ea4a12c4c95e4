/*
 * Drives the custom-base screen, where the user types a number, its base and a target base, each
 * from 2 to 36. On Solve, onClick validates the fields and passes the number and input base to
 * learn().any2decimal. It parses that result as an int and hands it, with the output base, to
 * custom().convert, whose text is shown in result. Reset clears all four views, and Help opens a
 * fixed explanation dialog.
 */
package tejas.number.base.converter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CustomBaseActivity extends Activity implements View.OnClickListener
{
	/**
	 * decimal holds the number typed in the input base. input_base and output_base hold the bases
	 * as text and are parsed on every Solve.
	 */
	EditText decimal,input_base,output_base;
	TextView result;
	Button help,solve,reset;

	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; Android throws when a window
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.custom_base);

		decimal = findViewById(R.id.decimal);
		input_base = findViewById(R.id.input_base);
		output_base = findViewById(R.id.output_base);
		// The phone input type brings up a numeric keypad for the base fields. Non-digit text can
		// still reach Integer.parseInt, and onClick catches the resulting exception.
		input_base.setInputType(InputType.TYPE_CLASS_PHONE);
		output_base.setInputType(InputType.TYPE_CLASS_PHONE);
		result = findViewById(R.id.result);
		help = findViewById(R.id.help);
		solve = findViewById(R.id.solve);
		reset = findViewById(R.id.reset);
		solve.setOnClickListener(this);
		help.setOnClickListener(this);
		reset.setOnClickListener(this);
		setupAds();
	}


	public void setupAds()
	{
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
		mAdView =  findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

	}



	@Override
	public void onClick(View v)
	{
		Button temp = (Button)v;
		if (temp == solve)
		{
			try
			{
				// The input base is parsed first. Empty or non-numeric text throws here, and the
				// outer catch reports invalid inputs before the number field or output base are
				// checked.
				int input_base_int = Integer.parseInt(input_base.getText().toString());
				boolean correctInputs = true;

				if (decimal.getText().toString().equals(""))
				{
					result.setText("Invalid Inputs are present");
					correctInputs = false;
				}

				// Each check writes the same message and clears correctInputs. Any number of
				// failures therefore shows as one line of text, and conversion is skipped.
				if (input_base_int > 36 | input_base_int < 2)
				{
					result.setText("Invalid Inputs are present");
					correctInputs = false;
				}
				int output_base_int = Integer.parseInt(output_base.getText().toString());

				if (output_base_int < 2 | output_base_int > 36)
				{
					result.setText("Invalid Inputs are present");
					correctInputs =false;
				}


				if (correctInputs)
				{
					int a;
					try
					{
						// Parsing the returned text as an int throws when it is not a plain
						// integer or exceeds int range. That case gets its own message and returns
						// before convert runs.
						a = Integer.parseInt(new learn().any2decimal(decimal.getText().toString(),
								Integer.parseInt(input_base.getText().toString())));
					}
					catch (NumberFormatException e)
					{
						result.setText("Invalid number for given base !");
						return;
					}

					result.setText(new custom().convert(a,Integer.parseInt(output_base.getText().toString())));
				}

			}
			catch (NumberFormatException e)
			{
				result.setText("Invalid Inputs are present");
			}
		}
		else if (temp == reset)
		{
			decimal.setText("");
			input_base.setText("");
			output_base.setText("");
			result.setText("");
		}
		else if (temp == help)
		{
			help_dialog();
		}



	}


	public void help_dialog()
	{
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("Help");
		b.setMessage("Here you can convert base of number to any base from 2 to 36.\n\nSequence used is like hexadecimal numbers.\n1,2,3....,9,A,B,....,Y,Z.\n\nDecimal points are not supported in custom mode and will be removed.");
		// The OK listener does nothing; an AlertDialog button dismisses the dialog by itself.
		b.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface p1, int p2)
			{
			}
		});
		b.show();
	}

}
