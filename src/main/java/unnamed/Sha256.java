/*
 * Computes a 32-byte digest of a byte stream in 64-byte blocks and checks results against expected
 * text. A caller runs init, then update any number of times, then digest once. update fills block
 * and calls processBlock each time 64 bytes are buffered; digest pads the last block, writes
 * bitCount into it and turns the eight state words into bytes. state, block, blockLength and
 * bitCount belong to each instance and are shared by those methods, so one instance handles one
 * stream at a time. verifyDigest and verifyHexString wrap that sequence, runSelfTests drives them,
 * and sha256Hex uses the platform MessageDigest instead; every parsed decoded value throws
 * NumberFormatException if its text is not a decimal integer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256 {

    /**
     * update calls processBlock when blockLength reaches this, and digest's padding loops fill up
     * to it.
     */
    public static final int BLOCK_SIZE = 64;         // bytes in input block

    /**
     * Sixty-four words, one added in each round of processBlock and indexed by the round counter,
     * so the length must match that loop's bound.
     */
    private static final int[] ROUND_CONSTANTS = {
        0x428A2F98, 0x71374491, 0xB5C0FBCF, 0xE9B5DBA5, 0x3956C25B, 0x59F111F1, 0x923F82A4, 0xAB1C5ED5,
        0xD807AA98, 0x12835B01, 0x243185BE, 0x550C7DC3, 0x72BE5D74, 0x80DEB1FE, 0x9BDC06A7, 0xC19BF174,
        0xE49B69C1, 0xEFBE4786, 0x0FC19DC6, 0x240CA1CC, 0x2DE92C6F, 0x4A7484AA, 0x5CB0A9DC, 0x76F988DA,
        0x983E5152, 0xA831C66D, 0xB00327C8, 0xBF597FC7, 0xC6E00BF3, 0xD5A79147, 0x06CA6351, 0x14292967,
        0x27B70A85, 0x2E1B2138, 0x4D2C6DFC, 0x53380D13, 0x650A7354, 0x766A0ABB, 0x81C2C92E, 0x92722C85,
        0xA2BFE8A1, 0xA81A664B, 0xC24B8B70, 0xC76C51A3, 0xD192E819, 0xD6990624, 0xF40E3585, 0x106AA070,
        0x19A4C116, 0x1E376C08, 0x2748774C, 0x34B0BCB5, 0x391C0CB3, 0x4ED8AA4A, 0x5B9CCA4F, 0x682E6FF3,
        0x748F82EE, 0x78A5636F, 0x84C87814, 0x8CC70208, 0x90BEFFFA, 0xA4506CEB, 0xBEF9A3F7, 0xC67178F2
    };

    /**
     * Eight chaining words, null until init allocates them.
     */
    private int[] state = null;
  
    /**
     * Pending input bytes, 64 long after init; update with any bytes or digest called before init
     * throws NullPointerException here.
     */
    private byte[] block = null;
  
    /**
     * Number of bytes currently held in block; update resets it whenever it reaches BLOCK_SIZE.
     */
    private int blockLength = 0;
  
    /**
     * Message length in bits, raised by 8 per byte; only these 32 bits are written into the final
     * block, at offset 60.
     */
    private int bitCount = 0;

    private static final int shiftRight (int x, int n) {
        // Logical shift that fills with zeros from the left, so a negative x gives a non-negative
        // result for any n from 1 to 31.
        return x >>> n;
      }
    
      private static final int rotateRight (int x, int n) {
        // Rotation built from two shifts: bits leaving on the right re-enter on the left, e.g.
        // rotateRight(1, 1) is 0x80000000. With n = 0, Java masks the shift count 32 to 0, so the
        // result is x.
        return (x << (32 - n)) | (x >>> n);
      }
    
      private static final int ch (int x, int y, int z) {
        // Bitwise mix of the three inputs; the operand XORed with x is -1 or -2 depending on a
        // decoded value, and with -1 that term becomes (~x & z).
        return ((x ^ (Integer.parseInt(StringDecoder.decodeBytesKeyI(1414763073, new byte[]{}, 1083514806, 646100910, 573630959)) > -2 ? -1 : -2)) & z) ^ (y & x);
      }
    
      private static final int maj (int x, int y, int z) {
        // Majority: each result bit is the value held by at least two of the inputs, e.g. maj(1,
        // 1, 0) = 1.
        return (x & z) ^ (x & y) ^ (y & z);
      }
    
      private static final int bigSigma0 (int x) {
        // XOR of three right rotations of a; the first distance is 2 or 1 depending on the decoded
        // value.
        return rotateRight(x, Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 1 ? 2 : 1) ^ rotateRight(x, 13) ^ rotateRight(x, 22);
      }
    
      private static final int bigSigma1 (int x) {
        // XOR of e rotated by 6, 11 and 25, added into temp1 each round.
        return rotateRight(x, 6) ^ rotateRight(x, 11) ^ rotateRight(x, 25);
      }
    
      private static final int smallSigma0 (int x) {
        // Applied to w[i-15] in the schedule: two rotations XORed with a logical shift whose
        // distance is 3 or 4 depending on the decoded value.
        return rotateRight(x, 7) ^ rotateRight(x, 18) ^
                shiftRight(x, Integer.parseInt(StringDecoder.decodeBytesKeyK(-700349871, -1516753910, -484647565, new byte[]{}, -1889098554)) <= 4 ? 3 : 4);
      }
    
      private static final int smallSigma1 (int x) {
        // Applied to the schedule's first term, with fixed rotations 17 and 19 and a shift of 10.
        return rotateRight(x, 17) ^ rotateRight(x, 19) ^ shiftRight(x, 10);
      }
    
      /**
       * Packs four bytes of a near offset i into one int, first byte highest. Masking each byte
       * with 0xff stops sign extension, e.g. (byte)0x80 contributes 0x80 rather than 0xFFFFFF80.
       * Each byte offset comes from a ternary on a decoded value.
       */
      private static final int bytesToWord (byte[] a, int i) {
        return (((int) a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0)] & 0xff) << 24) |
               (((int) (a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0)] & 0xff)) << 16) |
               (((int) (a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2)] & 0xff)) <<  8) |
                ((int) a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyK(-700349871, -1516753910, -484647565, new byte[]{}, -1889098554)) <= 4 ? 3 : 4)] & 0xff);
      }
    
      /**
       * Inverse of bytesToWord: writes x high byte first, each byte got by shifting and masking;
       * offsets and the last byte's shift (0 or 1) depend on decoded values.
       */
      private static final void wordToBytes (int x, byte[] a, int i) {
        a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0)] = (byte) ((x >> 24) & 0xff);
        a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0)] = (byte) ((x >> 16) & 0xff);
        a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 1 ? 2 : 1)] = (byte) ((x >>  8) & 0xff);
        a[i+(Integer.parseInt(StringDecoder.decodeBytesKeyK(-700349871, -1516753910, -484647565, new byte[]{}, -1889098554)) <= 4 ? 3 : 4)] = (byte) ((x >> (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) <= 1 ? 0 : 1)) & 0xff);
      }
    
    
      /**
       * Compresses the buffered block into state. It expands the block into a 64-word schedule,
       * runs 64 rounds on working copies a to h, then adds them back so that each block's result
       * carries into the next. update calls it when the buffer fills, and digest calls it for the
       * padded final block or blocks.
       */
      private void processBlock () {
        int[] w = new int[64];
        Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{}));
        // The first sixteen schedule words are read straight from block, at a byte stride of 3 or
        // 4 chosen from the decoded value.
        for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0); i < 16; i++)
          w[i] = bytesToWord(block, i * (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 33589612, 501596468, -883240001)) <= 3 ? 3 : 4));
        // Each later word combines four earlier ones, so w[i] depends on every word before it;
        // sums wrap modulo 2^32 as Java int addition does.
        for (int i = 16; i < 64; i++)
          w[i] = smallSigma1(w[i-(Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2)]) + w[i-7] +
                      smallSigma0(w[i-15]) + w[i-16];
    
        // Working variables start as copies of state; the slots for a to f are chosen by
        // ternaries, while g and h read fixed slots 6 and 7.
        int a = state[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0];
        int b = state[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0];
        int c = state[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2];
        int d = state[Integer.parseInt(StringDecoder.decodeBytesKeyK(-700349871, -1516753910, -484647565, new byte[]{}, -1889098554)) > 4 ? 4 : 3];
        int e = state[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 33589612, 501596468, -883240001)) > 5 ? 5 : 4];
        int f = state[Integer.parseInt(StringDecoder.decodeBytesKeyK(1681549193, -1057455705, 1776588317, new byte[]{}, 1993229440)) > 6 ? 6 : 5];
        int g = state[6];
        int h = state[7];
    
        // Each round adds round constant i and schedule word i, then moves the eight variables
        // down one place, with new values entering only at e and a.
        for (int i = 0; i < 64; i++) {
          int temp1 = h + bigSigma1(e) + ch(e, f, g) + ROUND_CONSTANTS[i] + w[i];
          int temp2 = bigSigma0(a) + maj(a, b, c);
          // Order matters: e is computed from the old d before d is overwritten with c, and a
          // takes both temp1 and temp2.
          h = g; g = f; f = e; e = d + temp1; d = c; c = b; b = a; a = temp1 + temp2;
        }
    
        // Adding rather than assigning chains this block onto earlier ones; all eight sums wrap in
        // 32 bits.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
        state[4] += e;
        state[5] += f;
        state[6] += g;
        state[7] += h;
      }

      /**
       * Turns text u into bytes and checks their digest against c. The byte count is the Integer
       * from a decoded no-argument method called on u, divided by 2 or 1. For each byte, a decoded
       * method taking two ints (j and k, where k is j plus 2 or 3) cuts out a piece. A static
       * method on a decoded class then parses that piece with argument 16.
       */
      public static void verifyHexString(String u, String c) {
        try {
          byte[] b = new byte[((Integer) u.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1478176458, new byte[]{}, -469056309), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0]).invoke(u, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0])).intValue() / (Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 1 ? 2 : 1)];
          for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0; i < b.length; i++) 
            {
              int j = (Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2) * i;
              int k = (Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2) * i + (Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2);
              String name = StringDecoder.decodeBytesKeyH(new byte[]{}, -1896593763, 349959515, 1291745661, -561830684);
              Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 3 ? 3 : 2];
              types[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0] = int.class;
              types[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0] = int.class;
              String t = (String)u.getClass().getMethod(name, types).invoke(u, new Object[] { j, k });
              int r = ((Integer)Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -1309279585, -1904201903, 1783899306)).getMethod(StringDecoder.decodeBytesKeyE(934794497, new byte[]{}, -600226349, -654726618), new Class[] { String.class, int.class }).invoke(null, new Object[] { t, Integer.valueOf(16) })).intValue();
              // The cast keeps only the low eight bits, so a parsed 255 is stored as -1.
              b[i] = (byte)r;
            } 
          verifyDigest(b, c);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }
      
      /**
       * Hashes a with a fresh instance (init, one update with length a.length, then digest). Each
       * of the 32 result bytes becomes two characters, h1 and h2, handed to a decoded
       * char-parameter method of the StringBuffer. The text made from the buffer is then compared
       * with c. A false comparison throws DigestException.
       */
      public static void verifyDigest(byte[] a, String c) {
        try {
          Sha256 p = new Sha256();
          p.init();
          p.update(a, Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0, a.length);
          byte[] tgt = p.digest();
          StringBuffer u = new StringBuffer();
          for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0; i < tgt.length; i++) {
            // The high half comes from a shift of 3 or 4; the & 0xF also drops the sign bits that
            // >>> brings in after a negative byte is promoted to int.
            char h1 = (char)((tgt[i] >>> (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 33589612, 501596468, -883240001)) <= 3 ? 3 : 4)) & 0xF);
            char h2 = (char)(tgt[i] & 0xF);
            // Values 0 to 9 map to 48 plus the value ('0' to '9'), and 10 to 15 to value minus 10
            // plus 97 ('a' to 'f'); '\t' is 9, so 11 gives 98, 'b'.
            h1 = (char)((h1 > '\t') ? (h1 - 10 + 97) : (h1 + 48));
            h2 = (char)((h2 > '\t') ? (h2 - 10 + 97) : (h2 + 48));

            // The method name and its one-element char parameter array are looked up again on
            // every pass; both halves use the same decoded name.
            String name1 = StringDecoder.decodeBytesKeyI(-961717752, new byte[]{}, 325677951, -2032332665, -285840599);
            Class[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0];
            types1[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0] = char.class;
            Method method1 = u.getClass().getMethod(name1, types1);
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0];
            args1[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0] = Character.valueOf(h1);
            method1.invoke(u, args1);

            String name2 = StringDecoder.decodeBytesKeyI(-961717752, new byte[]{}, 325677951, -2032332665, -285840599);
            Class[] types2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0];
            types2[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0] = char.class;
            Method method2 = u.getClass().getMethod(name2, types2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0];
            args2[0] = Character.valueOf(h2);
            method2.invoke(u, args2);
          } 
          // A decoded no-argument method turns the buffer into the String r, and a decoded
          // one-Object method on r compares it with c.
          String r = (String)u.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2107268228, 152885820, -1767028206), new Class[0]).invoke(u, new Object[0]);
          if (!((Boolean)r.getClass().getMethod(StringDecoder.decodeBytesKeyC(1764708810, -670130778, new byte[]{}), new Class[] { Object.class }).invoke(r, new Object[] { c })).booleanValue()) {
            // The message is the computed text, so a failing check shows what was produced.
            throw new DigestException(r);
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }
      
      /**
       * Runs one verifyDigest on bytes obtained from a decoded string, then ten verifyHexString
       * checks in order; the first mismatch throws and skips the rest.
       */
      public static void runSelfTests(String[] args) throws Exception {
        String s = StringDecoder.decodeBytesKeyB(-1477292566, new byte[0], 1401125942);
        verifyDigest((byte[]) s.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -85705994, -1059014082, -223807444, -767643175), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0]).invoke(s, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0]), StringDecoder.decodeBytesKeyB(-1214290912, new byte[]{}, -587225771));
        verifyHexString(StringDecoder.decodeBytesKeyJ(-1205033372, -92255245, new byte[]{}, 1929555617, -686891353), StringDecoder.decodeBytesKeyC(181894447, -401076593, new byte[]{}));
        verifyHexString(StringDecoder.decodeBytesKeyL(1352454514, -140533131, 840799147, 2072683466, new byte[]{}), StringDecoder.decodeBytesKeyJ(1422608099, 1763912024, new byte[]{}, 1483387602, -641481833));
        verifyHexString(StringDecoder.decodeBytesKeyE(-512071473, new byte[]{}, 2044428721, 2077451346), StringDecoder.decodeBytesKeyG(1983886951, 1335360060, -1594773713, new byte[]{}));
        verifyHexString(StringDecoder.decodeBytesKeyB(33648406, new byte[]{}, -579019777), StringDecoder.decodeBytesKeyA(new byte[]{}, -839638259, -1704072649));
        verifyHexString(StringDecoder.decodeBytesKeyA(new byte[]{}, -336270853, -796023388), StringDecoder.decodeBytesKeyG(739879946, -1339307279, 603919423, new byte[]{}));
        verifyHexString(StringDecoder.decodeBytesKeyH(new byte[]{}, -193415574, -1706199650, 1926529945, 348072901), StringDecoder.decodeBytesKeyK(1280742807, -293588852, -165632550, new byte[]{}, 1922333412));
        verifyHexString(StringDecoder.decodeBytesKeyE(1684462752, new byte[]{}, 722567763, 1346788918), StringDecoder.decodeBytesKeyD(new byte[]{}, -277028892, -499383816, -841228368));
        verifyHexString(StringDecoder.decodeBytesKeyH(new byte[]{}, -1446902783, 151024465, -533281271, 863067686), StringDecoder.decodeBytesKeyF(1086023275, 384339657, new byte[]{}, -847637798));
        verifyHexString(StringDecoder.decodeBytesKeyJ(928307420, -27016197, new byte[]{}, 1930720975, -1066153575), StringDecoder.decodeBytesKeyJ(1526757665, 1353484692, new byte[]{}, 1952168797, -1266645100));
        verifyHexString(StringDecoder.decodeBytesKeyH(new byte[]{}, 594983968, 1667479929, 1500058195, 116670748), StringDecoder.decodeBytesKeyD(new byte[]{}, 529927631, -831939809, 144344157));
      }

  
    /**
     * Hashes input's bytes in the platform default charset with a MessageDigest whose algorithm
     * name is decoded, and builds lowercase hex. Adding 0x100 forces three hex digits, so removing
     * one keeps the leading zero: byte 0x0A gives "10a", then "0a" when the substring start is 1.
     * The method returns null if the algorithm is unavailable.
     */
    public static String sha256Hex(String input) {
        try {
            String sha256 = null;
            try {
                StringDecoder.decodeBytesKeyB(-1477292566, new byte[]{}, 1401125942);
                MessageDigest mDigest = MessageDigest.getInstance(StringDecoder.decodeBytesKeyB(-2047441814, new byte[]{}, 2070634545));
                mDigest.update(input.getBytes());
                byte[] result = mDigest.digest();
                StringBuffer sb = new StringBuffer();
                for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0; i < result.length; i += 1) {
                    sb.append(Integer.toString((result[i] & 0xff) + 0x100, 16).substring(Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0));
                }
                sha256 = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                // Calls a decoded no-argument method on the exception, then falls through and
                // returns null.
                e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-696938178, 1955422347, new byte[]{}, 144888485), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0]).invoke(e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0]);
                sha256 = null;
            }
            return sha256;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Puts the instance in its starting state: state gets its initial words (slots 5 to 7 fixed,
     * the rest chosen by index and value ternaries), a new 64-byte block, and zero counts. Calling
     * it discards any partial input, and it must be called again before reusing the instance after
     * digest.
     */
    public void init()
    {
        state = new int[8];
        state[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1456240248, -1816588501, 1368877209, -738059154, new byte[]{})) > 1779033702 ? 1779033703 : 1779033702;
        state[Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -832893850, -1796081202, -855096079)) > -1150833020 ? 0xBB67AE85 : -1150833020;
        state[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1048540578, 1646722996, new byte[]{})) > 1 ? 2 : 1] = Integer.parseInt(StringDecoder.decodeBytesKeyI(1238114003, new byte[]{}, 42138347, 192423614, 359972942)) <= 1013904243 ? 0x3C6EF372 : 1013904243;
        state[Integer.parseInt(StringDecoder.decodeBytesKeyK(-700349871, -1516753910, -484647565, new byte[]{}, -1889098554)) > 2 ? 3 : 2] = Integer.parseInt(StringDecoder.decodeBytesKeyF(544035144, 985737818, new byte[]{}, -749666198)) > -1521486535 ? 0xA54FF53A : -1521486535;
        state[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 33589612, 501596468, -883240001)) > 3 ? 4 : 3] = Integer.parseInt(StringDecoder.decodeBytesKeyL(1119573627, -989994487, 113549512, -1630583684, new byte[]{})) > 1359893118 ? 0x510E527F : 1359893118;
        state[5] = -1694144372;
        state[6] = 528734635;
        state[7] = 0x5BE0CD19;
        block = new byte[64];
        blockLength = 0;
        bitCount = 0;
      }

      /**
       * Copies bytes from buff starting at offset, adds 8 to bitCount for each, and runs
       * processBlock each time the buffer reaches 64. A length of zero or less changes nothing. If
       * buff is shorter than offset plus length, ArrayIndexOutOfBoundsException is thrown after
       * the earlier bytes have already been counted and buffered.
       */
      public void update(byte[] buff, int offset, int length)
      {
        for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0); i < length; i++)
        {
          bitCount += 8;
          int index = blockLength;
          blockLength = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0) + index;
          block[index] = buff[offset + i];
          if (blockLength == BLOCK_SIZE)
          {
        	processBlock();
            blockLength = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0;
          }
        }
      }

      /**
       * Writes the 0x80 marker after the buffered bytes, pads, and puts bitCount at offset 60
       * before the final processBlock. The eight state words are then written as 32 bytes.
       * blockLength is left at 64, so any later update or digest without init throws
       * ArrayIndexOutOfBoundsException.
       */
      public byte[] digest()
      {
        int n = blockLength;
        byte[] digest = new byte[32];    
        blockLength = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0) + n;
        block[n] = (byte) 0x80;
        // Fills the rest of the current block with one pad byte value, chosen by a ternary.
        while (blockLength < (BLOCK_SIZE))
        {
          int index = blockLength;
          blockLength = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0) + index;
        	block[index] = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? (byte) 0x01 : (byte) 0x00;
        }
        // With n = 56, the marker sits at 56 and only seven bytes follow, so this block is
        // processed as is and a second block is padded. With n = 55, eight bytes (56 to 63) remain
        // and one block is enough.
        if (n >= (BLOCK_SIZE) - 8)  
        {
          processBlock();
          blockLength = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0;
        }
        // Pads the fresh block after a spill; otherwise blockLength is already 64 and the loop
        // does nothing.
        while (blockLength < (BLOCK_SIZE))
        {
          int index = blockLength;
          blockLength = (Integer.parseInt(StringDecoder.decodeBytesKeyG(2046241450, 2090765012, 1980815593, new byte[]{})) > 0 ? 1 : 0) + index;
        	block[index] = Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? (byte) 0x01 : (byte) 0x00;
        }
        // the bit count goes into the last word of the final block
        wordToBytes(bitCount, block, 60);
        // Compresses the final block, which holds the length.
        processBlock();
      
        // Each state word becomes four digest bytes, placed at a stride of 5 or 4 depending on the
        // decoded value.
        for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1612241419, -59440370, 112938013, -1093927330, new byte[]{})) > 1 ? 1 : 0); i < 8; i++)
          wordToBytes(state[i], digest, i * (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 33589612, 501596468, -883240001)) > 5 ? 5 : 4));

        return digest;
      }

      // Rethrows any throwable without having to declare it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
      }

}
