/*
 * Runs the main keypad converter. A spinner picks the source system (binary, octal, decimal,
 * hexadecimal or BCD), stores a code in send, and enables only the digit buttons that system
 * allows. Digit and point buttons append to tv, while back and reset edit it. On Solve,
 * convert().ns turns tv's text into a Str holding the value in each system, and onClick builds the
 * result text from the systems other than the source, for most sources adding a BCD line made by
 * dec2bcd. Error codes 15 and 16 in Str replace that text with a message.
 */
package tejas.number.base.converter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NumberBaseConverterActivity extends Activity implements
		View.OnClickListener {

	/**
	 * tv is the entry line that the keypad edits; result shows the conversions or an error.
	 */
	TextView tv, result;
	Button reset, back, help, solve, dot, custom_base;
	Dialog help_dia;
	/**
	 * Digit keys 0–9 are the digits and 10–15 come from ids btna to btnf. The enable ranges in the
	 * spinner listener rely on each index matching its digit value.
	 */
	Button btn[] = new Button[16];
	DecelerateInterpolator sDecelerator = new DecelerateInterpolator();
	/**
	 * A tension of 10 makes the release animation spring well past full size before it settles.
	 */
	OvershootInterpolator sOvershooter = new OvershootInterpolator(
			10);

	String str = "";
	/**
	 * Source system code read by solve: 1 binary, 2 octal, 3 decimal, 4 hexadecimal, 5 BCD. It
	 * starts at 0, which no solve branch handles, so result gets empty text until a spinner item
	 * with one of those names is selected.
	 */
	int send = 0;
	private AdView mAdView;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout);

		tv = findViewById(R.id.tv);
		result = findViewById(R.id.result);
		btn[0] = findViewById(R.id.btn0);
		btn[1] = findViewById(R.id.btn1);
		btn[2] = findViewById(R.id.btn2);
		btn[3] = findViewById(R.id.btn3);
		btn[4] = findViewById(R.id.btn4);
		btn[5] = findViewById(R.id.btn5);
		btn[6] = findViewById(R.id.btn6);
		btn[7] = findViewById(R.id.btn7);
		btn[8] = findViewById(R.id.btn8);
		btn[9] = findViewById(R.id.btn9);
		btn[10] = findViewById(R.id.btna);
		btn[11] = findViewById(R.id.btnb);
		btn[12] = findViewById(R.id.btnc);
		btn[13] = findViewById(R.id.btnd);
		btn[14] = findViewById(R.id.btne);
		btn[15] = findViewById(R.id.btnf);
		back = findViewById(R.id.back);
		dot = findViewById(R.id.dot);
		solve = findViewById(R.id.solve);
		reset = findViewById(R.id.reset);
		help = findViewById(R.id.help);
		custom_base = findViewById(R.id.custom_base);

		solve.setOnClickListener(this);
		reset.setOnClickListener(this);
		back.setOnClickListener(this);
		dot.setOnClickListener(this);
		help.setOnClickListener(this);
		custom_base.setOnClickListener(this);

		for (int i = 0; i < 16; i++) {
			btn[i].setOnClickListener(this);



			// index is copied into a final local because the anonymous listener has to capture an
			// effectively final value, and the loop variable i changes.
			final int index = i;
            btn[i].setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent)
				{
					// A press shrinks the key to 70% with a decelerating animation, and release
					// springs it back to full size.
					if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
					{
						btn[index].animate()
								.setInterpolator(sDecelerator)
								.scaleX(.7f).scaleY(.7f);
					} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
						btn[index].animate()
								.setInterpolator(sOvershooter)
								.scaleX(1f).scaleY(1f);
					}

					// Returning false leaves the event unconsumed, so the button still handles the
					// press and onClick fires.
					return false;
				}
			});


		}

		Spinner spin = findViewById(R.id.spi1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.system, R.layout.lay);
		adapter.setDropDownViewResource(R.layout.lay);
		spin.setAdapter(adapter);
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int pos,
									   long id) {

				// Clearing the entry keeps digits typed for the previous system out of the new
				// one. Keys 2–15 are re-enabled before the branches below disable what the new
				// system lacks, and keys 0 and 1 stay enabled in every system.
				tv.setText("");
				for (int i = 2; i < 16; i++) {
					btn[i].setEnabled(true);
				}
				// Items are matched by their exact text. An item with any other label leaves send
				// unchanged and all keys enabled.
				if (parent.getItemAtPosition(parent.getSelectedItemPosition())
						.toString().equals("Decimal")) {
					send = 3;
					for (int i = 10; i < 16; i++) {
						btn[i].setEnabled(false);
					}
				}
				if (parent.getItemAtPosition(parent.getSelectedItemPosition())
						.toString().equals("Binary")) {
					send = 1;
					for (int i = 2; i < 16; i++) {
						btn[i].setEnabled(false);
					}
				}

				if (parent.getItemAtPosition(parent.getSelectedItemPosition())
						.toString().equals("BCD")) {
					// BCD is entered with 0 and 1 only, like binary.
					for (int i = 2; i < 16; i++) {
						btn[i].setEnabled(false);
					}
					send = 5;
				}
				if (parent.getItemAtPosition(parent.getSelectedItemPosition())
						.toString().equals("Hexadecimal")) {
					send = 4;
					for (int i = 0; i < 16; i++) {
						btn[i].setEnabled(true);
					}
				}

				if (parent.getItemAtPosition(parent.getSelectedItemPosition())
						.toString().equals("Octal")) {
					for (int i = 8; i < 16; i++) {
						btn[i].setEnabled(false);
					}
					send = 2;
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		setupAds();
	}
	public void setupAds()
	{
		MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

	}

    public void onClick(final View v)
    {
        // Opens CustomBaseActivity on top of this screen.
        if (v.getId() == R.id.custom_base)
        {
            Intent i = new Intent(getApplicationContext(),CustomBaseActivity.class);
            startActivity(i);
        }
        else if (v.getId() == R.id.help)
        {
            AlertDialog.Builder b = new AlertDialog.Builder(this);
            b.setTitle("Help");
            b.setMessage(R.string.help_str);
            // The empty listener still gives the dialog an Ok button, which dismisses it.
            b.setPositiveButton("Ok", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface p1, int p2)
                {


                }
            });
            b.show();
        }
        else
        {
            Button temp = (Button)v;
            if (temp == dot)
            {
                // The point is appended without any check. ns reports a second point through error
                // 15.
                tv.setText(tv.getText().toString() + ".");
            }
            else if (temp == solve)
            {
                try
                {
                    convert cv = new convert();
                    String res = "";

                    Str ins;

                    ins = cv.ns(tv.getText().toString(), send);

                    // Error 16 sets its message here, and the next condition then skips
                    // conversion, so that message is what is shown.
                    if (ins.error == 16)
                    {
                        res = "Not valid BCD number !";
                    }
                    // For each source, a null in the checked frac field selects the integer-only
                    // text. Otherwise each frac field has its first character dropped before it is
                    // appended to the integer digits.
                    if ((ins.error != 15) & (ins.error != 16))
                    {
                        if (send == 1)
                        {
                            if (ins.fracbin == null)
                            {
                                res = "Octal : " + ins.oct + "\nDecimal : " + ins.dec
                                        + "\nHexadecimal : " + ins.hex + "\nBCD : " + dec2bcd(ins.dec);
                            }
                            else
                            {
                                res = "Octal : " + ins.oct + ins.fracoct.substring(1)
                                        + "\nDecimal : " + ins.dec + ins.fracdec.substring(1)
                                        + "\nHexadecimal : " + ins.hex + ins.frachex.substring(1)
                                        +"\nBCD : " +dec2bcd(ins.dec+ins.fracdec.substring(1));

                            }
                        }
                        else if (send == 2)
                        {
                            if (ins.fracoct == null)
                            {
                                res = "Binary : " + ins.bin + "\nDecimal : " + ins.dec
                                        + "\nHexadecimal : " + ins.hex+"\nBCD : " +dec2bcd(ins.dec);
                            }
                            else
                            {
                                res = "Binary : " + ins.bin + ins.fracbin.substring(1)+"\nDecimal : "+
                                        ins.dec + ins.fracdec.substring(1) + "\nHexadecimal : " +
                                        ins.hex + ins.frachex.substring(1)+"\nBCD : " +dec2bcd(ins.dec+ins.fracdec.substring(1));
                            }
                        }
                        else if (send == 3)
                        {
                            if (ins.fracdec == null)
                            {
                                // For decimal input, the BCD line encodes the typed text directly,
                                // point included, instead of ins.dec.
                                res = "Binary : " + ins.bin + "\nOctal : " + ins.oct
                                        + "\nHexadecimal : " + ins.hex +"\nBCD : " +dec2bcd(tv.getText().
                                        toString());
                            }
                            else
                            {
                                res = "Binary : " + ins.bin + ins.fracbin.substring(1) + "\nOctal: "
                                        + ins.oct + ins.fracoct.substring(1) + "\nHexadecimal : "
                                        + ins.hex + ins.frachex.substring(1)+"\nBCD : "+
                                        dec2bcd(tv.getText().toString());
                            }
                        }
                        else if (send == 4)
                        {
                            if (ins.frachex == null)
                            {
                                res = "Binary : " + ins.bin + "\nOctal : " + ins.oct + "\nDecimal : "
                                        + ins.dec+"\nBCD : "+dec2bcd(ins.dec);
                            }
                            else
                            {
                                res = "Binary : " + ins.bin + ins.fracbin.substring(1) + "\nOctal : "
                                        + ins.oct + ins.fracoct.substring(1) + "\nDecimal : "
                                        + ins.dec + ins.fracdec.substring(1)+"\nBCD : "+
                                        dec2bcd(ins.dec+ins.fracdec.substring(1));
                            }
                        }
                        else if (send == 5)
                        {
                            // A BCD source with no fraction lists no BCD line. The fractional case
                            // rebuilds one from the decimal digits.
                            if (ins.fracoct == null)
                            {
                                res = "Binary : " + ins.bin + "\nOctal : " + ins.oct + "\nDecimal : "
                                        + ins.dec + "\nHexadecimal : " + ins.hex;

                            }
                            else
                            {
                                res = "Binary : " + ins.bin + ins.fracbin.substring(1) + "\nOctal : "
                                        + ins.oct + ins.fracoct.substring(1) + "\nDecimal : "
                                        + ins.dec + ins.fracdec.substring(1) + "\nBCD : "
                                        + dec2bcd(ins.dec+ins.fracdec.substring(1))
                                        + "\nHexadecimal : " + ins.hex + ins.frachex.substring(1) + "";
                            }
                        }

                    }
                    else if (ins.error == 15)
                    {
                        res = "Error : You can not have more than one decimal point!";
                    }


                    result.setText(res);

                }
                catch (Exception e)
                {

                    // Any exception from ns or from building the text is shown as "Error" followed
                    // directly by its message.
                    result.setText("Error" + e.getMessage());
                }

            }
            else if (temp == reset)
            {
                tv.setText("");
                result.setText("");

            }
            else if (temp == back)
            {
                // Deletes one character only when the entry is non-empty, since substring(0, -1)
                // would throw.
                if (!(tv.getText().toString().length() == 0))
                    tv.setText(tv.getText()
                            .toString()
                            .substring(0, tv.getText().toString().length() - 1));
            }
            else
            {
                // Digit keys append their own label text, so that label is exactly what ns
                // receives.
                tv.setText(tv.getText().toString() + temp.getText().toString());
            }

        }
    }
    /**
     * Uses the same per-character encoding as BCD.dec2bcd, so "9.5" gives "1001.0101". Any
     * character other than a digit or '.' adds nothing.
     */
    public String dec2bcd(String a)
    {
        BCD b=new BCD();

        int len=a.length(),i=0;
        String ans="";
        for(i=0;i<len;i++)
            ans=ans+b.getbcd(a.charAt(i));
        return ans;
    }


}
