/*
 * Converts a number string among binary, octal, decimal, hexadecimal and BCD, and fills one Str
 * with every form. ns picks the input base by code (1 binary, 2 octal, 3 decimal, 4 hex, 5 BCD).
 * It converts whole numbers with Integer.parseInt and Integer.toString. For a number with one
 * point, it recurses on the whole part and then converts the fraction through a double with the
 * helper methods below.
 */
package tejas.number.base.converter;

import java.math.BigDecimal;

class convert
{	
	
	
	/***
	 * 
	 * @return All the equivalent bases 
	 */
	public Str ns(String str, int base)
	{ 		
		Str s = new Str();
		BCD b= new BCD();
		

		// BCD input is checked by the sentinel string bcd2dec returns; error code 16 comes back on
		// an otherwise empty Str.
		if(base == 5)
		{
			if(b.bcd2dec(str).equals("Not valid BCD number"))
			{
				s.error=16;
				return s;
			}
			
			// BCD input is converted to decimal and then handled as decimal
			s.dec=b.bcd2dec(str);
			str=s.dec;
			base=3;
		}
		
		// Counts the points and keeps the index of the last one: no point means an integer, one
		// point a mixed number, and more sets error 15.
		int deci=0;
		int pos=0;
		for(int i=0 ; i<str.length() ; i++)
		{
			if(str.charAt(i) == '.')
			{
				deci++;
				pos=i;
			}
		}
		
		if(deci==0)  // integer 
		{
			// Integer.parseInt throws NumberFormatException for digits outside the radix or values
			// beyond int range, and ns does not catch it.
			if(base == 1)
			{			
				s.bin = str;
				s.dec = Integer.toString( Integer.parseInt( str, 2 ));
				s.oct = Integer.toString( Integer.parseInt( str, 2 ), 8 );
				s.hex = Integer.toString( Integer.parseInt( str, 2 ), 16 );
				s.hex = s.hex.toUpperCase();
				s.bcd = b.dec2bcd(s.dec);
			}
			else if(base == 2)
			{
				s.oct = str;
				s.dec = Integer.toString( Integer.parseInt( str, 8 ));
				s.bin = Integer.toString( Integer.parseInt( str, 8 ), 2 );
				s.hex = Integer.toString( Integer.parseInt( str, 8 ), 16 );
				s.hex = s.hex.toUpperCase();
				s.bcd = b.dec2bcd(s.dec);
			}
			else if(base == 3)
			{
				s.dec = str;
				s.bin = Integer.toString( Integer.parseInt( str ), 2 );
				s.oct = Integer.toString( Integer.parseInt( str ), 8 );
			    s.hex = Integer.toString( Integer.parseInt( str ), 16 );
				s.hex = s.hex.toUpperCase();
				s.bcd = b.dec2bcd(s.dec);
			}
			else if(base == 4)
			{				
				s.hex = str;
				s.dec = Integer.toString( Integer.parseInt( str, 16 ));
				s.bin = Integer.toString( Integer.parseInt( str, 16 ), 2 );
				s.oct = Integer.toString( Integer.parseInt( str, 16 ), 8 );
				s.bcd=b.dec2bcd(s.dec);
			}
		}
		else if(deci==1) //mixed 
		{
			
			String wh=str.substring(0,pos);
			String fr=str.substring(pos+1,str.length());
			// The recursive call fills bin, oct, dec, hex and bcd from the whole part and replaces
			// s, so the fraction fields are added to its result.
			s=ns(wh,base);
			
			if(base == 1)
			{						
				s.fracbin="0."+fr;
				// Example: fr "101" gives 0.5 + 0.125 = 0.625. substring(2) passes "625" to
				// dec2hex, which adds its own "0.", and substring(1) appends ".625" to dec for
				// BCD.
				s.fracdec=BigDecimal.valueOf(binoct2dec(fr,2)).toPlainString();
				s.fracoct=dec2binoct(s.fracdec,8);
			    s.frachex=dec2hex(s.fracdec.substring(2));			   
			    s.frachex="0."+s.frachex;
				s.bcd=b.dec2bcd(s.dec+s.fracdec.substring(1));
			}
			else if(base == 2)
			{
				s.fracoct=fr;
				s.fracdec=BigDecimal.valueOf(binoct2dec(fr,8)).toPlainString();
				s.fracbin=dec2binoct(s.fracdec,2);
				s.frachex=dec2hex(s.fracdec.substring(2));			   
				s.fracoct="0."+s.fracoct;
				s.frachex="0."+s.frachex;
				s.bcd=b.dec2bcd(s.dec+s.fracdec.substring(1));
			}
			else if(base == 3)
			{
				// fracdec keeps bare digits until the end because dec2hex wants them without "0.",
				// while dec2binoct gets the prefixed form.
				s.fracdec=fr;
				s.fracbin=dec2binoct("0."+s.fracdec, 2);
				s.fracoct=dec2binoct("0."+s.fracdec, 8);
				s.frachex=dec2hex(s.fracdec);
				s.fracdec="0."+s.fracdec;
				s.frachex="0."+s.frachex;
				s.bcd=b.dec2bcd(wh+"."+fr);
			}
			else if(base == 4)
			{
				s.frachex="0."+fr;
				s.fracdec=BigDecimal.valueOf(hex2dec(fr)).toPlainString();
				s.fracbin=dec2binoct(s.fracdec,2);
				s.fracoct=dec2binoct(s.fracdec,8);
				s.bcd=b.dec2bcd(s.dec+s.fracdec.substring(1));
			}
		}
		else
		{
			s.error=15;
		}
		return s;
	}
	
