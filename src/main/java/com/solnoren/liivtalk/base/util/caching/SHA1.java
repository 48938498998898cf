/*
 * Computes SHA-1 digests of byte arrays, either in one call or incrementally. init loads the five
 * starting state words and clears the 16-word block. update packs each byte into block and calls
 * transform every 64 bytes; transform runs the 80 compression steps on a copy of state and adds
 * the result back. doFinal appends the padding byte, zeros and the 64-bit bit count, then writes
 * state out as 20 big-endian bytes. An instance carries one running hash in state, count, block
 * and bufferOffset, so update needs a prior init and the instance needs init again after doFinal;
 * the digest and digestToString methods call init themselves.
 */
package com.solnoren.liivtalk.base.util.caching;

public class SHA1 {

    /**
     * Length in bytes of a finished digest: five 32-bit state words of four bytes each.
     */
    public static final int DIGEST_LEN = 20;

    // compression function constants
    private static final int CS00 = 0x5a827999;
    /**
     * Each constant serves one group of 20 steps: CS00 for steps 0 to 19, CS16 for 20 to 39, CS32
     * for 40 to 59 and CS48 for 60 to 79.
     */
    private static final int CS16 = 0x6ed9eba1;
    private static final int CS32 = 0x8f1bbcdc;
    private static final int CS48 = 0xca62c1d6;

    // hash state
    private int state[] = new int[5];

    // number of bits processed so far
    private long count;

    // 16 word buffer
    private int block[] = new int[16];

    // offset within buffer
    private int bufferOffset;

    // byte-swap word i of the block into big-endian order
    private static final int BLOCK0(int block[], int i)
    {
        // update leaves byte k of a word at bits 8k, so rotating by 24 and by 8 and masking
        // alternate bytes reverses the order; for example, 0x44332211 becomes 0x11223344. The word
        // is rewritten in place, so each of words 0 to 15 must be swapped exactly once per block,
        // which the first 16 steps of transform do.
        block[i] = (ROTATE_LEFT(block[i],24) & 0xff00ff00) |
            (ROTATE_LEFT(block[i],8) & 0x00ff00ff);

        return block[i];
    }

    /**
     * Produces the schedule word for steps 16 to 79 in the same 16-word ring, overwriting the slot
     * of the word 16 back. Slots i+2, i+8 and i+13 modulo 16 hold the words 14, 8 and 3 back. For
     * i = 16 it XORs slots 0, 2, 8 and 13 and stores the rotated result in slot 0. It relies on
     * BLOCK0 having already put slots 0 to 15 into big-endian order.
     */
    private static final int BLOCK1(int block[], int i)
    {
        int i0 = i & 0xf;
        int i2 = (i+2) & 0xf;
        int i8 = (i+8) & 0xf;
        int i13 = (i+13) & 0xf;

        block[i0] = ROTATE_LEFT(block[i2] ^ block[i8] ^ block[i13] ^ block[i0], 1);
        return block[i0];
    }

    // left rotate
    private static final int ROTATE_LEFT(int x, int n)
    {
        // Valid for n from 1 to 31; the unsigned shift brings the high bits in at the bottom
        // without sign fill. Every caller passes 1, 5, 8, 24 or 30.
        return ((x << n) | (x >>> (32 - n)));
    }

    //
    // Four rounds, combining 20 steps.
    //

    private static final void roundChoose(int stateBlock[], int b[], int a, int b_, int c,
                                          int d, int e, int i)
    {
        // The index arguments name which slot of stateBlock plays each working variable, so
        // callers shift roles by changing indices instead of moving values. d ^ (b & (c ^ d))
        // takes c's bit where b is 1 and d's bit where b is 0.
        stateBlock[e] +=
            ((stateBlock[d] ^ (stateBlock[b_] & (stateBlock[c] ^ stateBlock[d]))) +
             BLOCK0(b, i) + CS00 + ROTATE_LEFT(stateBlock[a],5));
        stateBlock[b_] = ROTATE_LEFT(stateBlock[b_], 30);
    }

