/*
 * Converts between decimal digit strings and binary-coded decimal, where each decimal digit is a
 * group of four bits. bcd2dec splits its input at the first '.', pads each side to whole nibbles,
 * and decodes every nibble through getdec. dec2bcd runs the other way, one character at a time
 * through getbcd. getdec answers '.' for any nibble outside 0000–1001, so bcd2dec finds bad input
 * by counting '.' characters in its own output rather than by checking the bits first.
 */
package tejas.number.base.converter;

class BCD
{


    /**
     * Returns the decimal string, or "Not valid BCD number" when a nibble is outside 0000–1001.
     * Any character other than '0' or '1' inside a nibble makes that nibble decode to '.', so it
     * is reported as invalid too.
     */
    public String bcd2dec(String bcd)
    {
        String ret = "";
        // numdigit ends as the index of the first point, which is the integer length. offset ends
        // as the count of fraction bits after that point.
        int fracpresent = 0, offset = 0, numdigit = 0, lenbcd = bcd.length();
        for (int i=0; i<lenbcd; i++)
        {
            if (bcd.charAt(i) == '.')
            {
                fracpresent = 1;
                offset = lenbcd - i - 1 ;
                numdigit = i;
                break;
            }

        }
        if (fracpresent == 1)
        {
            // The fraction is right-padded to whole nibbles. For "101.01", offset 2 adds "00"
            // and the fraction becomes "0100"; a fraction of whole nibbles gets no zeros.
            offset %= 4;
            // For "101.01", numdigit is 3, so one zero is prepended. After the fraction padding
            // below this gives "0101.0100", which decodes to "5.4".
            int pad = numdigit % 4;
            if (pad != 0)
            {
                // left-pad so the integer part is a whole number of nibbles
                for (int i=0; i<4-pad; i++)
                {
                    bcd = "0" + bcd;
                    numdigit += 1;
                }

            }

            for (int i=0; i<(4-offset)%4; i++)
            {
                bcd = bcd + "0";
            }
            String fracpart = "" ,numpart = "";
            // numdigit was raised by each prepended zero, so it still indexes the point after
            // padding.
            numpart = bcd.substring(0,numdigit);
            fracpart = bcd.substring(numdigit+1,bcd.length());
            int count = numpart.length()/4;

            while(count>0)
            {
                ret+=getdec(numpart.substring(0,4));
                numpart = numpart.substring( 4,numpart.length());
                count--;
            }
            ret+=".";
            count = fracpart.length()/4;
            while(count>0)
            {
                    ret+=getdec(fracpart.substring(0,4));
                    fracpart = fracpart.substring( 4,fracpart.length());
                    count--;
            }
            numdigit = 0;
            for (int i=0; i<ret.length(); i++)
            {
                if (ret.charAt(i) == '.')
                {
                    numdigit++;
                }
            }
            // Exactly one '.' means only the separator was written. An invalid nibble, or a second
            // point in the input that lands in fracpart, adds another.
            if (numdigit == 1)
            {
                return ret;
            }
            else
            {
                return "Not valid BCD number";
            }
        }

        String dec2 = "";
        System.out.println (bcd);
        // Leading zeros are stripped, keeping the last digit, and then re-padded to a multiple of 4.
        // Empty input makes charAt throw StringIndexOutOfBoundsException.
        while (bcd.length() > 1 && bcd.charAt(0) == '0')
        {
            bcd = bcd.substring(1,bcd.length());
        }
        System.out.println (bcd);
        // Worked example "0010011": stripped to "10011", length 5 leaves remainder 1, so three
        // zeros are prepended to give "00010011", which decodes to "13".
        numdigit  = bcd.length()%4;
        if (numdigit != 0)
        {
            for (int i=0; i<4-numdigit; i++)
            {
                bcd = "0" + bcd;
            }

        }
        System.out.println (bcd);
        int count = bcd.length()/4;
        while(count>0)
        {
                dec2 += getdec(bcd.substring(0,4));
                bcd = bcd.substring(4,bcd.length());
                count--;
        }

        // an invalid nibble decodes to '.', so any '.' here means bad input
        numdigit = 0;
        for (int i=0; i<dec2.length(); i++)
        {
            if (dec2.charAt(i) == '.')
            {
                break;
            }
            numdigit++;
        }
        // numdigit counts the characters before the first '.' and equals the length only when none
        // was found.
        if (numdigit == dec2.length())
        {
            return dec2;
        }
        else
        {
            return "Not valid BCD number";
        }

    }

    /**
     * Concatenates the four-bit code of each character, so "12.5" becomes "00010010.0101".
     * Characters other than digits and '.' get "" from getbcd and vanish from the result.
     */
    public String dec2bcd(String dec)
    {
        int len = dec.length() ;
        String ans = "";

        for (int i=0; i<len; i++)
        {
            ans += getbcd(dec.charAt(i));
        }

        return ans;
    }

    /**
     * Matching is exact on the four-character string. Longer, shorter or non-binary strings also
     * fall through to '.'.
     */
    public char getdec(String str)
    {
        if (str.equals("0000"))
        {
            return '0';
        }

        if (str.equals("0001"))
        {
            return '1';
        }

        if (str.equals("0010"))
        {
            return '2';
        }

        if (str.equals("0011"))
        {
            return '3';
        }

        if (str.equals("0100"))
        {
            return '4';
        }

        if (str.equals("0101"))
        {
            return '5';
        }

        if (str.equals("0110"))
        {
            return '6';
        }

        if (str.equals("0111"))
        {
            return '7';
        }

        if (str.equals("1000"))
        {
            return '8';
        }

        if (str.equals("1001"))
        {
            return '9';
        }


        return '.';
    }


    /**
     * Returns "" for anything but a digit or '.', so callers silently skip such characters.
     */
    public String getbcd(char a)
    {
        switch(a)
        {
            case '0': return "0000";
            case '1': return "0001";
            case '2': return "0010";
            case '3': return "0011";
            case '4': return "0100";
            case '5': return "0101";
            case '6': return "0110";
            case '7': return "0111";
            case '8': return "1000";
            case '9': return "1001";
            case '.': return ".";
        }
        return "";


    }

}
