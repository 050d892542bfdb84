/*
 * Decodes text one character per readChar call: it pulls from a TextByteSource only the bytes the
 * lead byte marks as one character (two for UTF-16BE/LE, one or two for GBK, one to six for UTF-8,
 * one for any other charset) and decodes them with a CharsetDecoder. For a surrogate pair, the
 * high half is returned at once and the low half waits in pendingLow, so the next call returns it
 * without reading any bytes.
 */
package reader.page.decode;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class CharDecoder
{
   /**
    * Original byte source
    */
   public TextByteSource source;
   
   /**
    * Byte buffer
    */
   public ByteBuffer byteBuffer;
   /**
    * Character buffer
    */
   public CharBuffer charBuffer;
   
   /**
    * Character set decoder
    */
   public CharsetDecoder decoder;
   
   /**
    * Kept as passed in, while readChar compares the canonical charset name, so an alias such as
    * UTF8 still takes the UTF-8 path.
    */
   public String charsetName;
   
   /**
    * Low surrogate still to be returned after a supplementary character, or 0
    */
   private char pendingLow;
   
   public CharDecoder(TextByteSource source,String encoding)
   {
      super();
      this.source = null;
      this.source = source;

      // With REPLACE, malformed or unmappable bytes decode to the replacement string instead of
      // raising a coding error.
      this.decoder =  Charset.forName(encoding).newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE);
      // Two chars of output, so a supplementary character's surrogate pair fits.
      this.charBuffer = CharBuffer.allocate(2);
      // Ten bytes leave room for the longest sequence readChar collects, which is six UTF-8 bytes.
      this.byteBuffer =  ByteBuffer.allocate(10);
      this.charsetName = encoding;
   }
   
   /**
    * Reads the bytes of the next character and decodes it.
    * 
    * @throws IOException
    */
   public char readChar() throws IOException
   {
       // A non-zero pendingLow is the second half of the previous call's surrogate pair, and
       // returning it first keeps the pair in order; a low surrogate is never 0, so 0 can mark the
       // empty state.
       if (pendingLow != 0)
       {
           char low = pendingLow;
           pendingLow = 0;
           return low;
       }
       ((Buffer) charBuffer).position(0);
       ((Buffer) charBuffer).limit(2);
       ((Buffer) byteBuffer).position(0);
       ((Buffer) byteBuffer).limit(10);
       
       byte b0;
       byte b1;
       byte b2;
       byte b3;
       byte b4;
       byte b5;
       
       // Names are matched against the charset's canonical name.
       if( this.decoder.charset().name().equals("UTF-16BE") || this.decoder.charset().name().equals("UTF-16LE"))
      {
         b0 = this.source.readByte();
         b1 = this.source.readByte();
         byteBuffer.put(b0);
         byteBuffer.put(b1);
      }
      else if( this.decoder.charset().name().equals("GBK") ) 
      {
         b0 = this.source.readByte();
         byteBuffer.put(b0);
         
         //2-byte
         if( (b0&0xFF) >= 0x81)
         {
            b1 = this.source.readByte();
            byteBuffer.put(b1);
         }
      }
      else if( this.decoder.charset().name().equals("UTF-8") ) 
      {
          b0 = this.source.readByte();
          
          // The masks take the sequence length from the lead byte: 0x41 is one byte; 0xC3 & 0xE0 =
          // 0xC0 gives two; 0xE4 & 0xF0 = 0xE0 gives three; 0xF0 & 0xF8 = 0xF0 gives four.
          if (( (int)b0&0xFF) <=0x7F ) 
          {
              byteBuffer.put(b0);
          }
          else if(((int)b0&0xE0) == 0xC0) 
          {
              b1 = this.source.readByte();
              byteBuffer.put(b0);
              byteBuffer.put(b1);
          } 
          else if(((int)b0&0xF0) == 0xE0) 
          {
              b1 = this.source.readByte();
              b2 = this.source.readByte();
              
              byteBuffer.put(b0);
              byteBuffer.put(b1);
              byteBuffer.put(b2);
              
          } 
          else if(((int)b0&0xF8) == 0xF0)  
          {
              b1 = this.source.readByte();
              b2 = this.source.readByte();
              b3 = this.source.readByte();
              byteBuffer.put(b0);
              byteBuffer.put(b1);
              byteBuffer.put(b2);
              byteBuffer.put(b3);
          }  
          else if(((int)b0&0xFC) == 0xF8) 
          {  
              // The five- and six-byte forms are read whole, so the next call starts at the
              // following lead byte, and the decoder replaces whatever it rejects.
              b1 = this.source.readByte();
              b2 = this.source.readByte();
              b3 = this.source.readByte();
              b4 = this.source.readByte();
              
              byteBuffer.put(b0);
              byteBuffer.put(b1);
              byteBuffer.put(b2);
              byteBuffer.put(b3);
              byteBuffer.put(b4);
          }  
          else if(((int)b0&0xFE) == 0xFC)
          {  
              b1 = this.source.readByte();
              b2 = this.source.readByte();
              b3 = this.source.readByte();
              b4 = this.source.readByte();
              b5 = this.source.readByte();
              
              byteBuffer.put(b0);
              byteBuffer.put(b1);
              byteBuffer.put(b2);
              byteBuffer.put(b3);
              byteBuffer.put(b4);      
              byteBuffer.put(b5);
          }  
          else
          {
              // Invalid lead byte: the decoder replaces it.
              byteBuffer.put(b0);
          }
          
      }
      else
      {
         // Other charsets are read as one byte per character.
         byteBuffer.put(this.source.readByte());
      }

       ((Buffer) byteBuffer).flip();
       // endOfInput is true because the buffer holds one whole character, so a short or broken
       // sequence is replaced instead of being held back for more input.
       decoder.decode(byteBuffer, charBuffer, true);
       // A position past 1 means a supplementary character was written as a surrogate pair, and
       // index 1 holds its low half.
       if (charBuffer.position() > 1) pendingLow = charBuffer.get(1);
       
       ((Buffer) charBuffer).position(0);
       
       return charBuffer.charAt(0);
   }

}