    /**
     * Uses the same choose function and CS00 as roundChoose but draws its word from BLOCK1. It
     * serves steps 16 to 19, once all 16 input words have been swapped.
     */
    private static final void roundChooseExpand(int stateBlock[], int block[], int a, int b, int c,
                                                int d, int e, int i)
    {
        stateBlock[e] +=
            ((stateBlock[d] ^ (stateBlock[b] & (stateBlock[c] ^ stateBlock[d]))) +
             BLOCK1(block, i) + CS00 + ROTATE_LEFT(stateBlock[a],5) );
        stateBlock[b] = ROTATE_LEFT(stateBlock[b], 30);
    }

    /**
     * XOR of the three words with CS16, for steps 20 to 39; b_ names a state slot while b is the
     * schedule array.
     */
    private static final void roundParity(int stateBlock[], int b[], int a, int b_, int c,
                                          int d, int e, int i)
    {
        stateBlock[e] +=
            ((stateBlock[b_] ^ stateBlock[c] ^ stateBlock[d]) + BLOCK1(b, i) + CS16 +
             ROTATE_LEFT(stateBlock[a],5));

        stateBlock[b_] = ROTATE_LEFT(stateBlock[b_], 30);
    }

    private static final void roundMajority(int stateBlock[], int b[], int a, int b_, int c,
                                            int d, int e, int i)
    {
        // ((b | c) & d) | (b & c) yields 1 wherever at least two of the three bits are 1.
        stateBlock[e] +=
            ((((stateBlock[b_] | stateBlock[c]) & stateBlock[d]) |
              (stateBlock[b_] & stateBlock[c])) + BLOCK1(b, i) + CS32 +
             ROTATE_LEFT(stateBlock[a],5));

        stateBlock[b_] = ROTATE_LEFT(stateBlock[b_], 30);
    }

    /**
     * Same parity function as roundParity but with CS48, for steps 60 to 79.
     */
    private static final void roundParityLate(int stateBlock[], int b[], int a, int b_, int c,
                                               int d, int e, int i)
    {
        stateBlock[e] +=
            ((stateBlock[b_] ^ stateBlock[c] ^ stateBlock[d]) + BLOCK1(b, i) + CS48 +
             ROTATE_LEFT(stateBlock[a],5));

        stateBlock[b_] = ROTATE_LEFT(stateBlock[b_], 30);
    }

    public static void main(String[] args) throws Exception
    {
    }

    ////////////////////////////////////////////////////////////////////////////
    /////////////////////////////// public methods /////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Fills the byte array passed in with the digest of the bytes passed in and
     * in the range specified.
     */
    public void digest(byte[] b, int offset, int len, byte digest[])
    {
        // Resetting first discards any earlier partial input on this instance. digest needs room
        // for DIGEST_LEN bytes from index 0, or doFinal throws ArrayIndexOutOfBoundsException.
        init();
        update(b, offset, len);
        doFinal(digest);
    }

    /**
     * Fills the byte array passed in with the digest of the entire byte array passed in.
     */
    public void digest(byte[] b, byte[] digest)
    {
        // A null b throws NullPointerException at b.length before anything is hashed.
        digest(b, 0, b.length, digest);
    }

    /**
     * Returns the digest of the bytes passed in.
     */
    public byte[] digest(byte[] b)
    {
        return digest(b, 0, b.length);
    }

    /**
     * Returns the digest of the bytes passed in and in the range specified.
     */
    public byte[] digest(byte[] b, int offset, int len)
    {
        byte[] bDigest = new byte[DIGEST_LEN];
        init();
        update(b, offset, len);
        doFinal(bDigest);
        return bDigest;
    }

    /**
     * This returns a string in the form of "12aef12212a2" that is the
     * hex representation of the SHA-1 digest.
     */
    public String digestToString(byte[] b)
    {
        return digestToString(b, 0, b.length);
    }

