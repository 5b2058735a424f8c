/*
 * Reads an X.500 subject name in its RFC 2253 string form one character at a time, sharing the
 * cursor pos and the token bounds beg and end across calls. readAttributeType skips spaces,
 * returns the type before '=' and leaves pos at the value. nextChar decodes one backslash escape,
 * using readHexPair to turn hex pairs into bytes and UTF-8 sequences into a char. Malformed input
 * raises IllegalStateException with the whole name, and chars must be assigned, at least length
 * long, before any reader runs.
 */
package x500.parser;

import javax.security.auth.x500.X500Principal;

public final class DnParser {

   public final String name;

   /**
    * Length of name; every bound check compares against it rather than chars.length.
    */
   public final int length;

   /**
    * Cursor into chars, moved forward by every reader.
    */
   public int pos;

   /**
    * Start index of the last attribute type found by readAttributeType.
    */
   public int beg;

   /**
    * Exclusive end index of that attribute type.
    */
   public int end;

   public int mark;

   public char[] chars;

   /**
    * getName("RFC2253") gives the comma-separated form with special characters backslash-escaped,
    * which is the form the readers expect.
    */
   public DnParser(X500Principal subjectX500Principal) {
      this.name = subjectX500Principal.getName("RFC2253");
      this.length = this.name.length();
   }

   /**
    * Turns the hex digits at value and value+1 into one byte from 0 to 255. 'a' minus 'W' and 'A'
    * minus '7' both equal 10, so "4F" gives (4<<4)+15 = 79. It throws if the pair runs past length
    * or a digit is not hex.
    */
   public final int readHexPair(int value) {
      if (value + 1 >= this.length) {
         throw new IllegalStateException("Malformed DN: " + this.name);
      } else {
         int high = this.chars[value];
         int result1;
         if (high >= '0' && high <= '9') {
            result1 = high - '0';
         } else if (high >= 'a' && high <= 'f') {
            result1 = high - 'W';
         } else {
            if (high < 'A' || high > 'F') {
               throw new IllegalStateException("Malformed DN: " + this.name);
            }

            result1 = high - '7';
         }

         int low = this.chars[value + 1];
         int result2;
         if (low >= '0' && low <= '9') {
            result2 = low - '0';
         } else if (low >= 'a' && low <= 'f') {
            result2 = low - 'W';
         } else {
            if (low < 'A' || low > 'F') {
               throw new IllegalStateException("Malformed DN: " + this.name);
            }

            result2 = low - '7';
         }

         return (result1 << 4) + result2;
      }
   }

   /**
    * Moves pos to the character after a backslash and returns the escaped char. A listed special
    * character comes back as it is; anything else is read as a hex pair. On return pos rests on
    * the last character consumed, so advancing by one moves past the escape.
    */
   public final char nextChar() {
      ++this.pos;
      // A backslash that is the last character of the name has nothing to escape.
      if (this.pos == this.length) {
         throw new IllegalStateException("Unexpected end of DN: " + this.name);
      } else {
         char ch = this.chars[this.pos];
         int numBytes;
         switch(ch) {
         case ' ':
         case '#':
         case '%':
         case '*':
         case '+':
         case ',':
         case ';':
         case '<':
         case '=':
         case '>':
         case '\\':
         case '_':
         case '"':
            return ch;
         default:
            // Hex-escaped byte, possibly the lead byte of a UTF-8 sequence
            numBytes = this.readHexPair(this.pos);
            ++this.pos;

            // Values 0 to 127 are single bytes and return directly, and 192 to 247 start a 2-, 3-
            // or 4-byte UTF-8 sequence. 128 to 191 and 248 to 255 cannot start a sequence and give
            // '?'.
            if (numBytes >= 128) {
               if (numBytes >= 192 && numBytes <= 247) {
                  int count;
                  // The lead byte fixes how many continuation bytes follow and how many low bits
                  // carry data: 5 bits up to 223, 4 bits up to 239 and 3 bits above that.
                  if (numBytes <= 223) {
                     count = 1;
                     numBytes &= 31;
                  } else if (numBytes <= 239) {
                     count = 2;
                     numBytes &= 15;
                  } else {
                     count = 3;
                     numBytes &= 7;
                  }

                  // Each continuation byte must be another backslash hex escape with top bits 10,
                  // or '?' is returned with pos where the check failed. Example: \C3\A9 gives 195
                  // & 31 = 3, then 169 & 63 = 41, and (3<<6)+41 = 233, which is 'é'.
                  for(int i = 0; i < count; ++i) {
                     if (++this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                     }

                     ++this.pos;
                     int nextByte = this.readHexPair(this.pos);
                     ++this.pos;
                     if ((nextByte & 192) != 128) {
                        return '?';
                     }

                     numBytes = (numBytes << 6) + (nextByte & 63);
                  }

                  return (char)numBytes;
               }

               return '?';
            }

            return (char)numBytes;
         }
      }
   }

   /**
    * Returns the next attribute type, or null when only spaces remain. beg and end bound the type,
    * and after the '=' and any spaces pos sits on the first value character. A type with no '='
    * after it throws.
    */
   public final String readAttributeType() {
      while(this.pos < this.length && this.chars[this.pos] == ' ') {
         ++this.pos;
      }

      if (this.pos == this.length) {
         return null;
      } else {
         this.beg = this.pos++;
         char ch;
         while(this.pos < this.length && (ch = this.chars[this.pos]) != '=' && ch != ' ') {
            ++this.pos;
         }

         // Reaching the end before '=' or a space means the type never ends.
         if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
         } else {
            this.end = this.pos;
            // Spaces between the type and '=' are skipped; anything else there is an error.
            if (this.chars[this.pos] == ' ') {
               for(; this.pos < this.length && (ch = this.chars[this.pos]) != '=' && ch == ' '; ++this.pos) {
                  ;
               }

               if (this.chars[this.pos] != '=' || this.pos == this.length) {
                  throw new IllegalStateException("Unexpected end of DN: " + this.name);
               }
            }

            ++this.pos;
            while(this.pos < this.length && this.chars[this.pos] == ' ') {
               ++this.pos;
            }

            // Strip an "OID." prefix from the attribute type
            if (this.end - this.beg > 4 && this.chars[this.beg + 3] == '.' && (this.chars[this.beg] == 'O' || this.chars[this.beg] == 'o') && (this.chars[this.beg + 1] == 'I' || this.chars[this.beg + 1] == 'i') && (this.chars[this.beg + 2] == 'D' || this.chars[this.beg + 2] == 'd')) {
               // The prefix matches in any case and is removed only when something follows its
               // four characters, so "oid.1.2" yields "1.2" while a type that is exactly "OID."
               // stays as it is.
               this.beg += 4;
            }

            return new String(this.chars, this.beg, this.end - this.beg);
         }
      }
   }
}