	/**
	 * Takes fraction digits without "0." and returns exactly 12 hex digits by repeated
	 * multiplication by 16; "5" gives 8 and then eleven zeros.
	 */
	public String dec2hex(String frac)
	{
		double d=Double.parseDouble("0."+frac);
		String str="";
		int a,i;
		
		for(i=0 ; i<12 ; i++)
		{
			d *= 16 ;
			a=(int)(d);
			
			if(a>9)
			{				
				str += hexletter(a);
			}
			else
				str += a;
		
			d -= a;
		}
		
		return str;
	}
	
	/**
	 * Takes a full fraction like "0.625" and returns "0." plus 12 digits, each the integer part
	 * after multiplying by base; base 2 yields 1, 0, 1, then zeros.
	 */
	public String dec2binoct(String dec,int base)
	{
		double d= Double.parseDouble(dec);
		String str="";
		int a,i;
		i=12;
		
		while(i>0)
		{
			d *= base ;
			a=(int)(d);
			str += a;
			i--;
			d -= a;
		}
		return ("0."+str);
	}
	
	/**
	 * Weights each digit by base^-1, base^-2 and so on, parsing every character as a decimal
	 * digit.
	 */
	public double binoct2dec(String frac,int base)
	{
		double num= 0.0;
		int i,j;
		i = -1;

		for(j = 0 ; j<frac.length() ; j++)
		{
			num += Double.parseDouble(String.valueOf(frac.charAt(j))) * pow(base,i);
			i--;
		}
		return num;
	}
	
	/**
	 * Example: "A8" gives 10/16 + 8/256 = 0.65625.
	 */
	public double hex2dec(String frac)
	{
		double p=0.0;
		int k = -1;
		
		for(int h = 0 ; h<frac.length() ; h++)
		{
			try
			{
				p += Double.parseDouble(String.valueOf(frac.charAt(h)))*pow(16,k);
			}catch(NumberFormatException e)
			{
				// Non-decimal characters fall through to hexlettervalue, which maps a to e in either
				// case to 10 to 14, and anything else to 15.
				p += hexlettervalue(frac.charAt(h))*pow(16,k);				
			}
			k--;
		}
		
		return p;
	}
	
	public String hexletter(int a)
	{
		if(a==10)
			return ("A");
		else if(a==11)
			return ("B");
		else if(a==12)
			return ("C");
		else if(a==13)
			return ("D");
		else if(a==14)
			return ("E");
		else
			return ("F");		
	}
	
	public int hexlettervalue(char c)
	{
		c=Character.toUpperCase(c);
		if(c=='A')        return 10;
		else if(c=='B')   return 11;
		else if(c=='C')   return 12;
		else if(c=='D')   return 13;
		else if(c=='E')   return 14;
		else              return 15;
	}
	
	/**
	 * Handles only b <= 0: it multiplies a by itself -b times and inverts, so pow(2,-3) is 0.125,
	 * and any b >= 0 returns 1.0.
	 */
	public double pow(int a,int b)
	{
		int num;
		double pow=1.0;
		num=-b;
		
		while(num>0)
		{
			pow=pow*a;
			num--;
		}
		pow=1.0/pow;
		return pow;
	}
	
	

}