    public String digestToString(byte[] b, int offset, int len)
    {
        byte[] bDigest = new byte[DIGEST_LEN];
        init();
        update(b, offset, len);
        doFinal(bDigest);

        // Each digest byte becomes two lowercase hex characters, high nibble first, giving 40
        // characters in all.
        StringBuffer buf = new StringBuffer();
        for (int i=0; i<bDigest.length; i++)
        {
            // The byte is sign-extended to int before the shift, but masking with 0xF after >>> 4
            // keeps only the high nibble. For example, 0xA7 gives 0xA and then 'a', and its low
            // nibble 7 gives '7'.
            char msn = (char) (bDigest[i] >>> 4 & 0xF);
            char lsn = (char) (bDigest[i] & 0xF);
            msn = msn > 9 ? (char) (msn - 10 + 'a') : (char) (msn + '0');
            lsn = lsn > 9 ? (char) (lsn - 10 + 'a') : (char) (lsn + '0');
            buf.append(msn);
            buf.append(lsn);
        }
        return buf.toString();
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////// core SHA1 functionality /////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public void doFinal(byte[] bDigest)
    {
        int i, idx;
        // count is copied into bits before any padding, because each padding byte goes through
        // update and raises count. For 3 input bytes count is 24, so bits[7] is 0x18 and the rest
        // are 0.
        byte[] bits = new byte[8];

        // convert count to 8 bytes, big-endian
        for (i=0 ; i<8 ; i++)
        {
			bits[i] = (byte) ((count>>>((7-i)*8)) & 0xFF);
        }

        // one `1' bit followed by 0's
        update((byte) 0x80);

        // Zeros run until 56 bytes fill the block, leaving exactly 8 for the length. After 3 input
        // bytes and the 0x80 byte the offset is 4, so 52 zeros follow. For 60 input bytes the
        // offset is 61 after 0x80, so the zeros pass 64, update transforms that block and resets
        // to 0, and the zeros continue to 56 in a new block.
        while (bufferOffset != 56)
        {
            update ((byte) 0x00);
        }

        // append the length count
        update (bits);

        // save the state in the digest
        for (i=0, idx=0; idx<DIGEST_LEN; i++, idx+=4)
        {
            // The length bytes ended at offset 64, so the last transform has already run; each
            // state word is written high byte first.
            bDigest[idx + 0] = (byte) (state[i] >> 24 & 0xff);
            bDigest[idx + 1] = (byte) (state[i] >> 16 & 0xff);
            bDigest[idx + 2] = (byte) (state[i] >> 8 & 0xff);
            bDigest[idx + 3] = (byte) (state[i] >> 0 & 0xff);
        }
    }

    public byte[] doFinal()
    {
        // Allocates the 20-byte result for callers; like doFinal(byte[]), it expects init to have
        // been called.
        byte[] digest = new byte[DIGEST_LEN];
        doFinal(digest);
        return digest;
    }

    /**
     * Reset the state of the digest.
     */
    public void init()
    {
        // reset counts
        bufferOffset = 0;
        // Every digest helper reaches init, so an instance can start a new message after doFinal;
        // the words below are the standard SHA-1 initial values.
        count = 0;

        // reset state
        state[0] = 0x67452301;
        state[1] = 0xefcdab89;
        state[2] = 0x98badcfe;
        state[3] = 0x10325476;
        state[4] = 0xc3d2e1f0;

        // reset buffer
        for (int i=0 ; i<block.length ; i++)
        {
            block[i] = 0;
        }
    }

    /**
     * Perform the core SHA1 transformation.
     */
    protected void transform()
    {
        // Works on a copy so the 80 steps can overwrite the working words while state keeps the
        // values to add back at the end.
        int[] stateBlock = new int[5];

		stateBlock[0] = state[0];
		stateBlock[1] = state[1];
		stateBlock[2] = state[2];
		stateBlock[3] = state[3];
		stateBlock[4] = state[4];

		// Update the state

        roundChoose(stateBlock, block, 0, 1, 2, 3, 4, 0);
        // Each step shifts the roles by one slot: the slot updated as e becomes a, and the rotated
        // b becomes c. The argument pattern therefore repeats every five steps.
        roundChoose(stateBlock, block, 4, 0, 1, 2, 3, 1);
        roundChoose(stateBlock, block, 3, 4, 0, 1, 2, 2);
        roundChoose(stateBlock, block, 2, 3, 4, 0, 1, 3);
        roundChoose(stateBlock, block, 1, 2, 3, 4, 0, 4);
        roundChoose(stateBlock, block, 0, 1, 2, 3, 4, 5);
        roundChoose(stateBlock, block, 4, 0, 1, 2, 3, 6);
        roundChoose(stateBlock, block, 3, 4, 0, 1, 2, 7);
        roundChoose(stateBlock, block, 2, 3, 4, 0, 1, 8);
        roundChoose(stateBlock, block, 1, 2, 3, 4, 0, 9);
        roundChoose(stateBlock, block, 0, 1, 2, 3, 4, 10);
        roundChoose(stateBlock, block, 4, 0, 1, 2, 3, 11);
        roundChoose(stateBlock, block, 3, 4, 0, 1, 2, 12);
        roundChoose(stateBlock, block, 2, 3, 4, 0, 1, 13);
        roundChoose(stateBlock, block, 1, 2, 3, 4, 0, 14);
        roundChoose(stateBlock, block, 0, 1, 2, 3, 4, 15);

        // From step 16 the 16 input words are used up, and each step derives its word with BLOCK1
        // from the ring of the previous 16.
        roundChooseExpand(stateBlock, block, 4, 0, 1, 2, 3, 16);
        roundChooseExpand(stateBlock, block, 3, 4, 0, 1, 2, 17);
        roundChooseExpand(stateBlock, block, 2, 3, 4, 0, 1, 18);
        roundChooseExpand(stateBlock, block, 1, 2, 3, 4, 0, 19);

        // Rounds 20-39
        roundParity(stateBlock, block, 0, 1, 2, 3, 4, 20);
        roundParity(stateBlock, block, 4, 0, 1, 2, 3, 21);
        roundParity(stateBlock, block, 3, 4, 0, 1, 2, 22);
        roundParity(stateBlock, block, 2, 3, 4, 0, 1, 23);
        roundParity(stateBlock, block, 1, 2, 3, 4, 0, 24);
        roundParity(stateBlock, block, 0, 1, 2, 3, 4, 25);
        roundParity(stateBlock, block, 4, 0, 1, 2, 3, 26);
        roundParity(stateBlock, block, 3, 4, 0, 1, 2, 27);
        roundParity(stateBlock, block, 2, 3, 4, 0, 1, 28);
        roundParity(stateBlock, block, 1, 2, 3, 4, 0, 29);
        roundParity(stateBlock, block, 0, 1, 2, 3, 4, 30);
        roundParity(stateBlock, block, 4, 0, 1, 2, 3, 31);
        roundParity(stateBlock, block, 3, 4, 0, 1, 2, 32);
        roundParity(stateBlock, block, 2, 3, 4, 0, 1, 33);
        roundParity(stateBlock, block, 1, 2, 3, 4, 0, 34);
        roundParity(stateBlock, block, 0, 1, 2, 3, 4, 35);
        roundParity(stateBlock, block, 4, 0, 1, 2, 3, 36);
        roundParity(stateBlock, block, 3, 4, 0, 1, 2, 37);
        roundParity(stateBlock, block, 2, 3, 4, 0, 1, 38);
        roundParity(stateBlock, block, 1, 2, 3, 4, 0, 39);

        // Rounds 40-59
        roundMajority(stateBlock, block, 0, 1, 2, 3, 4, 40);
        roundMajority(stateBlock, block, 4, 0, 1, 2, 3, 41);
        roundMajority(stateBlock, block, 3, 4, 0, 1, 2, 42);
        roundMajority(stateBlock, block, 2, 3, 4, 0, 1, 43);
        roundMajority(stateBlock, block, 1, 2, 3, 4, 0, 44);
        roundMajority(stateBlock, block, 0, 1, 2, 3, 4, 45);
        roundMajority(stateBlock, block, 4, 0, 1, 2, 3, 46);
        roundMajority(stateBlock, block, 3, 4, 0, 1, 2, 47);
        roundMajority(stateBlock, block, 2, 3, 4, 0, 1, 48);
        roundMajority(stateBlock, block, 1, 2, 3, 4, 0, 49);
        roundMajority(stateBlock, block, 0, 1, 2, 3, 4, 50);
        roundMajority(stateBlock, block, 4, 0, 1, 2, 3, 51);
        roundMajority(stateBlock, block, 3, 4, 0, 1, 2, 52);
        roundMajority(stateBlock, block, 2, 3, 4, 0, 1, 53);
        roundMajority(stateBlock, block, 1, 2, 3, 4, 0, 54);
        roundMajority(stateBlock, block, 0, 1, 2, 3, 4, 55);
        roundMajority(stateBlock, block, 4, 0, 1, 2, 3, 56);
        roundMajority(stateBlock, block, 3, 4, 0, 1, 2, 57);
        roundMajority(stateBlock, block, 2, 3, 4, 0, 1, 58);
        roundMajority(stateBlock, block, 1, 2, 3, 4, 0, 59);

        // Rounds 60-79
        roundParityLate(stateBlock, block, 0, 1, 2, 3, 4, 60);
        roundParityLate(stateBlock, block, 4, 0, 1, 2, 3, 61);
        roundParityLate(stateBlock, block, 3, 4, 0, 1, 2, 62);
        roundParityLate(stateBlock, block, 2, 3, 4, 0, 1, 63);
        roundParityLate(stateBlock, block, 1, 2, 3, 4, 0, 64);
        roundParityLate(stateBlock, block, 0, 1, 2, 3, 4, 65);
        roundParityLate(stateBlock, block, 4, 0, 1, 2, 3, 66);
        roundParityLate(stateBlock, block, 3, 4, 0, 1, 2, 67);
        roundParityLate(stateBlock, block, 2, 3, 4, 0, 1, 68);
        roundParityLate(stateBlock, block, 1, 2, 3, 4, 0, 69);
        roundParityLate(stateBlock, block, 0, 1, 2, 3, 4, 70);
        roundParityLate(stateBlock, block, 4, 0, 1, 2, 3, 71);
        roundParityLate(stateBlock, block, 3, 4, 0, 1, 2, 72);
        roundParityLate(stateBlock, block, 2, 3, 4, 0, 1, 73);
        roundParityLate(stateBlock, block, 1, 2, 3, 4, 0, 74);
        roundParityLate(stateBlock, block, 0, 1, 2, 3, 4, 75);
        roundParityLate(stateBlock, block, 4, 0, 1, 2, 3, 76);
        roundParityLate(stateBlock, block, 3, 4, 0, 1, 2, 77);
        roundParityLate(stateBlock, block, 2, 3, 4, 0, 1, 78);
        roundParityLate(stateBlock, block, 1, 2, 3, 4, 0, 79);

        // Add the working vars back into state
        state[0] += stateBlock[0];
        // Adding rather than assigning carries the previous blocks' hash into this one; int
        // addition wraps modulo 2^32, as SHA-1 requires.
        state[1] += stateBlock[1];
        state[2] += stateBlock[2];
        state[3] += stateBlock[3];
        state[4] += stateBlock[4];
    }

    public void update(byte b)
    {
        // i is this byte's bit shift within its word: offset 5 lands in word 1 (5 >> 2) at shift 8
        // ((5 & 3) * 8). Bytes therefore sit little-endian in each word, which BLOCK0 later
        // reverses.
        int i = (bufferOffset & 3) * 8;
        // count is the message length in bits, 8 per byte, which doFinal encodes.
        count += 8;

        // The slot is cleared before OR-ing because block still holds earlier bytes and the words
        // transform rewrote. b & 0xff keeps a negative byte's sign bits from spilling into the
        // other three bytes.
        block[bufferOffset>>2] &= ~(0xff << i);
        block[bufferOffset>>2] |= (b & 0xff) << i;

        bufferOffset++;
        // A full 64-byte block is compressed at once and the offset wraps, so bufferOffset stays
        // between 0 and 63 between calls.
        if (bufferOffset == 64)
        {
            transform();
            bufferOffset = 0;
        }
    }

    public void update(byte[] b)
    {
        update(b, 0, b.length);
    }

    public void update(byte[] b, int offset, int len)
    {
        // Bytes go through update(byte) one at a time. An offset or length past the array end
        // throws ArrayIndexOutOfBoundsException after the earlier bytes were already absorbed, and
        // a len of 0 or less adds nothing.
        for (int i=0 ; i<len ; i++)
        {
            update(b[offset + i]);
        }
    }
}
